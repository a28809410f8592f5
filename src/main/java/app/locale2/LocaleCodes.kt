package app.locale2

/**
 * Supported language codes
 */
object LocaleCodes {

    /**
     * Code of each language
     */
    val languageCodes = arrayOf(
        "pt", // Portuguese
        "th", // Thai
        "id", // Indonesian
        "vi", // Vietnamese
        "zh", // Chinese
        "en", // English
        "in", // Indonesian (legacy code)
        "es", // Spanish
        "ar", // Arabic
        "hi" // Hindi
    )
}
