/*
 * Works out how to fit a video frame into a canvas following an ImageView.ScaleType.
 * applyScaleType writes the result into the public fields, and reset restores an unscaled,
 * unshifted state. scaleX and scaleY multiply the video size. The offsets place the scaled video's
 * top-left corner in canvas coordinates. maxScale records the uniform factor chosen, and fitWidth
 * tells whether the width fills the canvas.
 */
package app.ui.layout

import android.widget.ImageView
import kotlin.math.max

/**
 * 视频变换助理
 */
class VideoScaleHelper {

    /**
     * Offsets can be negative when the scaled video is larger than the canvas and is cropped.
     */
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var maxScale: Float = 1f
    var fitWidth = false


    fun applyScaleType(
        canvasWidth: Float,
        canvasHeight: Float,
        videoWidth: Float,
        videoHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        // Any zero size returns before reset, so the fields keep their previous values; this also
        // avoids dividing by zero.
        if (canvasWidth == 0f || canvasHeight == 0f || videoWidth == 0f || videoHeight == 0f) {
            return
        }
        // Resetting first means that fields a branch does not set stay at identity values.
        reset()

        //几个简单的尺寸计算
        val dx = (canvasWidth - videoWidth) / 2
        val dy = (canvasHeight - videoHeight) / 2
        val videoRatio = videoWidth / videoHeight
        val canvasRatio = canvasWidth / canvasHeight
        val sy = canvasHeight / videoHeight
        val sx = canvasWidth / videoWidth

        when (scaleType) {
            // CENTER never scales; a video larger than the canvas gets negative offsets.
            ImageView.ScaleType.CENTER -> {
                offsetX = dx
                offsetY = dy
            }

            ImageView.ScaleType.CENTER_CROP -> {
                // For example, with a 1000x500 canvas and a 400x100 video, sy is 5 and the scaled
                // width is 2000. offsetX becomes (1000-2000)/2 = -500, so the height fills exactly
                // and the sides are cropped.
                if (videoRatio > canvasRatio) {
                    maxScale = sy
                    fitWidth = false
                    scaleX = sy
                    scaleY = sy
                    offsetX = (canvasWidth - videoWidth * sy) / 2
                } else {
                    maxScale = sx
                    fitWidth = true
                    scaleX = sx
                    scaleY = sx
                    offsetY = (canvasHeight - videoHeight * sx) / 2
                }
            }

            ImageView.ScaleType.CENTER_INSIDE -> {
                // A video strictly smaller in both dimensions is drawn unscaled and centered.
                // Otherwise it falls back to the same fit as FIT_CENTER.
                if (videoWidth < canvasWidth && videoHeight < canvasHeight) {
                    offsetX = dx
                    offsetY = dy
                } else {
                    if (videoRatio > canvasRatio) {
                        maxScale = sx
                        fitWidth = true
                        scaleX = sx
                        scaleY = sx
                        offsetY = (canvasHeight - videoHeight * sx) / 2
                    } else {
                        maxScale = sy
                        fitWidth = false
                        scaleX = sy
                        scaleY = sy
                        offsetX = (canvasWidth - videoWidth * sy) / 2
                    }
                }
            }

            ImageView.ScaleType.FIT_CENTER -> {
                // With the same 1000x500 canvas and 400x100 video, sx is 2.5 and the scaled height
                // is 250. offsetY becomes (500-250)/2 = 125, so the width fills and the video is
                // letterboxed.
                if (videoRatio > canvasRatio) {
                    maxScale = sx
                    fitWidth = true
                    scaleX = sx
                    scaleY = sx
                    offsetY = (canvasHeight - videoHeight * sx) / 2
                } else {
                    maxScale = sy
                    fitWidth = false
                    scaleX = sy
                    scaleY = sy
                    offsetX = (canvasWidth - videoWidth * sy) / 2
                }
            }

            // It uses the same fit as FIT_CENTER, but without offsets, so the video stays at the
            // top-left.
            ImageView.ScaleType.FIT_START -> {
                if (videoRatio > canvasRatio) {
                    maxScale = sx
                    fitWidth = true
                    scaleX = sx
                    scaleY = sx
                } else {
                    maxScale = sy
                    fitWidth = false
                    scaleX = sy
                    scaleY = sy
                }
            }

            // The whole leftover space goes before the video, aligning it to the bottom or the
            // right edge.
            ImageView.ScaleType.FIT_END -> {
                if (videoRatio > canvasRatio) {
                    maxScale = sx
                    fitWidth = true
                    scaleX = sx
                    scaleY = sx
                    offsetY = (canvasHeight - videoHeight * sx)
                } else {
                    maxScale = sy
                    fitWidth = false
                    scaleX = sy
                    scaleY = sy
                    offsetX = (canvasWidth - videoWidth * sy)
                }
            }

            ImageView.ScaleType.FIT_XY -> {
                // Each axis is stretched on its own, so aspect ratio is lost; maxScale is the
                // larger factor, and fitWidth is true when sx is larger.
                maxScale = max(sx, sy)
                fitWidth = sx > sy
                scaleX = sx
                scaleY = sy
            }

            else -> {
                // Any other scale type, such as MATRIX, scales uniformly to the canvas width with
                // no offset.
                maxScale = sx
                fitWidth = true
                scaleX = sx
                scaleY = sx
            }
        }
    }


    fun reset() {
        offsetX = 0f
        offsetY = 0f
        scaleX = 1f
        scaleY = 1f
        maxScale = 1f
        fitWidth = false
    }
}
