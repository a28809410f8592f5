/*
 * Click handler for the recommend option that logs the click, closes the menu, then reports the
 * choice.
 */
package app.follow.report

import androidx.compose.runtime.MutableState
import log.Logger

private class RecommendClickAction(
    private val expanded: MutableState<Boolean>,
    private val onSelected: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Logger.info("HomeFollowPageExt", "click Recommend", 191, "_HomeFollowPageExt.kt")
        expanded.value = false
        // True picks recommend; MyFollowClickAction sends false for the other option.
        onSelected(true)
    }
}
