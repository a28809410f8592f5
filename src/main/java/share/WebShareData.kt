/*
 * Provides generic web share content: the fixed UrlConfig web URL as both link and deeplink,
 * default resource texts and icon, and no image.
 */
package share

import app.util2.ResourceUtil
import config.UrlConfig
import com.talmero.pcgo.common.R

class WebShareData :
    ShareContent {

    override fun getShareUrl2(): String {
        return UrlConfig.CHIKII_WEB_URL
    }

    override fun getImageUrl(): String? {
        return ShareContent.ShareContentDefaults.getDefaultNull(this)
    }

    /**
     * The text is the default content resource followed by the share URL on a new line.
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
