/*
 * Holds the state of a user-info screen as LiveData and runs the user-service calls behind it.
 * changeUserInfo and inviteCodeRegister switch loading on, run the service call on the IO
 * dispatcher and publish the result back on the main thread. Random names work in two steps:
 * queryRandUserName fills a private queue, and selectRandName takes names from its front,
 * refetching once the queue runs dry. The selected country is looked up once, at construction,
 * from the session or the app locale.
 */
package com.talmero.pcgo.user.userinfo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppComponent
import app.locale.LanguageHelper
import app.protocol.result.ContinueResult
import app.rpc.UserExtCall
import callback.ResultCallback
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.user.ctrl.UserService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.model.NetReqResult
import user.model.UserChangeInfo
import java.util.LinkedList
import java.util.Locale
import pelbevio.nano.Common.CountryInfo
import pelbevio.nano.UserExt.RandPlayerNameReq
import pelbevio.nano.UserExt.RandPlayerNameRes

@StabilityInferred(parameters = 0)
class UserInfoSetLiveDataViewModel : ViewModel() {

    //标记是否正在登出中
    var isLoggingOut: Boolean = false

    companion object {
        private const val TAG = "UserInfoSetLiveDataViewModel"
    }

    /**
     * Each public property hands out its private MutableLiveData itself, so observers and writers
     * share one instance per value.
     */
    val loading: MutableLiveData<Boolean>
        get() = _loading
    private val _loading = MutableLiveData<Boolean>()
    val changeResult: MutableLiveData<NetReqResult>
        get() = _changeResult
    private val _changeResult = MutableLiveData<NetReqResult>()
    val inviteCodeResult: MutableLiveData<NetReqResult>
        get() = _inviteCodeResult
    private val _inviteCodeResult = MutableLiveData<NetReqResult>()
    val inviteCodeSuccess: MutableLiveData<Boolean>
        get() = _inviteCodeSuccess
    private val _inviteCodeSuccess = MutableLiveData<Boolean>()
    /**
     * Queue of candidate names: queryRandUserName replaces its contents, and selectRandName
     * removes from its front.
     */
    private val randNames = LinkedList<String>()
    val selectedRandName: MutableLiveData<String>
        get() = _selectedRandName
    private val _selectedRandName = MutableLiveData<String>()
    val selectedCountry: MutableLiveData<CountryInfo>
        get() = _selectedCountry
    private val _selectedCountry = MutableLiveData<CountryInfo>()

    /**
     * Kotlin runs initializers in declaration order, so every LiveData above exists before the
     * country lookup can write _selectedCountry.
     */
    init {
        setSelectCountryInfo()
    }

    /**
     * The LiveData writes stay outside withContext because setting value requires the main thread.
     * Loading is cleared before changeResult is set, so an observer of the result already sees
     * loading as false.
     */
    fun changeUserInfo(userComposite: UserChangeInfo) {
        viewModelScope.launch {
            _loading.value = true
            val result = withContext(Dispatchers.IO) {
                Logger.d(TAG, "withContext Thread ${Thread.currentThread().name}")
                ServiceManager.getService(UserService2::class.java)
                    .userInfoCtrl
                    .updateUserInfo(userComposite)
            }
            Logger.d(TAG, "withContext2 Thread ${Thread.currentThread().name}")
            _loading.value = false
            _changeResult.value = result
        }
    }

    /**
     * Unlike changeUserInfo, loading is cleared last here. A null error yields a null message.
     * inviteCodeSuccess mirrors isSuccess on its own, so resetInviteCodeSuccess can clear it
     * without touching inviteCodeResult.
     */
    fun inviteCodeRegister(inviteCodeStr: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = withContext(Dispatchers.IO) {
                ServiceManager.getService(UserService2::class.java)
                    .userInfoCtrl
                    .registerByInviteCode(inviteCodeStr)
            }
            Logger.i(TAG, "inviteCodeRegister result ${result.isSuccess}")
            _inviteCodeResult.value = NetReqResult(result.isSuccess, result.error?.message)
            _inviteCodeSuccess.value = result.isSuccess
            _loading.value = false
        }
    }

    /**
     * Both reads take the same session token, so this returns true exactly when that token is
     * non-empty.
     */
    fun isLoggedIn(): Boolean {
        val sessionId = ServiceManager.getService(UserService2::class.java)
            .userSession
            .loginInfo.token

        val isLoggedIn = ServiceManager.getService(UserService2::class.java)
            .userSession
            .loginInfo
            .token.isNotEmpty()
        return isLoggedIn && sessionId.isNotEmpty()
    }

    /**
     * The flag is set synchronously before the coroutine starts, so a second call arriving before
     * logout finishes returns at once; block runs only after loginCtrl.logout() returns.
     */
    fun logout(block: () -> Unit) {
        if (isLoggingOut) return
        Logger.i(TAG, "logout")
        isLoggingOut = true

        viewModelScope.launch {
            ServiceManager.getService(UserService2::class.java).loginCtrl.logout()
            block()
        }
    }

    fun resetInviteCodeSuccess() {
        // Writes only when the value is true, so a null or false value produces no extra emission.
        if (_inviteCodeSuccess.value == true) {
            _inviteCodeSuccess.value = false
        }
    }

    fun queryRandUserName() {
        Logger.i(TAG, "queryRandUserName")
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                queryRandUserNameFromNet()
            }
            Logger.i(TAG, "queryRandUserName result ${result.isSuccess} ")
            // On failure, or when the response has no names, the previous queue is kept. No name
            // is published here; selectedRandName changes only on a later selectRandName call.
            if (result.isSuccess) {
                result.data?.randNames?.toList()?.let {
                    randNames.clear()
                    randNames.addAll(it)
                }
            }
        }
    }

    /**
     * awaitResponse suspends until the call finishes; the ContinueResult carries isSuccess and the
     * response data.
     */
    private suspend fun queryRandUserNameFromNet(): ContinueResult<RandPlayerNameRes> {
        val req = RandPlayerNameReq()
        val request = RandPlayerNameNetRequest(req)
        return request.awaitResponse()
    }

    /**
     * Adds logging only; calling super keeps the base call's own handling of responses and
     * failures.
     */
    class RandPlayerNameNetRequest(req: RandPlayerNameReq?) :
        UserExtCall.UserExtRandPlayerNameCall(req) {
        override fun onResponse(response: RandPlayerNameRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "queryRandUserNameFromNet success")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.i(TAG, "queryRandUserNameFromNet onError $dataException")
        }
    }

    /**
     * With two queued names, the first two calls publish them. The third call's removeFirst on the
     * empty list throws NoSuchElementException, and the catch triggers a refetch without
     * publishing anything, so a later call is needed to get a name.
     */
    fun selectRandName() {
        try {
            val name = randNames.removeFirst()
            Logger.i(TAG, "selectRandName name $name")
            if (name != null) {
                _selectedRandName.value = name
            } else {
                queryRandUserName()
            }
        } catch (e: Exception) {
            queryRandUserName()
        }
    }

    /**
     * For example, a session code of "us" becomes "US"; with no session code, the locale's country
     * is used instead.
     */
    private fun setSelectCountryInfo() {
        val countryCode =
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.country?.code
                ?: ""
        // The session country wins and the app locale's country is the fallback. If neither exists
        // the code stays empty. It is upper-cased before the case-insensitive match against each
        // CountryInfo code below.
        val resultCountryCode = if (countryCode.isNotEmpty()) countryCode.uppercase(Locale.getDefault()) else {
            LanguageHelper.getAppLocale()?.country?.uppercase(Locale.getDefault()) ?: ""
        }
        viewModelScope.launch {
            ServiceManager.getService(AppComponent::class.java).appInfoCtrl.getCountryList(
                1,
                object : ResultCallback<List<CountryInfo>> {
                    // Only logs, so selectedCountry is left unset on error.
                    override fun onError(code: Int, msg: String) {
                        Logger.i(TAG, "getCountryList onError msg=$msg,code=$code")
                    }

                    override fun onSuccess(data: List<CountryInfo>?) {
                        Logger.i(TAG, "getCountryList onSuccess")
                        if (data.isNullOrEmpty()) {
                            Logger.e(TAG, "setSelectCountryInfo getCountryData data is null")
                            return
                        }
                        // Case-insensitive match. With no match, selectedCountry keeps
                        // whatever value it had.
                        val info = data.firstOrNull { resultCountryCode.equals(it.code, ignoreCase = true) }
                        info?.let {
                            // postValue hands the value to the main thread, so this works whatever
                            // thread getCountryList calls back on.
                            _selectedCountry.postValue(it)
                        }
                    }
                }
            )
        }
    }
}
