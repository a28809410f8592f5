/*
 * Describes one home tab: mutable key, label, optional extra and mutable remind flag.
 */
package app.hometab

data class HomeTabItem(
    var key: Any,
    val text: String = "",
    val extra: Any? = null,
    var remind: Boolean = false
)
