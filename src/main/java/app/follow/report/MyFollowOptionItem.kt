/*
 * Draws the my-follow option row with a label, a gap and a check icon. It takes the same flag as
 * the recommend row but reads it inverted. So selected=true means recommend is active, and this
 * row then shows the default color and no icon.
 */
package app.follow.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.defaultTextColor
import app.theme.highlightTextColor
import com.talmero.pcgo.home.R

@Composable
private fun RowScope.MyFollowOptionItem(selected: Boolean) {
    Text(
        text = stringResource(id = R.string.home_follow_my_follow),
        fontSize = 12.sp,
        color = if (!selected) highlightTextColor() else defaultTextColor(),
        textAlign = TextAlign.Left
    )
    Spacer(modifier = Modifier.width(16.dp))
    // For example, selected=false draws the 12 dp check on this row and none on the recommend row.
    if (!selected) {
        Image(
            painter = painterResource(id = R.drawable.home_select_icon),
            contentDescription = "selectIcon",
            modifier = Modifier.size(12.dp)
        )
    }
}
