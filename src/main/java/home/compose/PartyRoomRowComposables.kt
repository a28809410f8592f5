package home.compose

import androidx.compose.runtime.Composable

/**
 * 派对房横排模块的 Compose 视图对象
 */
object PartyRoomRowComposables {

    /** 空内容 Compose 视图 */
    val rowLambda: @Composable () -> Unit = {}
}
