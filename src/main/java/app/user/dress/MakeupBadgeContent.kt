/*
 * Composes a makeup badge in a ConstraintLayout scope: a 90dp tile with a rounded, filled
 * background near the top holding the makeup's artwork, with its name centered below. The artwork
 * branch is chosen by confId and then by file extension, and the label is tied to the tile through
 * NameLabelConstraint. Like the effect panel, it resets the scope and creates its references
 * first, then notifies onHelpersChanged when the helper hash differs after composing.
 */
package app.user.dress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.opensource.svgaplayer.compose.a
import app.image.ImageLoader
import pelbevio.nano.UserExt.Makeup

@Composable
fun ConstraintLayoutScope.MakeupBadgeContent(data: Makeup, onHelpersChanged: () -> Unit) {
    val oldHelpersHash = this.helpersHashCode
    this.reset()
    val (flowRef, txtRef) = this.createRefs()
    Box(
        modifier = Modifier
            .constrainAs(flowRef, TopBarConstraint)
            .background(Color(0xFF282A5D), RoundedCornerShape(8.dp))
            .size(90.dp), contentAlignment = Alignment.Center
    ) {
        // Order of checks matters: confId 0 wins over the extension, so confId 0 with image
        // "x.svga" still gets a 40dp centered static image, while confId 5 with "x.svga" takes the
        // next branch.
        if (data.confId == 0) {
            ImageLoader.PlaceholderImage(
                data.image,
                0,
                0,
                null,
                Modifier.size(40.dp),
                null,
                ContentScale.FillHeight,
                0.0f,
                null,
                null
            )
        } else if (data.image.endsWith(".svga")) {
            a(
                data.image,
                Modifier.size(90.dp),
                null,
                0,
                true,
                null,
                null
            )
        } else {
            // Any other file fills the 90dp tile by width and is clipped to the same 8dp corners
            // as the background.
            ImageLoader.PlaceholderImage(
                data.image,
                0,
                0,
                null,
                Modifier
                    .size(90.dp)
                    .clip(RoundedCornerShape(8.dp)),
                null,
                ContentScale.FillWidth,
                0.0f,
                null,
                null
            )
        }
    }
    Text(
        text = data.name,
        color = Color(0xE6FFFFFF),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        modifier = Modifier.constrainAs(txtRef, NameLabelConstraint(flowRef))
    )
    // Constraint helpers changed during this pass, so the layout must be measured again
    if (this.helpersHashCode != oldHelpersHash) {
        onHelpersChanged.invoke()
    }
}
