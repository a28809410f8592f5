/*
 * Builds share content for a team. The share URL points to an environment-specific external team
 * page with the team id appended, while the deeplink stays the fixed web URL.
 */
package share

import app.util2.ResourceUtil
import config.UrlConfig
import app.config3.AppInfo
import com.talmero.pcgo.common.R

// 分享群链接
class TeamShareData(private val teamId: String) : ShareContent {

    companion object {}

    /**
     * Product uses the formal page and other environments use the alpha page. The query is
     * appended after the #/home fragment, so squad_id ends up inside the fragment. For example,
     * teamId "7" gives a URL ending in #/home?squad_id=7.
     */
    override fun getShareUrl2(): String {
        return StringBuilder(
            if (AppInfo.getEnv() == AppInfo.Env.Product) {
                "https://www.sharesite.example/m/externalTeam/index.html#/home"
            } else {
                "https://www.sharesite.example/m/alpha/externalTeam/index.html#/home"
            }
        ).apply {
            append("?").append("squad_id").append("=").append(teamId)
        }.toString()
    }

    override fun getImageUrl(): String? {
        return ShareContent.ShareContentDefaults.getDefaultNull(this)
    }

    override fun getDesc2(): String {
        return ResourceUtil.getString(R.string.common_share_team_content)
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

    /**
     * Unlike getShareUrl2, this carries no team id and does not depend on the environment.
     */
    override fun getDeeplink2(): String {
        return UrlConfig.CHIKII_WEB_URL
    }

    fun getDefaultIcon(): String {
        return ShareContent.ShareContentDefaults.getDefaultIcon(this)
    }
}
