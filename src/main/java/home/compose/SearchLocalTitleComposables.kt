/*
 * Provides a lazy-list item that draws a header row and then a 16dp spacer below it. The row spans
 * the full width with 10dp side padding and 17.5dp top padding. Inside it, a 30dp-wide icon, a 6dp
 * gap and an 18sp semibold title in the theme's primary text color are aligned to the start and
 * centered vertically.
 */
package home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.home.R
import theme.ThemeColors

/**
 * 搜索页面本地标题区域 Compose 视图对象
 */
object SearchLocalTitleComposables {

    /** 本地列表标题视图：图标 + 标题文字 + 间距 */
    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(start = 10.dp, top = 17.5.dp, end = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon; only the width
            // is set here, so the height is not constrained by this modifier.
            Image(
                painter = painterResource(id = R.drawable.b1),
                contentDescription = null,
                modifier = Modifier.width(30.dp)
            )
            Spacer(Modifier.width(6.dp))
            // lineHeight equals fontSize (18sp), so the title line adds no extra leading around
            // the glyphs; FontWeight(600) is semibold.
            Text(
                text = stringResource(id = R.string.D0),
                style = TextStyle(
                    color = ThemeColors.primaryText(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 18.sp
                )
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}
