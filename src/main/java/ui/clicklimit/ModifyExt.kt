/*
 * Adds click debouncing to Compose modifiers, so a click reaches onClick only if at least interval
 * milliseconds have passed since the last accepted one. Each variant keeps the last accepted time
 * in remembered state inside composed, so each modified element has its own timer that survives
 * recomposition. The wrapped callback is then handed to clickable. The interaction variant also
 * forwards an interaction source and an indication, which defaults to none. A plain function form
 * applies the first variant to a modifier passed as an argument.
 */
package ui.clicklimit

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.clickLimit(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interval: Int = 800,
    onClick: () -> Unit
): Modifier =
    composed {
        // Starting at 0 lets the first click pass, since the current time minus 0 exceeds any Int
        // interval.
        val lastClickTime = remember { mutableStateOf(0L) }

        // Rebuilt when interval or onClick changes, so a new callback passed on recomposition is
        // used while the stored time is kept.
        val onClickInterval = remember(lastClickTime, interval, onClick) {
            {
                val cts = System.currentTimeMillis()
                val diff = cts - lastClickTime.value
                // 只有超过间隔时间，才允许触发点击事件
                if (diff >= interval) {
                    // Example with interval 800: a click accepted at t=1000 is followed by one at
                    // 1500, whose diff of 500 drops it without updating the time; a click at 1800
                    // then gives 800 and fires.
                    lastClickTime.value = cts
                    onClick()
                }
            }
        }

        clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClickInterval
        )
    }

@Composable
fun Modifier.clickLimitInteraction(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interval: Int = 800,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = null,
    onClick: () -> Unit
): Modifier =
    composed {
        val lastClickTime = remember { mutableStateOf(0L) }

        val onClickInterval = remember(lastClickTime, interval, onClick) {
            {
                val cts = System.currentTimeMillis()
                val diff = cts - lastClickTime.value
                // 只有超过间隔时间，才允许触发点击事件
                if (diff >= interval) {
                    lastClickTime.value = cts
                    onClick()
                }
            }
        }

        clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClickInterval
        )
    }

/**
 * clickLimit applied to [modifier], for callers that pass the modifier as an argument.
 */
fun clickLimit(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickLimit(onClick = onClick)
