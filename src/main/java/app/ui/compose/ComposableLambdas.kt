package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 列表中复用的 Composable lambda 单例。
 */
internal object ComposableLambdas {
    /** 空内容 */
    val emptyComposable: @Composable () -> Unit = { }

    /** 高 8dp 的 Spacer */
    val spacer8Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /** 高 46dp 的 Spacer */
    val spacer46Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(46.dp))
    }

    /** 高 8dp 的 Spacer */
    val spacer8ItemB: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /** 高 46dp 的 Spacer */
    val spacer46ItemB: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(46.dp))
    }
}
