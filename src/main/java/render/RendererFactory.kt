package render

import android.content.Context
import com.talmero.dygamemedia.lib.render.SurfaceMediaRenderView
import com.talmero.dygamemedia.lib.render.TextureMediaRenderView

/**
 * Makes the render view for a render type: 1 draws into a TextureView, any other type into a
 * SurfaceView.
 */
object RendererFactory {
    const val RENDER_TYPE_SURFACE = 0
    const val RENDER_TYPE_TEXTURE = 1

    @JvmStatic
    fun create(renderType: Int, context: Context): MediaRenderer? {
        val renderer: MediaRenderer = if (renderType == RENDER_TYPE_TEXTURE) {
            TextureMediaRenderView(context)
        } else {
            SurfaceMediaRenderView(context)
        }
        renderer.initRender(null, null)
        return renderer
    }
}
