/*
 * Title row data: text, icon URL and a show-more flag, all nullable with defaults.
 */
package home.mall.data

data class HomeMallTitleData(
    val title: String? = "",
    val iconUrl: String? = "",
    val showMore: Boolean? = false
)
