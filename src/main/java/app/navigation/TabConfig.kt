package app.navigation

/**
 * The home screen's bottom tabs, in display order: the names HomeActivity builds its tabs from and
 * looks the intent's "tab" extra up in, the tabs that need a logged-in user, and the id reported
 * for each tab position (the bottom tab id that HomeFrameFragment.create and the navigation list
 * use: 1 game, 2 store, 3 search, 4 lounge, 5 me).
 */
object TabConfig {
    @JvmField
    val tabNames: List<String> = listOf("game", "store", "search", "lounge", "me")

    @JvmField
    val loginRequiredTabs: List<String> = listOf("me")

    @JvmField
    val tabIdByIndex: Map<Int, Int> = tabNames.indices.associateWith { it + 1 }
}
