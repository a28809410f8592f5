package config

/**
 * Web addresses that the share contents link to (placeholder hosts, as in app.config.WebUrls).
 * The community share page has a formal and a test-environment address.
 */
object UrlConfig {
    const val CHIKII_WEB_URL = "https://www.app-portal.example/"
    const val FORMAL_COMMUNITY_SHARE_URL = "https://app-portal.example/m/share/index.html#/community"
    const val TEST_ENV_COMMUNITY_SHARE_URL = "https://app-portal.example/m/alpha/share/index.html#/community"
}
