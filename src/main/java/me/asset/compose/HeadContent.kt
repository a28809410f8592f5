/*
 * Composable tip bubble: a small triangle pointer drawn above a rounded blue box holding a
 * localized hint text. The pointer's horizontal offset is read from the shared width state, which
 * holds pixels, and is converted back to dp, so the pointer moves whenever a size callback writes
 * a new value there. The column wraps its content width and aligns its children to the start, so
 * the pointer's offset is measured from the bubble's left edge.
 */
package me.asset.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.user.R
import com.dalvenix.core.app.BaseApp

class HeadContent(private val width: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Converts pixels to dp by dividing by density and rounding: 208 px at density 2 gives
            // 104.5, which becomes 104 dp. The 16 by 10 dp canvas is painted by TriangleDraw in
            // the box's color.
            Canvas(
                modifier = Modifier
                    .offset(
                        (width.value / BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt().dp,
                        0.dp
                    )
                    .width(16.dp)
                    .height(10.dp)
                    .align(Alignment.Start), onDraw = TriangleDraw
            )
            Box(
                modifier = Modifier.background(Color(0xFF5F70FF), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The 15 dp padding around the text sets the bubble's size.
                Text(
                    text = stringResource(R.string.user_head_info_tip),
                    modifier = Modifier.padding(15.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }

}
