/*
 * Replaces DownsampleStrategy's public static fields by reflection with the shared instances from
 * DownsampleStrategies. It then replaces one more field with a new in-memory Option keyed to the
 * downsample strategy and defaulting to DownsampleStrategy.DEFAULT. fix only calls fixDownsampler,
 * which logs success, or on any exception logs failure and passes the exception to
 * AppLogger.crashIfDebug.
 */
package app.glide.downsample

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

import app.config3.AppLogger
import log.Logger

import com.bumptech.glide.load.Option

import java.lang.reflect.Field

object GlideDownsampleFixer {
    fun fix() {
        fixDownsampler()
    }

    fun fixDownsampler() {
        // Fields are looked up and set one at a time, so a failure at any step stops there and
        // leaves the earlier fields already replaced.
        try {
            val atLeastField = DownsampleStrategy::class.java.getField("a")
            setStaticField(atLeastField, DownsampleStrategies.atLeast)
            val atMostField = DownsampleStrategy::class.java.getField("b")
            setStaticField(atMostField, DownsampleStrategies.atMost)
            val centerInsideField = DownsampleStrategy::class.java.getField("d")
            setStaticField(centerInsideField, DownsampleStrategies.centerInside)
            val fitCenterField = DownsampleStrategy::class.java.getField("c")
            setStaticField(fitCenterField, DownsampleStrategies.FIT_CENTER)
            val centerOutsideField = DownsampleStrategy::class.java.getField("e")
            setStaticField(centerOutsideField, DownsampleStrategies.centerOutside)
            val defaultField = DownsampleStrategy::class.java.getField("g")
            setStaticField(defaultField, DownsampleStrategies.defaultStrategy)
            val noneField = DownsampleStrategy::class.java.getField("f")
            setStaticField(noneField, DownsampleStrategies.none)
            val optionField = DownsampleStrategy::class.java.getField("h")
            // The option is built after the strategy fields are set, and its default is read from
            // DownsampleStrategy.DEFAULT at that moment.
            val saved = Option.memory(
                "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                DownsampleStrategy.DEFAULT,
            )
            setStaticField(optionField, saved)
            Logger.info("GlideIssueFixForV4", "fixDownsampler success", 36, "_GlideIssueFixForV4.kt")
        } catch (e: Exception) {
            Logger.e("GlideIssueFixForV4", "fixDownsampler fail: 请在proguard中keep glide Downsampler ", 38, "_GlideIssueFixForV4.kt")
            AppLogger.crashIfDebug(e, "")
        }
    }

    /**
     * Callers must handle IllegalAccessException. fixDownsampler catches it along with any other
     * exception.
     */
    @Throws(IllegalAccessException::class)
    fun setStaticField(field: Field, newValue: Any?) {
        field.isAccessible = true
        field.set(DownsampleStrategy::class.java, newValue)
    }
}
