/*
 * Holds display data for one leaderboard header: string and drawable resource ids plus a
 * background brush.
 */
package home.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Brush

data class LeaderboardUIData constructor(
    @StringRes val title: Int,
    @DrawableRes val titleIcon: Int,
    @DrawableRes val bgIcon: Int,
    val bgBrush: Brush,
)
