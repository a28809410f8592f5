/*
 * Places a composable 12dp below the name reference, horizontally between the name's start and
 * endRef's end.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainWrapWidth(
    private val nameRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(nameRef.bottom, margin = 12.dp)
        // bias 0 keeps the block aligned to the start anchor
        linkTo(nameRef.start, endRef.end, bias = 0f)
        // Preferred wrap content sizes the item to its content, but shrinks it to fit the
        // start-to-end span when the content is wider.
        width = Dimension.preferredWrapContent
    }
}
