/*
 * Supplies fixed share content for the community page: the link depends on the app environment,
 * and the texts come from resource strings.
 */
package share

import app.util2.ResourceUtil
import config.UrlConfig
import app.config3.AppInfo
import com.talmero.pcgo.common.R

class CommunityShareData : ShareContent {

    /**
     * The Product environment gets the formal community URL and any other environment gets the
     * test one. getDesc2 and getDeeplink2 both call this, so they follow the same switch.
     */
    override fun getShareUrl2(): String {
        return if (AppInfo.getEnv() == AppInfo.Env.Product) {
            UrlConfig.FORMAL_COMMUNITY_SHARE_URL
        } else {
            UrlConfig.TEST_ENV_COMMUNITY_SHARE_URL
        }
    }

    override fun getImageUrl(): String? {
        return ShareContent.ShareContentDefaults.getDefaultNull(this)
    }

    override fun getDesc2(): String {
        return "${ResourceUtil.getString(R.string.share_default_content)}\n${getShareUrl2()}"
    }

    override fun getName2(): String {
        return ResourceUtil.getString(R.string.user_share_default_title)
    }

    override fun getIconUrl2(): String {
        return getDefaultIcon()
    }

    fun getDefaultIcon(): String {
        return ShareContent.ShareContentDefaults.getDefaultIcon(this)
    }

    override fun getFbLink2(): String {
        return ShareContent.ShareContentDefaults.getDefaultEmpty(this)
    }

    override fun getDeeplink2(): String {
        return getShareUrl2()
    }
}
