/*
 * Keeps the surface the player draws into and sizes the view from the video. The texture listener
 * forwards the texture's lifecycle to every registered callback, and the holder wraps the current
 * texture in one Surface, made on first request and shared until the texture is replaced or
 * destroyed. The setters only store values and request a layout, and onMeasure derives the size
 * from the stored values.
 */
package com.talmero.pcgo.liveview.player.ijk

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live player's RenderView on a TextureView. The video keeps its aspect ratio (with the
 * sample aspect ratio applied) by the mode of setAspectRatio: 0 fit inside, 1 fill (crop),
 * 2 video size, 3 match the parent. setVideoRotation turns the view (0 or 90 degrees).
 */
class TextureRenderView(context: Context) : TextureView(context), RenderView {

    /**
     * A copy-on-write list lets callbacks be added while the listener is looping over them.
     */
    private val callbacks = CopyOnWriteArrayList<RenderView.RenderCallback>()
    private var videoWidth = 0
    private var videoHeight = 0
    private var videoSarNum = 0
    private var videoSarDen = 0
    private var videoRotation = 0
    private var aspectRatio = 0
    /**
     * Made lazily by openSurface, forgotten when a new texture arrives, and released when the
     * texture is destroyed.
     */
    private var surface: Surface? = null

    private val holder = object : RenderView.SurfaceHolder {
        override val surfaceTexture: SurfaceTexture?
            get() = this@TextureRenderView.surfaceTexture

        override fun bindToMediaPlayer(mp: IMediaPlayer?) {
            mp?.setSurface(openSurface())
        }

        override fun openSurface(): Surface? {
            // This is null until the texture is available, so bindToMediaPlayer then hands
            // setSurface a null.
            val texture = this@TextureRenderView.surfaceTexture ?: return null
            if (surface == null) {
                surface = Surface(texture)
            }
            return surface
        }
    }

    init {
        surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                // Forgets any Surface made for an earlier texture, so openSurface wraps this one.
                surface = null
                for (callback in callbacks) {
                    callback.onSurfaceCreated(holder, width, height)
                }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
                for (callback in callbacks) {
                    // The format is always reported as 0.
                    callback.onSurfaceChanged(holder, 0, width, height)
                }
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                for (callback in callbacks) {
                    callback.onSurfaceDestroyed(holder)
                }
                // The Surface is released only after the callbacks have run, so they can still
                // detach the player from it; returning true lets TextureView release the texture.
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            }
        }
    }

    override fun getView(): View = this

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        // Non-positive sizes are ignored, and the last valid size is kept.
        if (videoWidth > 0 && videoHeight > 0) {
            this.videoWidth = videoWidth
            this.videoHeight = videoHeight
            requestLayout()
        }
    }

    override fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            this.videoSarNum = videoSarNum
            this.videoSarDen = videoSarDen
            requestLayout()
        }
    }

    override fun addRenderCallback(callback: RenderView.RenderCallback) {
        callbacks.add(callback)
        val texture = surfaceTexture
        // A surface that already exists is reported to a late callback at once.
        if (texture != null) {
            // If the view has not been laid out yet, width and height are still 0 here.
            callback.onSurfaceCreated(holder, width, height)
        }
    }

    fun setAspectRatio(aspectRatio: Int) {
        this.aspectRatio = aspectRatio
        requestLayout()
    }

    fun setVideoRotation(degree: Int) {
        if (degree != videoRotation) {
            videoRotation = degree
            // View rotation turns the drawing about the view's centre; onMeasure swaps the measure
            // specs to match.
            rotation = degree.toFloat()
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var wSpec = widthMeasureSpec
        var hSpec = heightMeasureSpec
        // At 90 or 270 degrees the parent's width and height are swapped, so the size is computed
        // in the video's own orientation before it is turned.
        if (videoRotation == 90 || videoRotation == 270) {
            wSpec = heightMeasureSpec
            hSpec = widthMeasureSpec
        }
        // getDefaultSize uses the spec's size unless the spec is UNSPECIFIED, and then the video
        // size; mode 3 keeps these values.
        var width = View.getDefaultSize(videoWidth, wSpec)
        var height = View.getDefaultSize(videoHeight, hSpec)
        if (aspectRatio != 3 && videoWidth > 0 && videoHeight > 0) {
            val parentWidth = MeasureSpec.getSize(wSpec)
            val parentHeight = MeasureSpec.getSize(hSpec)
            var videoRatio = videoWidth.toFloat() / videoHeight
            if (videoSarNum > 0 && videoSarDen > 0) {
                // For example, 720x576 with a sample ratio of 16/15 gives 1.25 × 16/15 ≈ 1.333.
                videoRatio = videoRatio * videoSarNum / videoSarDen
            }
            when (aspectRatio) {
                2 -> {
                    // Mode 2 uses the video size capped by the parent: 1280x720 in a 1080x1920
                    // parent gives 1080x720, so the ratio is not kept once it is capped.
                    width = minOf((videoHeight * videoRatio).toInt(), parentWidth)
                    height = minOf(videoHeight, parentHeight)
                }
                else -> {
                    // maxOf guards against dividing by a parent height of 0.
                    val parentRatio = parentWidth.toFloat() / maxOf(parentHeight, 1)
                    // Mode 0 fits the video inside the parent; mode 1 fills it, cropping the rest.
                    val widthBound = if (aspectRatio == 1) videoRatio < parentRatio else videoRatio > parentRatio
                    if (widthBound) {
                        width = parentWidth
                        height = (parentWidth / videoRatio).toInt()
                    } else {
                        height = parentHeight
                        width = (parentHeight * videoRatio).toInt()
                    }
                }
            }
        }
        setMeasuredDimension(width, height)
    }
}
