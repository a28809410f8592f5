package render

import android.view.View
import com.dy.fenriria.base.EglBase
import com.dy.fenriria.render.EglRenderer
import com.dy.fenriria.render.RendererCommon

/**
 * A view the game stream is drawn into (SurfaceMediaRenderView / TextureMediaRenderView), made by
 * RendererFactory for MediaView and handed to FenriRiaApiWrapper.
 */
interface MediaRenderer {
    fun initRender(shareContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?)
    fun prohibitFpsReduction()
    fun addEglRenderFrameListener(frameListener: EglRenderer.FrameListener?, scale: Float)
    fun removeEglRenderFrameListener(frameListener: EglRenderer.FrameListener?)
    fun releaseRender()
    fun getMediaRenderView(): View

    /** Makes the render view visible so the stream can be seen. */
    fun show() {
        getMediaRenderView().visibility = View.VISIBLE
    }

    /** Hides the render view while the stream is paused. */
    fun pause() {
        getMediaRenderView().visibility = View.INVISIBLE
    }

    fun setViewScaleX(scale: Float)
    fun setViewScaleY(scale: Float)
    fun getViewScaleX(): Float
    fun getViewWidth(): Int
    fun getViewHeight(): Int
    fun getViewTranslationX(): Float
    fun getViewTranslationY(): Float
    fun setViewTranslationX(translation: Float)
    fun setViewTranslationY(translation: Float)
}
