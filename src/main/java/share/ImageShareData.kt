/*
 * Shares a caller-supplied image with the default title, text and icon, and uses the fixed
 * UrlConfig web URL for every link.
 */
package share

import app.util2.ResourceUtil
import config.UrlConfig
import com.talmero.pcgo.common.R

class ImageShareData(private val imageUrl: String?) : ShareContent {

    override fun getShareUrl2(): String {
        return UrlConfig.CHIKII_WEB_URL
    }

    /**
     * Returns the constructor value unchanged, which may be null.
     */
    override fun getImageUrl(): String? {
        return imageUrl
    }

    /**
     * The text is the default content string, a newline, then getShareUrl2, so changing the share
     * URL also changes this text and the deeplink.
     */
    override fun getDesc2(): String {
        return "${ResourceUtil.getString(R.string.share_default_content)}\n${getShareUrl2()}"
    }

    override fun getName2(): String {
        return ResourceUtil.getString(R.string.user_share_default_title)
    }

    override fun getIconUrl2(): String {
        return getDefaultIcon()
    }

    override fun getFbLink2(): String {
        return ShareContent.ShareContentDefaults.getDefaultEmpty(this)
    }

    override fun getDeeplink2(): String {
        return getShareUrl2()
    }

    fun getDefaultIcon(): String {
        return ShareContent.ShareContentDefaults.getDefaultIcon(this)
    }
}
