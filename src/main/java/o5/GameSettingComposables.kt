/*
 * Holds composable bodies for lazy list items: five vertical spacers of fixed heights and one
 * small text label. Each is stored once in a val, and each getter returns that stored value. No
 * state changes, and no call order matters.
 */
package o5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.game.R
import theme.ThemeColors

/**
 * GameSettingPageFragmentNetwork 中列表项所用的静态 Lambda 单例。
 * 列表构造时始终复用同一份 Lambda 实例。
 */
internal object GameSettingComposables {

    val spacer20Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    /**
     * Reads R.string.c during composition, so the label follows the current resources; the text is
     * 12sp in the ThemeColors.primaryText() colour.
     */
    val networkLabelLambda: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.c), fontSize = 12.sp, color = ThemeColors.primaryText())
    }

    val spacer8Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    val spacer16Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Same 8dp height as spacer8Lambda but a separate object, so the two references are not equal.
     */
    val spacerEnd8Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    val spacer32Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    /**
     * Returns the stored val rather than building a new lambda, so every call yields the identical
     * reference.
     */
    fun getSpacer20Item(): @Composable LazyItemScope.() -> Unit = spacer20Lambda

    fun getNetworkLabelItem(): @Composable LazyItemScope.() -> Unit = networkLabelLambda

    fun getSpacer8Item(): @Composable LazyItemScope.() -> Unit = spacer8Lambda

    fun getSpacer16Item(): @Composable LazyItemScope.() -> Unit = spacer16Lambda

    fun getSpacerEnd8Item(): @Composable LazyItemScope.() -> Unit = spacerEnd8Lambda

    fun getSpacer32Item(): @Composable LazyItemScope.() -> Unit = spacer32Lambda
}
