/*
 * Reads the share URL, image URL and Facebook link from a JSON string that is parsed once into a
 * ShareBaseDataBean. Name, desc and deeplink are always empty, and the icon is the default.
 */
package share

import json.FriendBeanJsonCodec
import log.Logger
import com.talmero.pcgo.common.dialog.share.bean.ShareBaseDataBean

class JsonShareData(private val jsonData: String?) :
    ShareContent {

    companion object


    /**
     * Parsed on first use. A null jsonData is parsed as an empty string, and any exception is
     * logged and replaced by a new ShareBaseDataBean(), so the getters then read that bean's
     * default field values.
     */
    private val shareBean: ShareBaseDataBean by lazy {
        try {
            FriendBeanJsonCodec.fromJson(jsonData.orEmpty(), ShareBaseDataBean::class.java)
        } catch (e: Exception) {
            Logger.warn("AIImageShareBean", "parse error, cause exception:$e", 20, "_AIImageShareBean.kt")
            ShareBaseDataBean()
        }
    }

    override fun getShareUrl2(): String {
        return getBean().shareUrl

    }

    override fun getImageUrl(): String {
        return getBean().imgUrl
    }

    override fun getDesc2(): String {
        return ""

    }

    override fun getName2(): String {
        return ""

    }

    override fun getIconUrl2(): String {
        return getDefaultIcon()
    }

    override fun getFbLink2(): String {
        return getBean().fbLink
    }

    override fun getDeeplink2(): String {
        return ""
    }

    fun getDefaultIcon(): String {
        return ShareContent.ShareContentDefaults.getDefaultIcon(this)
    }

    fun getBean(): ShareBaseDataBean = shareBean
}
