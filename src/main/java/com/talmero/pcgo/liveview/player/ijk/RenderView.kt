package com.talmero.pcgo.liveview.player.ijk

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * A view the live player draws into: it takes the video size and sample aspect ratio, and tells
 * its callbacks when its surface is created, changed or destroyed.
 */
interface RenderView {
    fun getView(): View

    fun setVideoSize(videoWidth: Int, videoHeight: Int)

    fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int)

    fun addRenderCallback(callback: RenderCallback)

    /** The render view's surface, as handed to the callbacks. */
    interface SurfaceHolder {
        val surfaceTexture: SurfaceTexture?

        fun bindToMediaPlayer(mp: IMediaPlayer?)

        fun openSurface(): Surface?
    }

    interface RenderCallback {
        fun onSurfaceCreated(holder: SurfaceHolder, width: Int, height: Int)

        fun onSurfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int)

        fun onSurfaceDestroyed(holder: SurfaceHolder)
    }
}
