/*
 * A data class holding an SVGA source url, so models with equal urls are equal.
 */
package svga.glide

data class SvgaModel(val url: String) {
    override fun toString() = "SVGAModel(url=$url)"
}
