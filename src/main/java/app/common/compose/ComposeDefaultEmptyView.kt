/*
 * Composes a placeholder for a LoadState that has no data: nothing at all when state.getHasData()
 * is true, otherwise a top spacer, an animated asset picked by the state, an optional text line
 * and optional caller content. The pending and non-pending branches fix the asset name, size and
 * text resource together, and the Column then lays them out.
 */
package app.common.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talmero.pcgo.compose.R
import com.opensource.svgaplayer.compose.a

import app.compose.view.LoadState

/**
 * 组件默认的空状态视图
 *
 * @param state 受控状态
 */
@Composable
fun ComposeDefaultEmptyView(
    state: LoadState,
    content: @Composable (() -> Unit)? = null,
    spacerHeight: Dp = 48.dp
) {

    // Returning early composes nothing, so a caller can place this view unconditionally beside its
    // data content.
    if (state.getHasData()) {
        return
    }
    //占位图资源名字
    val svgaName: String
    //占位语言资源
    @StringRes val textRes: Int
    //占位图svga宽度
    val svgaWidth: Dp
    //占位图svga高度
    val svgaHeight: Dp
    if (!state.isPending()) {
        svgaWidth = 200.dp
        svgaHeight = 120.dp
        // Code 20000 or -1 selects the no-network asset with R.string.b. Every other non-pending
        // code selects the nothing asset with R.string.a.
        if (state.getCode() == 20000 || state.getCode() == -1) {
            svgaName = "common_empty_no_network.svga"
            textRes = R.string.b
        } else {
            svgaName = "common_empty_nothing.svga"
            textRes = R.string.a
        }
    } else {
        //页面处于加载中状态，去掉占位语言资源
        textRes = 0
        svgaName = "common_empty_loading.svga"
        svgaWidth = 100.dp
        svgaHeight = 100.dp
    }
    //默认的占位图

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // spacerHeight defaults to 48.dp. It only offsets the asset from the top, because the
        // column uses Arrangement.Top.
        Spacer(modifier = Modifier.height(spacerHeight))
        a(
            assetPath = svgaName,
            modifier = Modifier
                .width(svgaWidth)
                .height(svgaHeight),
            playAnim = true
        )
        //占位语言资源
        if (textRes > 0) {
            Text(
                text = stringResource(id = textRes),
                modifier = Modifier.wrapContentSize(),
                color = Color(0xFF82899C),
                fontSize = 14.sp
            )
        }
        // The 28.dp gap is added only when content is supplied, so a null content leaves no
        // trailing space.
        content?.let { ct ->
            Spacer(modifier = Modifier.height(28.dp))
            ct()
        }
    }
}
