package block

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import log.Logger

/**
 * Watches the main thread from a daemon thread: every check interval it posts a mark to the main
 * looper; when the mark has not run for the block threshold, the main thread's stack is logged once
 * for that block.
 */
object BlockMonitor {
    private const val TAG = "BlockMonitor"

    @Volatile
    private var watcher: Thread? = null

    @Volatile
    var lastMainTick: Long = 0L
        private set

    @Synchronized
    fun start(config: BlockConfig?) {
        if (watcher != null) return
        val cfg = config ?: object : BlockConfig {}
        val mainHandler = Handler(Looper.getMainLooper())
        lastMainTick = SystemClock.uptimeMillis()
        val tick = Runnable { lastMainTick = SystemClock.uptimeMillis() }
        watcher = Thread({
            var reported = false
            while (watcher === Thread.currentThread()) {
                mainHandler.post(tick)
                try {
                    Thread.sleep(cfg.getCheckIntervalMs())
                } catch (e: InterruptedException) {
                    return@Thread
                }
                val blocked = SystemClock.uptimeMillis() - lastMainTick
                if (blocked >= cfg.getBlockThresholdMs()) {
                    if (!reported) {
                        val stack = Looper.getMainLooper().thread.stackTrace.joinToString("\n\tat ")
                        Logger.warn(TAG, "main thread blocked ${blocked}ms\n\tat $stack")
                        reported = true
                    }
                } else {
                    reported = false
                }
            }
        }, "block-monitor").apply {
            isDaemon = true
        }
        watcher?.start()
    }

}
