package app.home.model

/**
 * The icon id defaults to 0 when none is given. languageTag and name must be supplied.
 */
data class HomeCountryChoseData(
    val countryIconResId: Int = 0, // 国家图标资源的id
    val language: String, // 国家对应的laungageTag
    val name: String // 国家名称
) {
    /** Built by the language picker of the community's channel groups, which names the tag languageTag. */
    constructor(languageTag: String, name: String) : this(0, languageTag, name)

    val languageTag: String get() = language
}
