/*
 * Wraps a fixed string as a no-argument callback that copies it to the clipboard.
 */
package me.asset.compose

import app.util2.StringUtil

internal class RunWithStringAction(
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        StringUtil.copyToClipboard(text)
    }
}
