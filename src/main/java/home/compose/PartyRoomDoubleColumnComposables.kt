package home.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 派对房双列模块的 Compose 视图对象
 *
 * 提供以下 Compose 视图：
 * - [spacerItemLambda]：间距占位
 * - [emptyLambda]：空内容
 */
object PartyRoomDoubleColumnComposables {

    /** 间距项 Compose 视图 */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }

    /** 空内容 Compose 视图 */
    val emptyLambda: @Composable () -> Unit = {}
}
