/*
 * Derives indicator offset, scale, alpha and arrow progress from drag distance over trigger
 * distance and writes them into one remembered CommunityUnReadState.
 */
package compose.swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mathutil.FloatMath
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Computes the slingshot values for the current drag distance and updates the remembered state.
 */
@Composable
fun rememberUpdatedSlingshot(
    distance: Float,
    trigger: Float,
    height: Int,
): CommunityUnReadState {
    val angleFactor = 0.8f
    val tensionBase = 0.4f
    val tensionFactor = 2f
    val rotateFactor = 0.5f

    val rotationElasticity = 5
    val rotationalShift = -.25f

    // Capped at 1; a distance equal to trigger gives 1, so openTension0 is (1 - 0.4) * 5 / 3 = 1.
    val dragPercent0 = min(1f, distance / trigger)
    val openTension0 = max(dragPercent0 - tensionBase, 0f) * rotationElasticity / 3

    // Overshoot beyond trigger as a fraction of trigger, clamped to [0, 2].
    val collapseTension0 = max(0f, min(abs(distance) - trigger, trigger * tensionFactor) / trigger)

    val collapseTensionPow0 = (collapseTension0 / 4 - (collapseTension0 / 4).pow(2)) * tensionFactor

    val offset0 = trigger * dragPercent0 + (trigger * collapseTensionPow0 * tensionFactor)
    val targetY = offset0.toInt() + height

    //Slingshot size
    val scaleFactor =
        FloatMath.lerp(angleFactor * openTension0, angleFactor)

    //Slingshot alpha
    val alpha = (tensionBase * openTension0 + rotationalShift + collapseTensionPow0 * tensionFactor) * rotateFactor
    val rotation = 0f

    val arrowProgress = min(1f, openTension0)
    // Keyless remember reuses one instance; apply rewrites its values on every call.
    return remember {
        CommunityUnReadState()
    }.apply {
        // Equals offset0 truncated, as height is added and then subtracted.
        setDistance(targetY - height)
        setRotation(rotation)
        setScale(scaleFactor)
        setAlpha(alpha)
        setProgress(arrowProgress)
    }
}
