/*
 * Holds the state behind the screen where the user picks cosmetic makeup for six makeup types,
 * numbered 1 to 6. Each type has a selected-item state, a page-response state and a pager that is
 * built from that type number and those two states. The UI chooses an item through setSelectDress
 * and loads a tab through refreshPage or initData. It also asks this ViewModel for display values:
 * the button code, icon, remaining-time text, preview height and top margin. A button click goes
 * through onClickBtn: if isJumpDress holds it routes to the item's jumpLink, otherwise dressItem
 * sends a DressMakeupReq, updates the session's makeup on success and posts a DressResult.
 */
package com.talmero.pcgo.user.dress

import log.Logger
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import app.event.model.DressResult
import app.navigation.RouterHelper
import app.report.ReportParams
import app.rpc.UserExtCall
import app.user.dress.MakeupRedPointCache
import app.user.dress.UserPersonalDressPagingData
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import app.util2.reportEntry
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.compose.paging.LazyPagingItems
import com.talmero.pcgo.user.R
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService
import kotlinx.coroutines.launch
import pelbevio.nano.Common.UserMakeup
import pelbevio.nano.UserExt.DressMakeupReq
import pelbevio.nano.UserExt.Makeup
import pelbevio.nano.UserExt.ObtainMyMakeupPageRes

class UserPersonalDressViewModel : ViewModel() {
    //头像框
    val avatarDress: MutableState<Makeup> = mutableStateOf(Makeup())
    val avatarPage: MutableState<ObtainMyMakeupPageRes> =
        mutableStateOf(ObtainMyMakeupPageRes())
    /**
     * The factory passes makeup type 1 together with this tab's selection and page states. The
     * five pagers below follow the same pattern with their own type numbers, and those numbers
     * must match the cases in initData and setSelectDress.
     */
    val avatarPaging: LazyPagingItems<Makeup> = LazyPagingItems(viewModelScope) {
        UserPersonalDressPagingData(
            1,
            avatarDress,
            avatarPage
        )
    }

    //印记
    val stampDress: MutableState<Makeup> = mutableStateOf(Makeup())
    val stampPage: MutableState<ObtainMyMakeupPageRes> =
        mutableStateOf(ObtainMyMakeupPageRes())
    val stampPaging: LazyPagingItems<Makeup> = LazyPagingItems(viewModelScope) {
        UserPersonalDressPagingData(
            2,
            stampDress,
            stampPage
        )
    }

    //泡泡框
    val bubbleDress: MutableState<Makeup> = mutableStateOf(Makeup())
    val bubblePage: MutableState<ObtainMyMakeupPageRes> =
        mutableStateOf(ObtainMyMakeupPageRes())
    val bubblePaging: LazyPagingItems<Makeup> = LazyPagingItems(viewModelScope) {
        UserPersonalDressPagingData(
            3,
            bubbleDress,
            bubblePage
        )
    }

    //尾灯
    val tailLightDress: MutableState<Makeup> = mutableStateOf(Makeup())
    val tailLightPage: MutableState<ObtainMyMakeupPageRes> =
        mutableStateOf(ObtainMyMakeupPageRes())
    val tailLightPaging: LazyPagingItems<Makeup> = LazyPagingItems(viewModelScope) {
        UserPersonalDressPagingData(
            4,
            tailLightDress,
            tailLightPage
        )
    }

    //入场特效
    val entranceDress: MutableState<Makeup> = mutableStateOf(Makeup())
    val entrancePage: MutableState<ObtainMyMakeupPageRes> =
        mutableStateOf(ObtainMyMakeupPageRes())
    val entrancePaging: LazyPagingItems<Makeup> = LazyPagingItems(viewModelScope) {
        UserPersonalDressPagingData(
            5,
            entranceDress,
            entrancePage
        )
    }

    //卡面
    val cardSkinDress: MutableState<Makeup> = mutableStateOf(Makeup())
    val cardSkinPage: MutableState<ObtainMyMakeupPageRes> =
        mutableStateOf(ObtainMyMakeupPageRes())
    val cardSkinPaging: LazyPagingItems<Makeup> = LazyPagingItems(viewModelScope) {
        UserPersonalDressPagingData(
            6,
            cardSkinDress,
            cardSkinPage
        )
    }




    /**
     * The dialog is attached to whichever activity is in the foreground. It runs a countdown of 10
     * * 1000L = 10,000 and cannot be cancelled. dressItem shows it before starting its coroutine
     * and hides it once the response arrives.
     */
    private fun showLoadingDialog() {
        val bundle = Bundle()
            .apply {
                putString(
                    "common_loding_content", ResourceUtil.getString(R.string.user_dress_loading)
                )
                putBoolean("common_loding_is_countdown", true)
                putBoolean("common_loding_is_cancelable", false)
                putLong("common_loding_countdown", 10 * 1000L)
            }
        LoadingTipDialogFragment.showLoading(ActivityUtil2.getForegroundActivity(), bundle)
    }

    private fun hideLoadingDialog() {
        LoadingTipDialogFragment.dismissLoading(ActivityUtil2.getForegroundActivity())
    }

    fun getDressButtonType(selectDress: Makeup, pageDesc: String?): Int {
        return if (isJumpDress(selectDress)) {
            // For a jump item: 99 when both jumpDesc and pageDesc are non-empty, 72 when only
            // jumpDesc is, 49 when only pageDesc is, and 0 when neither is.
            if (selectDress.jumpDesc.isNotEmpty() && !pageDesc.isNullOrEmpty()) 99 else if (selectDress.jumpDesc.isNotEmpty()) 72 else if (!pageDesc.isNullOrEmpty()) 49 else 0
        } else {
            // For a non-jump item the result is 72 only when pageDesc is null or empty and the
            // item is not a type-2 stamp with stampType 1. For example, an owned, unexpired stamp
            // with stampType 1 and a null pageDesc gives 99.
            if (pageDesc.isNullOrEmpty() && !(selectDress.makeupType == 2 && selectDress.stampType == 1L)) 72 else 99
        }
    }

    /**
     * Returns the name sent as the "page" report parameter. Any other type, including the 0 that
     * refreshPage and reportTabShow fall back to, gives "other".
     */
    fun getMakeupTypeName(type: Int): String {
        var name = ""
        when (type) {
            1 -> name = "avatar"
            2 -> name = "stamp"
            3 -> name = "bubble"
            4 -> name = "tailLight"
            5 -> name = "entranceEffect"
            6 -> name = "cardSkin"
            else -> name = "other"
        }
        return name
    }

    fun isJumpDress(dressItemData: Makeup): Boolean {
        // expireAt is multiplied by 1000 and compared with milliseconds, so it counts seconds. For
        // example, expireAt 1,700,000,000 becomes 1,700,000,000,000 ms. An item with confId 0,
        // which getDressShowViewHeight treats as none, is never a jump item.
        return (!dressItemData.own || dressItemData.expireAt * 1000 < System.currentTimeMillis())
                && dressItemData.confId != 0
    }


    /**
     * A type outside 1..6 only logs and refreshes nothing. This is what happens to the 0 that
     * refreshPage passes for an out-of-range tab.
     */
    fun initData(makeupType: Int) {
        Logger.d(TAG, "initData makeupType=$makeupType")
        when (makeupType) {
            1 -> {
                avatarPaging.refresh()
            }

            2 -> {
                stampPaging.refresh()
            }

            3 -> {
                bubblePaging.refresh()
            }
            4 -> {
                tailLightPaging.refresh()
            }
            5 -> {
                entrancePaging.refresh()
            }
            6 -> {
                cardSkinPaging.refresh()
            }
        }

    }

    /**
     * Both id and confId must match. setSelectDress uses this check to skip replacing the current
     * selection.
     */
    fun isSameDress(selectDress: Makeup, compareDressData: Makeup): Boolean {
        return selectDress.id == compareDressData.id && selectDress.confId == compareDressData.confId
    }

    /**
     * id and confId are sent as strings. onClickBtn passes "jump" or "dress" as clickType.
     */
    fun reportDressClick(clickType: String?, dressItemData: Makeup) {
        ReportParams("dress_btn_click").apply {
            this.putParam("click_type", clickType)
            this.putParam("id", dressItemData.id.toString())
            this.putParam("conf_id", dressItemData.confId.toString())
            this.putParam("name", dressItemData.name)
        }.also {
            reportEntry(it)
        }
    }

    /**
     * A null item returns after logging, with no report and no request.
     */
    fun onClickBtn(dressItemData: Makeup?, context: Context) {
        if (null == dressItemData) {
            Logger.d(TAG, "clickBtn dressItemData == null==return")
            return
        }
        Logger.d(TAG, "clickBtn dressItemData=$dressItemData")
        if (isJumpDress(dressItemData)) {
            Logger.d(TAG, "clickBtn jumpRouter")
            // On the jump path the router runs before the click is reported. On the dress path the
            // report goes out before the request is sent.
            RouterHelper.instance.jumpRouter(dressItemData.jumpLink, context, null)
            reportDressClick("jump", dressItemData)
        } else {
            Logger.d(TAG, "clickBtn dress")
            reportDressClick("dress", dressItemData)
            dressItem(dressItemData)
        }
    }

    /**
     * The loading dialog is shown synchronously, before the coroutine launches. The request
     * carries only id and makeupType.
     */
    fun dressItem(dressItemData: Makeup) {
        Logger.d(TAG, "dress dressItemData=$dressItemData")
        showLoadingDialog()
        viewModelScope.launch {
            val req = DressMakeupReq().apply {
                id = dressItemData.id
                makeupType = dressItemData.makeupType
            }
            // awaitResponse suspends the coroutine. The dialog is hidden next, whether the call
            // succeeded or failed.
            val result = UserExtCall.UserExtDressMakeupCall(req).awaitResponse()
            hideLoadingDialog()
            Logger.d(TAG, "dress result=$result")
            if (result.isSuccess) {
                // Dressing the confId-0 entry removes the session's makeup of that type. Any other
                // item stores a new UserMakeup under that type.
                if (dressItemData.confId == 0) {
                    ServiceManager.getService(UserService::class.java).userSession
                        .userBaseInfo.removeMakeup(dressItemData.makeupType)
                } else {
                    ServiceManager.getService(UserService::class.java).userSession
                        .userBaseInfo.putMakeup(dressItemData.makeupType, UserMakeup().apply {
                            makeupType = dressItemData.makeupType
                            makeupId = dressItemData.confId
                            image = dressItemData.effectPicture
                            // Inside apply, image is the UserMakeup field just assigned, so both
                            // image and effectPicture end up holding the item's effectPicture.
                            effectPicture = image
                        })
                }
                // DressResult is posted only on success. A failed call only shows the failure
                // toast.
                AppLogger.postCallback(DressResult(true, dressItemData.makeupType))
                ToastUtils.show(ResourceUtil.getString(R.string.user_dress_success))
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.user_dress_fail))
            }
        }
    }

    fun reportDressMoreClick(type: Int) {
        ReportParams("dress_more_click").apply {
            // The page name comes from getMakeupTypeName, so an unknown type is reported as
            // "other".
            this.putParam("page", getMakeupTypeName(type))
        }.also {
            reportEntry(it)
        }
    }


    fun getDressIconRes(dressItemData: Makeup?): Int {
        // A null item makes dressItemData?.confId == 0 false, so it reaches the null check and
        // returns 0. An item with confId 0 returns 0 before ownership is looked at.
        return if (dressItemData?.confId == 0) 0 else if (dressItemData == null) 0 else {
            (if (!dressItemData.own) R.drawable.user_dress_not_owned else {
                val currentTime = System.currentTimeMillis()
                val expireTime = dressItemData.expireAt * 1000
                // An owned item with expireAt 1,000 gives expireTime 1,000,000, which is earlier
                // than any current time, so it shows user_dress_expired. An owned item that has
                // not expired gets 0.
                if (expireTime < currentTime) R.drawable.user_dress_expired else 0
            })
        }
    }

    fun getLeftTimeText(dressItemData: Makeup?): String {
        // leftTime is passed to formatDurationCn as seconds. A null item or a leftTime of 0 gives
        // an empty string.
        return if (dressItemData == null || dressItemData.leftTime == 0L) {
            ""
        } else {
            val seconds = dressItemData.leftTime
            Logger.d(TAG, "getLeftTime seconds=$seconds")
            TimeFormatUtils.formatDurationCn(seconds)
        }
    }


    /**
     * Avatar type 1 gives 75 for the confId-0 entry and 110 otherwise. Types 4 and 6 give 28,
     * types 2, 3 and 5 give 44, and anything else gives 0.
     */
    fun getDressShowViewHeight(selectDress: Makeup): Int {
        val type = selectDress.makeupType
        val isNone = selectDress.confId == 0
        Logger.i(TAG, "getDressShowViewHeight type=$type,isNone=$isNone")

        return when (type) {
            1 -> {
                if (isNone) 75 else 110
                //头像框
            }

            4,
            6 -> {
                //尾灯、卡面
                28
            }

            2,
            3,
            5 -> {
                //印记、泡泡框、入场特效
                44
            }

            else -> 0
        }
    }

    fun getDressTopMargin(selectDress: Makeup, rectTopMargin: Int): Int {
        // A card skin with a non-zero confId always uses the fixed margin 112, whatever
        // rectTopMargin is.
        if (selectDress.makeupType == 6 && selectDress.confId != 0) {
            return 112
        } else {
            // Otherwise the view is centred on rectTopMargin using integer division. A stamp with
            // rectTopMargin 200 gives 200 - 44/2 = 178. The avatar none entry gives 200 - 75/2 =
            // 200 - 37 = 163.
            return rectTopMargin - getDressShowViewHeight(selectDress) / 2
        }
    }

    fun setSelectDress(makeupType: Int, selectDress: Makeup?) {
        Logger.d(TAG, "setSelectDress,makeupType=$makeupType,selectDress=$selectDress")
        if (selectDress != null) {
            when (makeupType) {
                1 -> {
                    // If the new item has the same id and confId as the current selection, it does
                    // not replace that selection, even when fields such as own or expireAt differ.
                    if (!isSameDress(avatarDress.value, selectDress)) {
                        avatarDress.value = selectDress
                    }
                }

                2 -> {
                    if (!isSameDress(stampDress.value, selectDress)) {
                        stampDress.value = selectDress
                    }
                }

                3 -> {
                    if (!isSameDress(bubbleDress.value, selectDress)) {
                        bubbleDress.value = selectDress
                    }
                }

                4 -> {
                    if (!isSameDress(tailLightDress.value, selectDress)) {
                        tailLightDress.value = selectDress
                    }
                }

                5 -> {
                    if (!isSameDress(entranceDress.value, selectDress)) {
                        entranceDress.value = selectDress
                    }
                }

                6 -> {
                    if (!isSameDress(cardSkinDress.value, selectDress)) {
                        cardSkinDress.value = selectDress
                    }
                }
            }
        } else {
            // A null item only logs an error. An unknown makeupType with a non-null item falls
            // through the when and does nothing.
            Logger.e(TAG, "setSelectDress==null")
        }
    }

    fun isUsableStamp(selectDress: Makeup): Boolean {
        // True only for a type-2 item with stampType 1 that is not a jump item, meaning it is
        // owned and unexpired or has confId 0. In that case getDressButtonType's non-jump branch
        // returns 99.
        return !isJumpDress(selectDress)
                && selectDress.makeupType == 2 && selectDress.stampType == 1L
    }

    /** Loads the first page of the tab [page] (the page order of the screen's tabs). */
    fun refreshPage(page: Int) {
        // For example, page 3 maps to type 6 and refreshes cardSkinPaging. Any index outside 0..5
        // maps to 0, which initData ignores.
        initData(PAGE_TYPES.getOrElse(page) { 0 })
    }

    /** A tab was shown: its red point is read, and the show is reported with the tab's name. */
    fun reportTabShow(page: Int) {
        // An out-of-range index marks red point 0 as read and reports the page as "other".
        val type = PAGE_TYPES.getOrElse(page) { 0 }
        MakeupRedPointCache.markRedPointRead(type)
        ReportParams("dress_tab_show").apply {
            this.putParam("page", getMakeupTypeName(type))
        }.also {
            reportEntry(it)
        }
    }

    /** The height (dp) of an entrance effect's preview image: that of its makeup type's preview. */
    fun getEffectShowHeight(selectDress: Makeup): Int = getDressShowViewHeight(selectDress)

    /**
     * Tab index i maps to PAGE_TYPES[i], so tabs 3, 4 and 5 hold types 6, 4 and 5. Both
     * refreshPage and reportTabShow depend on this order.
     */
    companion object {
        private const val TAG = "UserPersonalDressViewModel"

        /** The makeup type of each tab: avatar frame, badge, bubble, card skin, tail light, entrance effect. */
        private val PAGE_TYPES = intArrayOf(1, 2, 3, 6, 4, 5)
    }
}
