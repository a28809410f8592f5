/*
 * Shows one followed user as a 56 dp wide column with a round 48 dp avatar over a one-line name
 * cut with an ellipsis. The whole column is the tap target.
 */
package app.follow.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.ImageLoader
import pelbevio.nano.WebExt
import theme.ThemeColors

/** One followed user: avatar over name; a tap opens the user's page. */
@Composable
fun FollowUser(userData: WebExt.FollowUserData) {
    // The click action is remembered per userData, so it is rebuilt only when another user is
    // shown, not on every recomposition.
    val open = remember(userData) { OpenUserInfoAction(userData) }
    Column(
        modifier = Modifier.width(56.dp).clickable(onClick = open),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip(CircleShape) after size turns the 48 dp square image into a circle.
        ImageLoader(model = userData.icon, modifier = Modifier.size(48.dp).clip(CircleShape))
        Text(
            text = userData.nickname,
            color = ThemeColors.primaryText(),
            fontSize = 11.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
