/*
 * Defines the share fields that each share type provides, along with an object of default values
 * that the implementations call.
 */
package share

interface ShareContent {

    // 分享链接
    fun getShareUrl2(): String

    // 分享图片
    fun getImageUrl(): String?

    // 分享文字
    fun getDesc2(): String

    // 分享标题
    fun getName2(): String


    // 分享icon
    fun getIconUrl2(): String

    // fb分享链接
    fun getFbLink2(): String

    // 深链接
    fun getDeeplink2(): String

    /**
     * Each default ignores its content argument and returns a fixed value: a constant icon URL, an
     * empty string, or null.
     */
    object ShareContentDefaults {

        fun getDefaultIcon(content: ShareContent): String {
            return "https://res.sharesite.example/static/share/ic_launcher.png"
        }

        fun getDefaultEmpty(content: ShareContent): String {
            return ""
        }

        fun getDefaultEmpty2(content: ShareContent): String {
            return ""
        }

        fun getDefaultNull(content: ShareContent): String? {
            return null
        }
    }
}
