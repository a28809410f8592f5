package jssupport

/**
 * Handed to a web view's components (webcomponent.WebViewComponentManager) to learn what the
 * page's JS supports.
 */
interface JsSupportCallback
