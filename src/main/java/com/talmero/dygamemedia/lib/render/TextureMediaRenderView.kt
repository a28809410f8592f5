/*
 * Lets one renderer built on the texture-based view be driven through the MediaRenderer interface,
 * mirroring the surface-based view call for call. Lifecycle and frame-listener calls are logged
 * and then passed to the inherited renderer methods. The geometry accessors map directly onto the
 * View properties scaleX, scaleY, translationX, translationY, width and height.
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
import com.dy.fenriria.render.TextureViewRenderer

class TextureMediaRenderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : TextureViewRenderer(context, attributeSet), MediaRenderer {

    override fun addEglRenderFrameListener(
        frameListener: EglRenderer.FrameListener?,
        scale: Float
    ) {
        Logger.log(TAG, "addEglRenderFrameListener frameListener=$frameListener scale=$scale", 71, "_TextureMediaRenderView.kt")
        // A null listener is logged but never registered.
        frameListener?.let {
            addFrameListener(frameListener, scale)
        }
    }

    override fun initRender(shareContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
        Logger.log(TAG, "initRender", 28, "_TextureMediaRenderView.kt")
        super.init(shareContext, rendererEvents)
    }

    override fun prohibitFpsReduction() {
        Logger.log(TAG, "prohibitFpsReduction", 33, "_TextureMediaRenderView.kt")
        // Delegates to the inherited disableFpsReduction after logging the call.
        super.disableFpsReduction()
    }

    override fun removeEglRenderFrameListener(frameListener: EglRenderer.FrameListener?) {
        Logger.log(TAG, "removeEglRenderFrameListener frameListener=$frameListener", 78, "_TextureMediaRenderView.kt")
        // A null listener is skipped, so removeFrameListener never receives null.
        frameListener?.let {
            removeFrameListener(frameListener)
        }
    }

    override fun releaseRender() {
        Logger.log(TAG, "releaseRender", 38, "_TextureMediaRenderView.kt")
        super.release()
    }

    /**
     * The renderer is itself the View, so callers can attach this object directly.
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
     * Like height, this reads 0 before the first layout pass.
     */
    override fun getViewWidth(): Int {
        return width
    }

    /**
     * Declared without override, so it is not reachable through a MediaRenderer reference, only
     * through this class's type.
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
        private const val TAG = "TextureMediaRenderView"
    }

}
