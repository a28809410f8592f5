/*
 * Holds an image URL, a target width and height, and a resize mode that carries its lowercase
 * string value.
 */
package app.image

data class ResizeImageBean @JvmOverloads constructor(
    val url: String,
    val width: Int,
    val height: Int,
    val mode: ResizeMode
) {
    enum class ResizeMode(val value: String) {

        LFIT("lfit"),

        MFIT("mfit"),

        FILL("fill"),

        PAD("pad"),

        FIXED("fixed")
    }
}
