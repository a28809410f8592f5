/*
 * Lets one renderer built on the surface-based view be driven through the MediaRenderer interface.
 * Lifecycle and frame-listener calls are logged and then handed to the inherited renderer methods.
 * The geometry getters and setters read or write the standard View properties, so callers move and
 * scale the view without knowing its concrete type.
 */
package com.talmero.dygamemedia.lib.render

import log.Logger
import render.MediaRenderer
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dy.fenriria.base.EglBase
import com.dy.fenriria.render.EglRenderer
import com.dy.fenriria.render.RendererCommon
import com.dy.fenriria.render.SurfaceViewRenderer

class SurfaceMediaRenderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : SurfaceViewRenderer(context, attributeSet), MediaRenderer {

    override fun addEglRenderFrameListener(
        frameListener: EglRenderer.FrameListener?,
        scale: Float
    ) {
        Logger.log(TAG, "addEglRenderFrameListener frameListener=$frameListener scale=$scale", 71, "_SurfaceMediaRenderView.kt")
        // A null listener is logged but not registered, so no null reaches addFrameListener.
        frameListener?.let {
            addFrameListener(frameListener, scale)
        }
    }


    override fun prohibitFpsReduction() {
        Logger.log(TAG, "prohibitFpsReduction", 33, "_SurfaceMediaRenderView.kt")
        // Delegates to the inherited disableFpsReduction and logs the call first.
        super.disableFpsReduction()
    }

    override fun initRender(shareContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
        Logger.log(TAG, "initRender", 28, "_SurfaceMediaRenderView.kt")
        super.init(shareContext, rendererEvents)
    }


    override fun removeEglRenderFrameListener(frameListener: EglRenderer.FrameListener?) {
        Logger.log(TAG, "removeEglRenderFrameListener frameListener=$frameListener", 78, "_SurfaceMediaRenderView.kt")
        // A null listener is skipped, matching the add path.
        frameListener?.let {
            removeFrameListener(frameListener)
        }
    }

    override fun releaseRender() {
        Logger.log(TAG, "releaseRender", 38, "_SurfaceMediaRenderView.kt")
        super.release()
    }


    /**
     * Returns itself because this object is both the renderer and the View that callers put into a
     * layout.
     */
    override fun getMediaRenderView(): View {
        return this
    }

    override fun setViewScaleX(scale: Float) {
        scaleX = scale
    }

    override fun getViewScaleX(): Float {
        return scaleX
    }

    /**
     * Like height, this is 0 until the view has been laid out.
     */
    override fun getViewWidth(): Int {
        return width
    }

    /**
     * Declared without override, so it is reachable only through this class's type and not through
     * a MediaRenderer reference.
     */
    fun getViewScaleY(): Float {
        return scaleY
    }

    override fun getViewHeight(): Int {
        return height
    }

    override fun getViewTranslationX(): Float {
        return translationX
    }

    override fun getViewTranslationY(): Float {
        return translationY
    }

    override fun setViewScaleY(scale: Float) {
        scaleY = scale
    }

    override fun setViewTranslationX(translation: Float) {
        translationX = translation
    }

    override fun setViewTranslationY(translation: Float) {
        translationY = translation
    }

    companion object {
        /**
         * Log tag for every logged call in this class.
         */
        private const val TAG = "SurfaceMediaRenderView"
    }

}
