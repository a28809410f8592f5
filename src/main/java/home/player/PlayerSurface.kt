/*
 * Shows a Media3 Player's video output inside Compose. A surfaceType of 1 uses a
 * SurfaceView-backed AndroidExternalSurface, 2 uses a TextureView-backed
 * AndroidEmbeddedExternalSurface, and any other value throws IllegalArgumentException. Both
 * surface kinds share one remembered onInit block that gives each new Surface to setVideoSurface
 * and clears it with null when that surface is destroyed.
 */
package home.player

import android.view.Surface
import androidx.compose.foundation.AndroidEmbeddedExternalSurface
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.common.Player

@Composable
fun PlayerSurface(
        player: Player,
        surfaceType: Int,
        modifier: Modifier = Modifier,
) {
    val setSurface: (Surface) -> Unit = player::setVideoSurface

    val clearSurface: () -> Unit = { player.setVideoSurface(null) }

    val onSurfaceInitialized =
            remember(setSurface, clearSurface) {
                // The block only registers an onSurface callback. The player is attached when a
                // surface becomes available, so a surface that is recreated later is attached
                // again.
                val initSurface: AndroidExternalSurfaceScope.() -> Unit = {
                    onSurface { surface, _, _ ->
                        setSurface(surface)

                        // Clearing on destroy stops the player from holding a Surface that no
                        // longer exists.
                        surface.onDestroyed { clearSurface() }
                    }
                }
                initSurface
            }

    when (surfaceType) {
        // SurfaceView backed surface
        1 -> {
            AndroidExternalSurface(modifier = modifier, onInit = onSurfaceInitialized)
        }
        // TextureView backed surface
        2 -> {
            AndroidEmbeddedExternalSurface(modifier = modifier, onInit = onSurfaceInitialized)
        }
        else -> {
            throw IllegalArgumentException("Unrecognized surface type: $surfaceType")
        }
    }
}
