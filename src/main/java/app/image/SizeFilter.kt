package app.image

/**
 * Limits which image sizes the WebP loader may request (WebPStringLoader keeps one, unset by
 * default).
 */
interface SizeFilter
