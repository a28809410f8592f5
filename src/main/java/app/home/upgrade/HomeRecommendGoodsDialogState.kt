/*
 * Shows a recommended goods dialog to a logged-in user once a per-user next-show time has passed.
 * It requests the popup with the show request type on a main-thread coroutine and shows the dialog
 * only when the response has a non-zero goods id. A click sends the click request type and saves
 * the returned next time under the user's key, which the time check in handle reads on later runs.
 * Every path ends in finish, either directly or from the click handler.
 */
package app.home.upgrade

import app.dialog.DismissibleDialogState
import app.protocol.result.ContinueResult
import app.rpc.WebExtCall
import app.user.ctrl.UserService2 as UserService
import com.talmero.pcgo.home.dialog.HomeRecommendGoodsDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import log.Logger
import storage.KeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt.StoreGameRecommendedPopReq
import pelbevio.nano.WebExt.StoreGameRecommendedPopRes

/**
 * @describe 推荐商品对话框
 */
class HomeRecommendGoodsDialogState(dialogContext: DialogStateHandler) :
    DismissibleDialogState(dialogContext) {
    override fun handle() {
        val userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        // A zero user id ends the state before any stored lookup or request.
        if (userId == 0L) {
            Logger.warn(
                TAG,
                "userId==0L return"
            )
            finish()
            return
        }
        val key = buildDialogKey()
        val timeStamp =
            KeyValueStore.getInstance(BaseApp.gContext).getLong(key, 0L)
        // Seconds, matching the stored next time that is compared below.
        val currentTimeStamp = System.currentTimeMillis() / 1000
        Logger.info(
            TAG,
            "key=$key,timeStamp=$timeStamp,currentTimeStamp=$currentTimeStamp"
        )
        // Example: a stored 1,700,000,500 with now at 1,700,000,000 skips the dialog; once now
        // passes the stored value, or when 0 is stored, the data is fetched again.
        if (timeStamp > 0 && currentTimeStamp <= timeStamp) {
            Logger.warn(
                TAG,
                "has show in currentTime"
            )
            finish()
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val result =
                getHomeGoodsData(TYPE_SHOW)
            Logger.info(
                TAG,
                "WebExt.request result getHomeGoodsData=$result"
            )
            // A failed result, null data or a zero goods id all fall through to the warning and
            // the finish below.
            if (result.isSuccess && result.data != null) {
                val storeGameRecommendedPopRes: StoreGameRecommendedPopRes? =
                    result.data as StoreGameRecommendedPopRes?
                //goodsId 为0时不弹窗
                if (storeGameRecommendedPopRes == null || storeGameRecommendedPopRes.goodsId != 0L) {
                    HomeRecommendGoodsDialog.show(
                        result.data as StoreGameRecommendedPopRes?,
                        object : HomeRecommendGoodsDialog.ClickCallback {
                            override fun onClick() {
                                // Runs on the default dispatcher; the finish below runs at once
                                // without waiting for this request.
                                GlobalScope.launch {
                                    val result =
                                        getHomeGoodsData(TYPE_CLICK)
                                    if (result.isSuccess) {
                                        Logger.info(
                                            TAG,
                                            "WebExt.close result getHomeGoodsData=$result"
                                        )
                                        // With no response data, 0 is stored, so the next handle
                                        // does not skip on time.
                                        KeyValueStore.getInstance(BaseApp.gContext).putLong(
                                            buildDialogKey(),
                                            if (result.data != null) (result.data as StoreGameRecommendedPopRes?)!!.nextTimeStamp else 0
                                        )
                                    }
                                }
                                finish()
                            }
                        })
                    // Skips the fallback finish; the state then ends only from onClick.
                    return@launch
                }
            }
            Logger.warn(
                TAG,
                "getHomeGoodsData fail or data==null"
            )
            finish()
        }
    }

    /**
     * For user id 42 the key is "42_home_goods_dialog_key"; it is built again at click time, so it
     * uses the id current then.
     */
    private fun buildDialogKey(): String {
        return ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
            .toString() + SP_HOME_GOODS_DIALOG_KEY
    }

    private suspend fun getHomeGoodsData(reqType: Int): ContinueResult<StoreGameRecommendedPopRes> {
        Logger.info(TAG, "getHomeGoodsData reqType=$reqType")
        val req = StoreGameRecommendedPopReq()
        req.reqType = reqType
        // The suspending execute call supplies the result for either request type.
        return HomeRecommendGoodsRequest(req, reqType).awaitResponse()
    }

    /**
     * Adds only logging of responses and errors, tagged with the request type kept in mReqType.
     */
    private class HomeRecommendGoodsRequest(req: StoreGameRecommendedPopReq, reqType: Int) :
        WebExtCall.StoreGameRecommendedPopCall(req) {
        private val mReqType: Int
        override fun onResponse(result: StoreGameRecommendedPopRes, cache: Boolean) {
            super.onResponse(result, cache)
            Logger.info(
                TAG,
                "getHomeGoodsData reqType=$mReqType,response=$result"
            )
        }

        override fun onFailure(dataException: DataException, cache: Boolean) {
            super.onFailure(dataException, cache)
            Logger.info(
                TAG,
                "getHomeGoodsData reqType=$mReqType,error=$dataException"
            )
        }

        init {
            mReqType = reqType
        }
    }

    companion object {
        private const val TAG: String = "HomeRecommendGoodsDialogState"

        /**
         * 展示
         */
        private const val TYPE_SHOW = 0

        /**
         * 点击
         */
        private const val TYPE_CLICK = 1
        private const val SP_HOME_GOODS_DIALOG_KEY = "_home_goods_dialog_key"
    }
}
