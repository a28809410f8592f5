/*
 * Wraps a decoded SVGA entity as a Glide resource that reports a fixed 1 MiB size and clears the
 * entity on recycle.
 */
package svga.glide

import com.bumptech.glide.load.engine.Resource
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaDrawableResource(val entity: SVGAVideoEntity) : Resource<SVGAVideoEntity> {
    override fun getResourceClass() = SVGAVideoEntity::class.java

    override fun get() = entity

    override fun getSize() = 1024 * 1024

    override fun recycle() {
        entity.clear()
    }
}
