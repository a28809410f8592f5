/*
 * Supplies Glide DownsampleStrategy subclasses that turn source and requested sizes into a scale
 * factor and a sample-size rounding mode, with one shared instance of each in the companion
 * object. For positive sizes no strategy returns more than 1, so none of them upscales. AtLeast
 * and AtMost snap to powers of two, the fit and center ones use exact ratios, and CenterInside
 * reads through to whatever DownsampleStrategy.FIT_CENTER holds when called. GlideDownsampleFixer
 * writes the companion instances into DownsampleStrategy's static fields.
 */
package app.glide.downsample

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.SampleSizeRounding
import kotlin.math.ceil
import kotlin.math.max

internal class DownsampleStrategies {
    class AtLeastStrategy : DownsampleStrategy() {
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): Float {
            // Integer division truncates each quotient before the smaller is taken, so 4000x3000
            // with request 500x500 gives min(6, 8) = 6.
            val maxIntegerFactor = minOf(
                (sourceHeight / requestedHeight).toFloat(),
                (sourceWidth / requestedWidth).toFloat(),
            )
            // A request larger than the source on either axis makes a quotient 0, which returns 1.
            return if (maxIntegerFactor < 1f) {
                if (maxIntegerFactor == 0f) 1f else maxIntegerFactor
            } else {
                // Rounding down to a power of two keeps the output at least the request size: 6
                // becomes 4, so the factor is 0.25 and the result is 1000x750.
                1f / Integer.highestOneBit(maxIntegerFactor.toInt())
            }
        }

        override fun getSampleSizeRounding(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): SampleSizeRounding {
            // QUALITY tells Glide to prefer the larger output when it rounds the sample size.
            return SampleSizeRounding.QUALITY
        }
    }

    class AtMostStrategy : DownsampleStrategy() {
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): Float {
            // The larger ratio makes both sides end at or below the request, so 1000x800 into
            // 300x300 gives 3.33, which ceil makes 4.
            val exactScaleFactor = maxOf(
                sourceHeight.toFloat() / requestedHeight,
                sourceWidth.toFloat() / requestedWidth,
            )
            val roundedUpFactor = ceil(exactScaleFactor.toDouble()).toInt()
            // Round the sample size up to the next power of two.
            val powerOfTwoSampleSize = max(1.0, Integer.highestOneBit(roundedUpFactor).toDouble()).toInt()
            // Doubling only when the highest bit is below the rounded factor gives the smallest
            // power of two at or above it: 4 stays 4 (factor 0.25, 250x200), while 3 goes to 2 and
            // then to 4.
            val sampleSize = powerOfTwoSampleSize shl (if (powerOfTwoSampleSize < roundedUpFactor) 1 else 0)
            // Sources at or below the request, or of zero size, end at sample size 1 and factor 1.
            return minOf(1f, 1f / sampleSize)
        }

        override fun getSampleSizeRounding(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): SampleSizeRounding {
            return SampleSizeRounding.MEMORY
        }
    }

    class FitCenterStrategy : DownsampleStrategy() {
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): Float {
            // Ratios are request over source, and the smaller one fits the whole image inside the
            // request, so 1000x800 into 500x500 gives 0.5 and a 500x400 result.
            val widthPercentage = requestedWidth / sourceWidth.toFloat()
            val heightPercentage = requestedHeight / sourceHeight.toFloat()
            val minPercentage = minOf(widthPercentage.toDouble(), heightPercentage.toDouble()).toFloat()
            // Zero, as from a zero requested side, gives 1, and a smaller source such as 200x100
            // into 500x500 gets 2.5, which is capped to 1.
            return if (minPercentage == 0f) {
                1f
            } else {
                minPercentage
                    .coerceAtMost(1f)
            }
        }

        override fun getSampleSizeRounding(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): SampleSizeRounding {
            return SampleSizeRounding.MEMORY
        }
    }

    class CenterInsideStrategy : DownsampleStrategy() {
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): Float {
            // This is the FIT_CENTER field on Glide's class, not the companion's, so the result
            // follows whatever that field holds at call time.
            return minOf(
                1.0,
                DownsampleStrategy.FIT_CENTER.getScaleFactor(
                    sourceWidth,
                    sourceHeight,
                    requestedWidth,
                    requestedHeight,
                ).toDouble(),
            ).toFloat()
        }

        override fun getSampleSizeRounding(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): SampleSizeRounding {
            val scaleFactor = getScaleFactor(
                sourceWidth,
                sourceHeight,
                requestedWidth,
                requestedHeight,
            )
            // A factor of 1 uses QUALITY. Otherwise FIT_CENTER's rounding for the same sizes is
            // used, after its scale factor was already computed a second time above.
            return if (scaleFactor == 1f) {
                SampleSizeRounding.QUALITY
            } else {
                DownsampleStrategy.FIT_CENTER.getSampleSizeRounding(
                    sourceWidth,
                    sourceHeight,
                    requestedWidth,
                    requestedHeight,
                )
            }
        }
    }

    class CenterOutsideStrategy : DownsampleStrategy() {
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): Float {
            // This takes the larger ratio so the image covers the target, so 1000x800 with request
            // 500x500 gives 0.625. Values above 1 are capped, and zero gives 1.
            val widthPercentage = requestedWidth / sourceWidth.toFloat()
            val heightPercentage = requestedHeight / sourceHeight.toFloat()
            // minPercentage holds the larger ratio despite its name.
            val minPercentage = maxOf(
                widthPercentage.toDouble(),
                heightPercentage.toDouble(),
            ).toFloat()

            return if (minPercentage == 0f) 1f else minOf(1f, minPercentage)
        }

        override fun getSampleSizeRounding(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): SampleSizeRounding {
            return SampleSizeRounding.MEMORY
        }
    }

    class NoneStrategy : DownsampleStrategy() {
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): Float {
            return 1f
        }

        override fun getSampleSizeRounding(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): SampleSizeRounding {
            return SampleSizeRounding.QUALITY
        }
    }

    class DefaultStrategy : DownsampleStrategy() {
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): Float {
            // These ratios are source over request, so 1000x800 with request 500x500 gives
            // min(1.6, 2.0) = 1.6, and 1/1.6 = 0.625 yields 625x500, which covers the request.
            val heightPercentage = sourceHeight.toFloat() / requestedHeight
            val widthPercentage = sourceWidth.toFloat() / requestedWidth
            val minPercentage = minOf(
                heightPercentage,
                widthPercentage
            )
            // Sources smaller than the request are not upscaled.
            return if (minPercentage < 1f) {
                1f
            } else {
                1f / minPercentage
            }
        }

        override fun getSampleSizeRounding(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int,
        ): SampleSizeRounding {
            return SampleSizeRounding.MEMORY
        }
    }

    /**
     * Shared stateless instances that GlideDownsampleFixer writes into DownsampleStrategy's static
     * fields.
     */
    companion object {
        val atLeast = AtLeastStrategy()

        val atMost = AtMostStrategy()

        val FIT_CENTER = FitCenterStrategy()

        val centerInside = CenterInsideStrategy()
        val centerOutside = CenterOutsideStrategy()

        val defaultStrategy = DefaultStrategy()
        val none = NoneStrategy()
    }
}
