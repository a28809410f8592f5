/*
 * Draws the recommend option inside a caller's Row as a label, a fixed gap and an optional check
 * icon. A single selected flag sets both the label color and whether the icon appears. When the
 * flag is true, this row reads as the chosen one.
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
private fun RowScope.RecommendOptionItem(selected: Boolean) {
    Text(
        text = stringResource(id = R.string.home_follow_recommend),
        fontSize = 12.sp,
        color = if (selected) highlightTextColor() else defaultTextColor(),
        textAlign = TextAlign.Left
    )
    // The 16 dp gap keeps the 12 dp check icon apart from the label text.
    Spacer(modifier = Modifier.width(16.dp))
    // When the flag is false, no icon is drawn and the row ends at the spacer.
    if (selected) {
        Image(
            painter = painterResource(id = R.drawable.home_select_icon),
            contentDescription = "selectIcon",
            modifier = Modifier.size(12.dp)
        )
    }
}
