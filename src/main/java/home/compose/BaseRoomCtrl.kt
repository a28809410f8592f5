package home.compose

import androidx.compose.ui.graphics.Brush

/**
 * The header style of one leaderboard card, built positionally as (title, background, icon,
 * brush): the same class as LeaderboardUIData, whose second and third slots carry the background
 * and the icon.
 */
typealias BaseRoomCtrl = LeaderboardUIData

val LeaderboardUIData.titleRes: Int get() = title
val LeaderboardUIData.backgroundRes: Int get() = titleIcon
val LeaderboardUIData.iconRes: Int get() = bgIcon
val LeaderboardUIData.brush: Brush get() = bgBrush
