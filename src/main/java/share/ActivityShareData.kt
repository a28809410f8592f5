/*
 * Parses a JSON share payload into a CustomMessageShareActivityMsg and serves its name, desc, icon
 * and deeplink as share content. Parsing runs once, on the first getter call, through a lazy
 * property, so every later getter reads the same message. If parsing fails, a built-in default
 * message is used instead. Both the share URL and the deeplink come from the message's deeplink,
 * and missing fields become empty strings.
 */
package share

import app.util2.ResourceUtil
import json.FriendBeanJsonCodec
import log.Logger
import com.talmero.pcgo.common.R
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareActivityMsg
import config.UrlConfig

class ActivityShareData(private val shareDataJson: String) :
    ShareContent {

    companion object

    /**
     * The default is built before parsing, so its resource strings are read on first access even
     * when parsing succeeds. An exception returns the default early, and a null parse result is
     * replaced by the same default.
     */
    private val activityMsgLazy: CustomMessageShareActivityMsg by lazy {
        val defaultMsg = buildDefaultMsg()

        var activityShareBean: CustomMessageShareActivityMsg? = null
        try {
            activityShareBean = FriendBeanJsonCodec.fromJson(shareDataJson, CustomMessageShareActivityMsg::class.java)
        } catch (e: Exception) {
            Logger.warn("ActivityShareBean", "parse error, cause exception:$e", 30, "_ActivityShareBean.kt")
            return@lazy defaultMsg
        }

        if (activityShareBean == null) {
            Logger.warn("ActivityShareBean", "parse error, cause activityShareBean == null", 27, "_ActivityShareBean.kt")
            activityShareBean = defaultMsg
        }
        activityShareBean
    }


    override fun getShareUrl2(): String {
        return getActivityMsg().deeplink.orEmpty()
    }

    override fun getImageUrl(): String? {
        return ShareContent.ShareContentDefaults.getDefaultNull(this)
    }

    override fun getDesc2(): String {
        return getActivityMsg().desc.orEmpty()
    }

    override fun getName2(): String {
        return getActivityMsg().name.orEmpty()
    }

    override fun getIconUrl2(): String {
        return getActivityMsg().iconUrl.orEmpty()
    }

    override fun getFbLink2(): String {
        return ShareContent.ShareContentDefaults.getDefaultEmpty(this)
    }

    override fun getDeeplink2(): String {
        return getActivityMsg().deeplink.orEmpty()
    }

    /**
     * The fallback desc is the default content text and the web URL joined by a newline, and the
     * deeplink is that same URL, so both URL getters return it after a failed parse.
     */
    fun buildDefaultMsg(): CustomMessageShareActivityMsg {
        return CustomMessageShareActivityMsg(
            name = ResourceUtil.getString(R.string.user_share_default_title),
            desc = "${ResourceUtil.getString(R.string.share_default_content)}\n${UrlConfig.CHIKII_WEB_URL}",
            iconUrl = getDefaultIcon(),
            deeplink = UrlConfig.CHIKII_WEB_URL
        )
    }

    fun getDefaultIcon(): String {
        return ShareContent.ShareContentDefaults.getDefaultIcon(this)
    }

    fun getActivityMsg(): CustomMessageShareActivityMsg = activityMsgLazy
}
