/*
 * Draws one makeup stamp inside a ConstraintLayout scope: the effect image at the given height,
 * centered horizontally, with an "Lv." level text placed on it through LevelBadgeConstraint. Each
 * composition records helpersHashCode, resets the scope, creates references, places both children
 * and then compares the hash, calling onLayoutChanged when it differs.
 */
package app.user.dress

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.talmero.pcgo.common.R
import app.image.ImageLoader
import pelbevio.nano.UserExt.Makeup

internal class MakeupStampContent(
    private val scope: ConstraintLayoutScope,
    private val index: Int,
    private val onLayoutChanged: () -> Unit,
    private val makeup: Makeup,
    private val height: Dp
) {
    @Composable
    operator fun invoke() {
        // The snapshot is taken before reset, so the comparison at the end shows whether this
        // composition changed the helper constraints.
        val layoutChanged = scope.helpersHashCode
        scope.reset()
        // a third reference is created but not used
        val (ref1, ref2, ref3) = scope.createRefs()
        ImageLoader.loadImage(
            makeup.effectShowImg, modifier = with(scope) {
                Modifier
                    .height(height)
                    .constrainAs(ref1, CenterHorizontalConstraint.centerHorizontal)
            }, contentScale = ContentScale.FillHeight
        )
        // For example, a stampLevel of 3 gives "Lv.3".
        val chatBubbleText = "Lv." + makeup.stampLevel
        Text(
            text = chatBubbleText,
            fontSize = 18.sp,
            color = Color.White,
            modifier = with(scope) {
                // Keying remember on ref1 reuses the same constraint object across recompositions
                // as long as ref1 stays the same.
                Modifier.constrainAs(ref2, remember(ref1) { LevelBadgeConstraint(ref1) })
            },
            fontFamily = FontFamily(Font(R.font.b))
        )
        // A differing hash means the constraints no longer match the previous pass, and the change
        // is reported through onLayoutChanged.
        if (scope.helpersHashCode != layoutChanged)
            onLayoutChanged()
    }
}
