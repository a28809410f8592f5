/*
 * Declares what callers can ask of the host app: user, room and config lookups, event reporting
 * and logging, payment, recharge and share dialogs, IM and in-app navigation, wishlist changes,
 * game launch and downloads. Only openPage and gotoShopPage have default bodies, and both forward
 * to showRechargeDialog, so changing its defaults changes them too.
 */
package com.talmero.pcgo.common.indepsupport.custom

import com.dalvenix.core.util.DontProguardClass
import java.util.Locale

@DontProguardClass
interface IndexApi {
    /**
     * The raw price and the experiment flag are handed to the implementation, which decides how
     * they shape the returned string.
     */
    fun getGoogleFmtPrice(goodsId: String, iffyPrice: String, isExperiment: Boolean): String

    fun getUserId(): Long

    fun getCpID(): String

    fun reportEvent(event: String)

    /**
     * Both map reporters take the same arguments; which channel each one uses is left to the
     * implementation.
     */
    fun reportMapWithCompass(eventId: String, map: Map<String, String>)

    fun reportMapWithCustomCompass(eventId: String, map: Map<String, String>)

    fun reportEntryWithCompass(json: String)

    fun reportValuesEvent(eventId: String, map: Map<String, String>)

    /**
     * The token and the base-info JSON are nullable, so callers must handle a missing value.
     */
    fun getToken(): String?

    fun getBaseInfoJson(): String?

    fun getRoomId(): Long

    /**
     * Reads fall back to the caller's default; values are written through setConfigString under
     * the same key.
     */
    fun getConfigString(key: String, defaultValue: String): String

    fun setConfigString(key: String, value: String)

    fun queryBaseInfo(userId: Long)

    fun queryAssetsMoney()

    fun getIpByHost(host: String): String

    fun cleanPayListener()

    fun onPaySuccessEvent()

    /**
     * Both locale getters may return null.
     */
    fun getSystemLanguage(): Locale?

    fun getSaveLanguage(): Locale?

    fun reportAFOnPaySuccess(skuId: String, orderId: String, price: Int, isSubscribe: Int)

    fun openImChat(chatId: Long, isGroup: Boolean, chatName: String)

    /**
     * 发送链接到IM
     */
    fun sendCardLinkToChat(targetId: Long, title: String, desc: String, icon: String, deeplink: String)

    /**
     * 상품 주문하기
     */
    fun orderGoods(
        goldType: Int,
        goodsInfoJson: String?,
        buyNum: Int,
        toUserId: Long,
        from: Int,
        orderSource: String,
    )

    fun showShareDialog(code: String, content: String, url: String)

    /**
     * Through these defaults, openPage(28) is the same call as showRechargeDialog(28, 5, ""), and
     * gotoShopPage(28, 9) becomes showRechargeDialog(28, 9, "").
     */
    fun showRechargeDialog(rechargeType: Int, from: Int = 5, orderSource: String = "")

    /**
     * The receiver is a user id (Long), and the Boolean isSubscribe sits beside the Int type codes
     * that the implementation interprets.
     */
    fun showGoodsPayDialog(
        goodsId: Int,
        goodsPrice: Int,
        buyCount: Int,
        from: Int,
        buyType: Int,
        thirdPaymentKind: Int,
        vipType: Int,
        isSubscribe: Boolean,
        vipLevelSubType: Int,
        gameGoodPurposeType: Int,
        receiver: Long,
        orderSource: String,
    )

    fun showGooglePayDialog(
        goodsId: Int,
        goodsPrice: Int,
        buyCount: Int,
        from: Int,
        isGemDeduction: Boolean,
        couponId: Int,
        gameGoodPurposeType: Int,
        orderSource: String,
    )

    fun showShareDialogOfActivities(
        name: String?,
        gameId: String?,
        iconUrl: String?,
        deeplink: String?,
    )

    fun showUserInfoDialog(playerId: Long)

    /**
     *  展示分享画像dialog
     */
    fun showShareImageDialog(imgUrl: String, shareType: Int, deeplink: String, fbLink: String, shareExtras: String)

    /**
     *
     * @param imgUrl: 图片url
     */
    fun showShareGameImgDialog(imgUrl: String, gameId: Int)

    fun showDailySignDialog()

    /**
     * Opens the page of the given recharge type (28: the coin shop), e.g. when a mini game runs
     * out of coins.
     */
    fun openPage(pageType: Int) = showRechargeDialog(pageType)

    /** Opens the coin shop of the given recharge type for the given order source (from). */
    fun gotoShopPage(pageType: Int, from: Int) = showRechargeDialog(pageType, from)

    fun backHome()

    fun reportEntryEvent(json: String?)

    /**
     * Logging goes through the host implementation at three levels, each taking a tag and a
     * message.
     */
    fun logDebug(tag: String, msg: String)

    fun logInfo(tag: String, msg: String)

    fun logError(tag: String, msg: String)

    fun logout(type: Int)

    fun optStoreWishlist(isAdd: Boolean, goodsId: Int)

    /**
     * 加入或取消wishlist
     */
    fun optCommunityWishlist(
        communityId: Int,
        gameInfoId: Int,
        isSetGame: Boolean,
        answer: Int,
    )

    /**
     * 使用scheme打开原生APP指定页面
     *
     * @param deeplink
     */
    fun jumpInternalRoute(deeplink: String)

    /**
     * 调起游戏
     */
    fun playGame(
        from: String,
        cloudGameNode: String,
    )

    fun downloadFile(url: String)

    fun saveImg(imgUrl: String)
}
