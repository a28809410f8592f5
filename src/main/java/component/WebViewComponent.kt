package component

/**
 * A part of one web view (held by webcomponent.WebViewComponentManager); released with it.
 */
interface WebViewComponent {
    fun release()
}
