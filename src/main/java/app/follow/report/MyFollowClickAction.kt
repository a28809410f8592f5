/*
 * Click handler for the my-follow option that logs the click, closes the menu, then reports the
 * choice.
 */
package app.follow.report

import androidx.compose.runtime.MutableState
import log.Logger

private class MyFollowClickAction(
    private val expanded: MutableState<Boolean>,
    private val onSelected: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Logger.info("HomeFollowPageExt", "click My Follow", 215, "_HomeFollowPageExt.kt")
        expanded.value = false
        // False picks my-follow, which matches the inverted test in MyFollowOptionItem.
        onSelected(false)
    }
}
