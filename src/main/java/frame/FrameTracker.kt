package frame

import android.view.Choreographer
import log.Logger

/**
 * Samples the main thread's frames after a reset: it counts SAMPLE_FRAMES frames, how many of them
 * came late (over one 60 Hz frame apart), and logs the result. The home screen resets it each time
 * its window gains focus.
 */
class FrameTracker private constructor() : Choreographer.FrameCallback {
    private var lastFrameNanos = 0L
    private var running = false

    var frameCount = 0
        private set
    var jankyCount = 0
        private set

    /**
     * Starts a new sample from the next frame. Must be called on a thread with a looper (the main
     * thread).
     */
    fun reset() {
        frameCount = 0
        jankyCount = 0
        lastFrameNanos = 0L
        if (!running) {
            running = true
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (lastFrameNanos != 0L) {
            frameCount++
            if (frameTimeNanos - lastFrameNanos > FRAME_NANOS) {
                jankyCount++
            }
        }
        lastFrameNanos = frameTimeNanos
        if (frameCount < SAMPLE_FRAMES) {
            Choreographer.getInstance().postFrameCallback(this)
        } else {
            running = false
            Logger.info(TAG, "frames:$frameCount janky:$jankyCount")
        }
    }

    companion object {
        private const val TAG = "FrameTracker"
        private const val FRAME_NANOS = 16_666_667L
        private const val SAMPLE_FRAMES = 120
        private val instance = FrameTracker()

        @JvmStatic
        fun getInstance(): FrameTracker = instance
    }
}
