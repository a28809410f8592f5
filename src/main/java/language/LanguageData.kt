/*
 * Pairs a language tag with the id of its tip text.
 */
package language

data class LanguageData(
    val languageTag: String,
    val languageTipId: Int
)
