package app.im4

/**
 * Patterns the chat bubbles look for in message text.
 */
object MessagePatterns {
    /** A link: any scheme (http, https or the app's own) followed by "://" and the rest up to a blank. */
    val LINK_REGEX = Regex("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+")
}
