/*
 * Suspend block that sets the held MutableState to 0 when run; composables reading that state
 * recompose.
 */
package me.asset.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class GiftPopResetCoroutine(private val state: MutableState<Int>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.value = 0
    }
}
