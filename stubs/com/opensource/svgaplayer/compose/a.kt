/*
 * Stand-in for the SVGA player's Compose view (com.opensource.svgaplayer.compose, SVGAPlayer-Android,
 * which is not on Maven Central; `a` is the obfuscated name the app calls). The real one decodes the
 * SVGA animation at assetPath (an asset name or a url) and plays it in the modifier's area, loops
 * times (0 = without end), reporting its progress in animationState. This stand-in has no decoder
 * (see SVGAParser): it keeps the area empty, and a started animation ends at once, as it has no
 * frames to play: animationState becomes End and onFinished is told.
 */
package com.opensource.svgaplayer.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.animation.AnimationState

@Composable
internal fun a(
    assetPath: String?,
    modifier: Modifier = Modifier,
    animationState: MutableState<AnimationState>? = null,
    loops: Int = 0,
    playAnim: Boolean = true,
    clearsAfterStop: Boolean? = null,
    onFinished: (() -> Unit)? = null,
) {
    Box(modifier)
    LaunchedEffect(assetPath, playAnim) {
        if (playAnim && !assetPath.isNullOrEmpty()) {
            animationState?.value = AnimationState.End
            onFinished?.invoke()
        }
    }
}
