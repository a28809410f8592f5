/*
 * Keeps the bitmaps one key group needs for drawing and hands them to painters through
 * KeyBitmapProvider. loadGraphics gathers the image URLs of the key model and its children into
 * pendingUrls. It then recycles cached bitmaps outside that set and starts one download job on the
 * main scope. downloadGraphics fetches each uncached URL with Glide on the IO dispatcher and
 * stores a copy in bitmapCache, and then the callback from setCallback runs. The cache and URL set
 * are changed only from main-scope coroutines.
 */
package app.eltania.painter

import android.content.Context
import android.graphics.Bitmap
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.KeySizeUtils
import log.Logger
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import pelbevio.nano.Gameconfig
import java.util.concurrent.ExecutionException

class GroupGraphicsEngine(
    private val context: Context,
    private val keyModelIndex: Int
) : KeyBitmapProvider {

    companion object {
        const val MAX_CACHE = 8
        fun getCacheSize() = touchBallSize

        // The text under a key image is placed by the image size, which the painters call so.
        fun getGraphicsSize() = touchBallSize

        fun baseSize() = touchBallSize

        // 触摸点的尺寸
        val touchBallSize = (0.62 * KeySizeUtils.getScaledKeySize(9)).toInt()
    }

    /**
     * Holds the URLs the current key model needs. Eviction and downloads are both driven from this
     * set.
     */
    private val pendingUrls = mutableSetOf<String>() // 获取的所有图片地址
    private val bitmapCache = mutableMapOf<String, Bitmap>()
    private var onGraphicsLoaded: (() -> Unit)? = null
    private var loadJob: Job? = null

    private val scope = MainScope()

    override fun getKeyBitmap(keyModel: Gameconfig.KeyModel): Bitmap? {
        val absolutePath = GameKeyInternalService.keyMapper.getGraphicsUrl(keyModel)
        // Gives null when the path is missing, the cached bitmap was recycled, or the download has
        // not finished yet.
        if (absolutePath.isNullOrEmpty() || bitmapCache[absolutePath]?.isRecycled == true) {
            return null
        }
        return bitmapCache[absolutePath]
    }

    suspend fun downloadGraphics() = supervisorScope {
        pendingUrls.forEach {
            // A URL already in the cache is not fetched again after a reload.
            if (bitmapCache[it] != null) {
                return@forEach
            }
            // Each URL is a child of supervisorScope, so one failing download does not cancel the
            // others. downloadGraphics returns only when all of them end.
            launch {
                try {
                    // get() blocks, hence the IO dispatcher. The cache keeps a copy, so the target
                    // can be cleared; the cache itself is only touched on the main thread.
                    val bitmap = withContext(Dispatchers.IO) {
                        val target = Glide.with(context).asBitmap().load(it)
                            .submit(getCacheSize(), getCacheSize())
                        try {
                            target.get().let { b -> b.copy(b.config, false) }
                        } finally {
                            Glide.with(context).clear(target)
                        }
                    }
                    Logger.debug("GroupGraphicsEngine", "downloadGraphics success url=$it, bitmap=$bitmap")
                    // Runs after withContext has switched back to the caller's dispatcher, so the
                    // write happens on the main thread.
                    bitmapCache[it] = bitmap
                } catch (e: ExecutionException) {
                    Logger.error("GroupGraphicsEngine", "downloadGraphics error", e)
                }
            }
        }
    }

    fun addUrl(item: Gameconfig.KeyModel) {
        val absolutePath = GameKeyInternalService.keyMapper.getGraphicsUrl(item)
        if (!absolutePath.isNullOrEmpty()) {
            pendingUrls.add(absolutePath.toString())
        }
    }

    /**
     * 加载触摸点的资源
     */
    fun loadGraphics() {
        // 加载图片
        val keyModel = GameKeyInternalService.sessionData.getKeyModel(keyModelIndex)
        // A missing model clears every bitmap and cancels pending downloads.
        if (keyModel == null) {
            release()
            return
        }

        Logger.info("GroupGraphicsEngine", "loadGraphics index=$keyModelIndex")
        // The set is rebuilt from scratch, so URLs of removed child keys drop out and their
        // bitmaps are evicted below.
        pendingUrls.clear()
        addUrl(keyModel)
        keyModel.childKeymodel.forEach {
            addUrl(it)
        }

        // 释放掉多余的图片
        val iterator = bitmapCache.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (pendingUrls.contains(next.key)) {
                continue
            }
            // Removing the entry before recycling means getKeyBitmap never hands out the freed
            // bitmap.
            iterator.remove()
            next.value.recycle()
        }

        // Cancelling the previous job stops a stale load from firing the callback after a newer
        // one.
        loadJob?.cancel()
        loadJob = scope.launch {
            // 下载图片
            downloadGraphics()
            Logger.info(
                "GroupGraphicsEngine",
                "download all graphics end urlSize=${pendingUrls.size}, bitmapSize=${bitmapCache.size}"
            )
            // Fires even when some downloads failed. Those keys then get null from getKeyBitmap.
            onGraphicsLoaded?.invoke()
        }
    }

    fun release() {
        Logger.info("GroupGraphicsEngine", "release")

        bitmapCache.forEach {
            it.value.recycle()
        }
        bitmapCache.clear()
        pendingUrls.clear()
        // cancelChildren leaves the scope usable, so a later loadGraphics can launch again.
        scope.coroutineContext.cancelChildren()
    }

    fun setCallback(callback: () -> Unit) {
        // Replaces any earlier callback.
        this.onGraphicsLoaded = callback
    }

}
