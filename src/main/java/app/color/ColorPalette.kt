/*
 * Defines translucent white and black Compose colors whose alpha byte steps in roughly 5%
 * increments, then exposes a subset through the ColorPalette object. Each ColorPalette property
 * getter and getX function returns the current top-level value on every call, so the object holds
 * no state of its own.
 */
package app.color

import androidx.compose.ui.graphics.Color

/**
 * The top byte of each literal is the alpha and the low three bytes are the RGB; for example 0x0D
 * = 13, and 13/255 ≈ 5%, so white5 is pure white at about 5% opacity.
 */
val white5 = Color(0x0DFFFFFF)
val white10 = Color(0x1AFFFFFF)
val white15 = Color(0x26FFFFFF)
val white20 = Color(0x33FFFFFF)
val white25 = Color(0x40FFFFFF)
val white30 = Color(0x4CFFFFFF)
val white35 = Color(0x59FFFFFF)
var white40 = Color(0x66FFFFFF)
val white45 = Color(0x73FFFFFF)
val white50 = Color(0x7FFFFFFF)
val white60 = Color(0x99FFFFFF)
val white65 = Color(0xA6FFFFFF)
val white70 = Color(0xB3FFFFFF)
val white75 = Color(0xBFFFFFFF)
val white80 = Color(0xCCFFFFFF)
val white85 = Color(0xD9FFFFFF)
val white90 = Color(0xE6FFFFFF)
val white94 = Color(0xF2FFFFFF)
/**
 * These use the same alpha bytes as the white series with RGB 000000; for example black50 has
 * alpha 0x7F = 127, which is about 49.8%.
 */
val black5 = Color(0x0D000000)
val black10 = Color(0x1A000000)
val black15 = Color(0x26000000)
val black20 = Color(0x33000000)
val black25 = Color(0x40000000)
val black30 = Color(0x4C000000)
val black35 = Color(0x59000000)
val black40 = Color(0x66000000)
val black45 = Color(0x73000000)
val black50 = Color(0x7F000000)
val black60 = Color(0x99000000)
val black65 = Color(0xA6000000)
val black70 = Color(0xB3000000)
val black75 = Color(0xBF000000)
val black80 = Color(0xCC000000)
val black85 = Color(0xD9000000)
val black90 = Color(0xE6000000)
val black94 = Color(0xF2000000)

/**
 * The shades above under the names the Compose screens read them by, both as properties
 * (ColorPalette.white40) and as getters (ColorPalette.getWhite40()).
 */
object ColorPalette {
    // There is no getWhite30 function, so this getter keeps its default JVM name without a clash.
    val white30: Color get() = app.color.white30
    // The JvmName is needed because the default getter name getWhite40 would clash on the JVM with
    // the getWhite40() function below.
    @get:JvmName("white40Color") val white40: Color get() = app.color.white40
    @get:JvmName("white50Color") val white50: Color get() = app.color.white50
    val white80: Color get() = app.color.white80
    @get:JvmName("white90Color") val white90: Color get() = app.color.white90
    // This also returns white50. Its default getter name, getWhite50, would clash with
    // getWhite50(), so it is renamed.
    @get:JvmName("white50Alias") val White50: Color get() = app.color.white50
    val WHITE_50: Color get() = app.color.white50
    val black94: Color get() = app.color.black94
    // Without the rename, the getter for Black20 would be getBlack20 and would clash with the
    // getBlack20() function.
    @get:JvmName("black20Color") val Black20: Color get() = app.color.black20

    fun getWhite10(): Color = app.color.white10
    fun getWhite20(): Color = app.color.white20
    fun getWhite40(): Color = app.color.white40
    fun getWhite50(): Color = app.color.white50
    fun getWhite90(): Color = app.color.white90
    fun getBlack20(): Color = app.color.black20
    fun getBlack50(): Color = app.color.black50
}
