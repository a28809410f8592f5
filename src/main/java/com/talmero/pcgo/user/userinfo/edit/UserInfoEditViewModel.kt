/*
 * Backs the user-info edit screen: it resolves the user's country when created, validates and
 * submits profile edits, and turns third-party binding and avatar-upload events into LiveData
 * updates. The init block registers the instance with AppLogger and onCleared unregisters it, so
 * the two @Subscribe handlers are bracketed by the ViewModel's lifetime. Results from network
 * calls and events reach the UI only through the LiveData fields, which the screen observes.
 */
package com.talmero.pcgo.user.userinfo.edit

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppComponent
import app.config3.AppLogger
import callback.ResultCallback
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.dalvenix.core.service.ServiceManager
import app.event.model.AvatarUploadResult
import app.event.model.ThirdBindEvent
import java.util.Locale
import kotlinx.coroutines.launch
import app.locale.LanguageHelper
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.model.NetReqResult
import user.model.UserChangeInfo
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.Common.CountryInfo

@StabilityInferred(parameters = 0)
class UserInfoEditViewModel : ViewModel() {

    companion object{
        /**
         * Serves as the log tag for every Logger call here, including those in the nested
         * CountryListCallback.
         */
        private val viewModelClass = UserInfoEditViewModel::class.java
    }
    var avatarEvents = MutableLiveData<AvatarUploadResult>()
    val saveResults = MutableLiveData<NetReqResult>()
    val thirdBindState = MutableLiveData<Boolean>()
    /**
     * Stays unset until the country list loads and contains a matching code, so observers may
     * never receive a value.
     */
    val selectedCountry = MutableLiveData<CountryInfo>()

    init {
        AppLogger.registerSafely(this)
        // The lookup starts at construction, so selectedCountry may be posted before or after the
        // UI observes it; LiveData hands the latest value to a late observer.
        setSelectCountryInfo()
    }

    private fun setSelectCountryInfo() {
        val countryCode = ServiceManager.getService(UserService::class.java).userSession
            .userBaseInfo.country?.code.orEmpty()
        // The profile country wins; only when it is null or empty does the system locale's country
        // fill in, e.g. no profile country and an en_GB locale gives GB.
        val localCountryCode = if (countryCode.isEmpty()) {
            LanguageHelper.fetchSystemLocale()?.country
        } else {
            countryCode
        }?.uppercase(Locale.getDefault()) ?: ""
        viewModelScope.launch {
            // The callback keeps a reference to this ViewModel and publishes the match through
            // selectedCountry.postValue.
            ServiceManager.getService(AppComponent::class.java).appInfoCtrl.getCountryList(1, CountryListCallback(this@UserInfoEditViewModel,localCountryCode))
        }
    }

    /**
     * Receives the owning ViewModel and the uppercased country key to look for.
     */
    private  class CountryListCallback(private val model: UserInfoEditViewModel,private val s: String) : ResultCallback<List<CountryInfo>> {
        override fun onSuccess(data: List<CountryInfo>?) {
            Logger.info(viewModelClass, "getCountryList onSuccess")

            // A null or empty list is logged and leaves selectedCountry untouched.
            if (data.isNullOrEmpty()) {
                Logger.error(viewModelClass, "setSelectCountryInfo getCountryData data is null")
                return
            }
            // This is a case-insensitive match against the uppercased key. No match leaves
            // selectedCountry unset.
            val selectCountry = data.find { s.equals(it.code, ignoreCase = true) }
            selectCountry?.let {
                model.selectedCountry.postValue(it)
            }
        }

        override fun onError(code: Int, msg: String?) {
            // Failures are only logged, so the screen keeps no country selection.
            Logger.info(viewModelClass, "getCountryList onError msg=$msg,code=$code")
        }
    }


    fun refreshThirdBindState() {
        // Uses setValue, so callers must be on the main thread; onThirdBindEvent meets this
        // through ThreadMode.MAIN.
        thirdBindState.value = hasThirdBindInfo()
    }

    fun saveUserInfo(userInfo: UserChangeInfo) {
        // Checks run in order and return at the first failure with a toast, so one message is
        // shown per attempt and nothing is sent unless all four pass.
        if (userInfo.nickName.trim().isEmpty()) {
            com.talmero.pcgo.common.ui.widget.ToastUtils.showResId(R.string.user_nickname_empty)
            return
        }
        // Length is measured on the untrimmed name, so padding counts: two letters plus a trailing
        // space is 3 characters and passes the 3 to 20 range.
        val nickNameLength = userInfo.nickName?.length ?: 0
        if (nickNameLength < 3 || nickNameLength > 20) {
            com.talmero.pcgo.common.ui.widget.ToastUtils.showResId(R.string.user_nickname_length_limit)
            return
        }
        // A userSex of -1 is treated as not selected.
        if (userInfo.userSex == -1) {
            com.talmero.pcgo.common.ui.widget.ToastUtils.showResId(R.string.user_sex_unselected)
            return
        }
        if (userInfo.birthDay?.trim().isNullOrEmpty()) {
            com.talmero.pcgo.common.ui.widget.ToastUtils.showResId(R.string.user_birthday_empty)
            return
        }
        viewModelScope.launch {
            val result = ServiceManager.getService(UserService::class.java).userInfoCtrl.updateUserInfo(userInfo)
            // The result, success or failure, goes straight to observers of saveResults; the
            // ViewModel does not inspect it.
            saveResults.postValue(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registerSafely call made in init.
        AppLogger.unregisterSafely(this)
    }

    /**
     * 第三方登录事件，绑定之后需要刷新绑定状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdBindEvent(event: ThirdBindEvent) {
        // Only a code of 0 triggers a refresh; any other code leaves thirdBindState as it was.
        if (event.code == 0) {
            refreshThirdBindState()
        }
    }

    /**
     * EventBus Event
     * 修改头像完成，需要刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAvatar(event: AvatarUploadResult) {
        Logger.info(viewModelClass, "updateAvatar event=$event")
        // A failed upload only shows a toast; avatarEvents is posted only for successful uploads.
        if (!event.isSuccess) {
            ToastUtils.showResId(com.talmero.pcgo.common.R.string.common_avatar_upload_fail)
            return
        }
        avatarEvents.postValue(event)

    }

    /**
     * 返回facebook绑定信息，是否绑定
     */
    fun hasThirdBindInfo(): Boolean {
        // Binding is judged solely by a non-null, non-empty facebookId on the current session's
        // user info.
        return !ServiceManager.getService(UserService::class.java)
            .userSession.userInfo.facebookId.isNullOrEmpty()
    }

}
