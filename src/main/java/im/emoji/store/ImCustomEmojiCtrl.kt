/*
 * Keeps the custom emoji catalogs in memory and makes sure each catalog's zip is downloaded and
 * unpacked into local storage. loadEmojiData throttles calls and prepares storage. It then fills
 * the list from the cached catalog response and afterwards asks the network through
 * checkEmojiUpdate. Both paths feed setDataAndCheckDownload, which replaces catalogList and starts
 * a download for every catalog whose stored version differs. Each download ends in
 * checkAllDownLoadFinish, which posts SUCCESS once every catalog has a folder, or FAIL on an
 * error. Callers watch loadState and read catalogList through the getters.
 */
package im.emoji.store

import androidx.lifecycle.MutableLiveData
import cache.CachePolicy
import com.talmero.pcgo.im.api.data.custom.CustomEmoji
import app.config3.AppInfo
import app.download4.DownloadListener2
import app.download4.DownloadTask
import app.im4.CustomEmojiCtrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest.QueryEmojiCatalogsRequest
import pelbevio.nano.ChatRoomExt
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ImCustomEmojiCtrl : CustomEmojiCtrl {

    /**
     * Values carried by loadState. LOADING and DOWNLOADING make loadEmojiCache and
     * checkEmojiUpdate return early, and FAIL stops unpacking and further state changes in
     * checkAllDownLoadFinish.
     */
    companion object {
        private const val LOAD_STATE_NO_CACHE = 0
        private const val LOAD_STATE_LOADING = 1
        private const val LOAD_STATE_EMPTY = 2
        private const val LOAD_STATE_DOWNLOADING = 3
        private const val LOAD_STATE_SUCCESS = 4
        private const val LOAD_STATE_FAIL = 5
    }

    /**
     * Serializes the state checks in the load paths with the updates made in setLoadState.
     */
    private val stateLock = ReentrantReadWriteLock()
    /**
     * Starts with no value, which none of the early-return checks match, so the first load always
     * runs.
     */
    private val loadState = MutableLiveData<Int>()
    /**
     * Latest state set through setLoadState, updated at once, while loadState is posted to the
     * main thread.
     */
    @Volatile
    private var currentLoadState: Int? = null

    /**
     * Millisecond time of the last loadEmojiData call; starting at 0 means the first call always
     * passes the 10 s check.
     */
    private var lastLoadTime = 0L

    private val catalogLock = ReentrantReadWriteLock()
    /**
     * Holds the catalogs in use. setDataAndCheckDownload empties and refills this same instance,
     * so the list returned by getEmojiCatalogs shows later updates.
     */
    private var catalogList = arrayListOf<ChatRoomExt.EmojiCatalog>()

    // prepares the local emoji storage unless it is already set up
    private fun ensureEmojiStorage() {
        val emojiStore = CustomEmojiStore.instance
        if (!emojiStore.hasCustomEmojiFiles()) {
            // Runs only while the store reports itself not ready, so repeated loads prepare
            // storage once.
            emojiStore.copyAssets("dy_custom_emoji", emojiStore.getEmojiRootDir(), true)
        }
    }

    override fun loadEmojiData() {
        Logger.i("ImCustomEmojiCtrl", "loadEmojiData")

        // Runs on a GlobalScope coroutine, so the caller returns at once while the suspend cache
        // and network work proceeds.
        GlobalScope.launch {
            val currentTime = System.currentTimeMillis()
            //限制频率, 10s
            if (currentTime - lastLoadTime < 10 * 1000L) {
                lastLoadTime = currentTime
                Logger.i("ImCustomEmojiCtrl", "loadEmojiData, Too frequent! skip")
                return@launch
            }

            // Reached only after at least 10 s; e.g. last call at 1000 ms and now 12000 ms gives
            // 11000 ≥ 10000, so the load goes on.
            lastLoadTime = currentTime

            ensureEmojiStorage()
            // checkEmojiUpdate is passed as the callback, so the network refresh always follows
            // the cache pass. If loadEmojiCache returns early on a LOADING or DOWNLOADING state,
            // neither of them runs.
            loadEmojiCache { checkEmojiUpdate() }
        }
    }

    override fun release() {
    }

    override fun clearEmojiCache() {
        catalogLock.write { catalogList.clear() }
    }

    /**
     * Hands out the live object itself; values arrive through postValue, so observers get them on
     * the main thread.
     */
    override fun getEmojiCatalogState(): MutableLiveData<Int> = loadState

    /**
     * Returns the shared list, not a copy.
     */
    override fun getEmojiCatalogs(): ArrayList<ChatRoomExt.EmojiCatalog> = catalogList

    /**
     * Matches ids by their string form, e.g. catalogId "12" matches a catalog whose id is 12.
     * Returns the local file path of the first matching emoji, or an empty string when nothing
     * matches.
     */
    override fun getEmojiUrl(emojiId: String, catalogId: String): String {
        catalogLock.read {
            catalogList.forEach {
                if (it.id.toString() == catalogId) {
                    it.emojiList?.forEach { emoji ->
                        if (emoji.id.toString() == emojiId) {
                            // pick the first one by default
                            return CustomEmojiStore.instance.getEmojiFilePath(catalogId, emoji)
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Same search as getEmojiUrl but with numeric ids; returns the proto object, or null when no
     * catalog or emoji matches.
     */
    override fun getEmoji(emojiId: Long, catalogId: Long): ChatRoomExt.Emoji? {
        catalogLock.read {
            catalogList.forEach {
                if (it.id == catalogId) {
                    it.emojiList.forEach { emoji ->
                        if (emoji.id == emojiId) {
                            return emoji
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Pairs each emoji's full file path with its preview path. An unknown catalogId yields an
     * empty list, and two catalogs with the same id would add their emojis twice.
     */
    override fun getCustomEmojis(catalogId: String): ArrayList<CustomEmoji> {
        Logger.i("ImCustomEmojiCtrl", "getEmojiList cid=$catalogId")
        val list = arrayListOf<CustomEmoji>()
        catalogLock.read {
            catalogList.forEach {
                if (it.id.toString() == catalogId) {
                    it.emojiList?.forEach { emoji ->
                        val url = CustomEmojiStore.instance.getEmojiFilePath(catalogId, emoji)
                        val thumbUrl = CustomEmojiStore.instance.getEmojiPreviewPath(catalogId, emoji)
                        list.add(
                            CustomEmoji(
                                emoji.id.toString(),
                                emoji.name,
                                url,
                                catalogId,
                                thumbUrl
                            )
                        )
                    }
                }
            }
        }

        return list
    }

    /**
     * Includes the environment name, so responses from different environments never share a cache
     * entry. Both queries use this key, so the stored network response is what the later
     * cache-only read finds.
     */
    private fun buildHttpCacheKey(): String {
        val envName = AppInfo.getEnv().name
        return "ImCustomEmojiCtrl" + "_emoji_http_data_$envName"
    }

    /**
     * Fast path at startup: if the in-memory catalogs already match their stored versions, it only
     * marks success; otherwise it fills the list from the cached response. finishCallback runs on
     * every path except the early skip.
     */
    private suspend fun loadEmojiCache(finishCallback: (suspend () -> Unit)?) {
        Logger.i("ImCustomEmojiCtrl", "loadEmojiCache")
        stateLock.read {
            val state = currentLoadState
            if (state == LOAD_STATE_LOADING
                || state == LOAD_STATE_DOWNLOADING
            ) {
                Logger.w("ImCustomEmojiCtrl", "loadEmojiCache, load state=${loadState.value}, skip")
                return
            }
        }

        // Returns false on an empty list, so the first load always falls through to the cached
        // response.
        if (isCacheUpToDate()) {
            //检测本地, 如果数据都有, catalog刷新即可
            Logger.i("ImCustomEmojiCtrl", "loadEmojiCache cache can use")
            setLoadState(LOAD_STATE_SUCCESS)
            finishCallback?.invoke()
            return
        }

        //需要缓存的catalog要更新图库或者刷新数据并下载文件
        val result = queryEmojiCatalogsCache()
        val rsp = result.data
        val catalogList = rsp?.catalogList
        // With no stored response (e.g. before any network fetch), the state becomes NO_CACHE and
        // the callback's network check is left to supply data.
        if (catalogList == null || catalogList.isEmpty()) {
            setLoadState(LOAD_STATE_NO_CACHE)
            Logger.w("ImCustomEmojiCtrl", "loadEmojiCache catalogList is null, result=$result, skip")
            finishCallback?.invoke()
            return
        }
        Logger.i("ImCustomEmojiCtrl", "loadEmojiCache catalogList size=${catalogList.size}")

        setDataAndCheckDownload(catalogList)
        finishCallback?.invoke()
    }

    /**
     * Takes a fresh catalog array from either source. It does nothing while any download runs, so
     * a result that arrives mid-download is not applied.
     */
    private fun setDataAndCheckDownload(finalCatalogList: Array<ChatRoomExt.EmojiCatalog>) {
        Logger.i("ImCustomEmojiCtrl", "setDataAndCheckDownload")

        // skip while a download is in progress
        stateLock.read {
            val state = currentLoadState
            if (state == LOAD_STATE_DOWNLOADING) {
                Logger.w("ImCustomEmojiCtrl", "setDataAndCheckDownload, downloading, skip")
                return
            }
        }

        // The write lock keeps readers under catalogLock from seeing a half-filled list.
        catalogLock.write {
            catalogList.clear()
            catalogList.addAll(finalCatalogList)
        }

        //移除老旧文件
        CustomEmojiStore.instance.removeInvalidFiles(catalogList)
        Logger.i("ImCustomEmojiCtrl", "setDataAndCheckDownload, setData catalogSize=${catalogList.size}")
        var needDownload = false
        catalogList.forEach { catalog ->
            val localVersion = CustomEmojiStore.instance.getCatalogVersion(catalog.id.toString())
            // download when there is no local version, or when it is outdated and a zip url is given
            if (localVersion.isNotEmpty()) {
                // E.g. a stored "5" and a zipUpdateTime of 5 means the catalog is unchanged. A
                // stored "4" with a non-empty zipUrl starts a download. An empty stored version
                // downloads even without a zipUrl.
                if (localVersion == catalog.zipUpdateTime.toString()) {
                    return@forEach
                }
                if (catalog.zipUrl.isNullOrEmpty()) {
                    return@forEach
                }
            }
            // downloadZip sets DOWNLOADING before it starts, which is what the early-return checks
            // test to keep loads from overlapping.
            downloadZip(catalog)
            needDownload = true
        }
        // When every catalog is already current, no download callback will set the state, so
        // SUCCESS is set here.
        if (!needDownload) {
            setLoadState(LOAD_STATE_SUCCESS)
        }
    }

    /**
     * True only when the list is non-empty and every catalog's stored version equals its
     * zipUpdateTime; the first mismatch returns false at once.
     */
    private fun isCacheUpToDate(): Boolean {
        var isCache = false
        catalogList.forEach { catalog ->
            val localVersion = CustomEmojiStore.instance.getCatalogVersion(catalog.id.toString())
            if (localVersion.isEmpty()
                || localVersion != catalog.zipUpdateTime.toString()
            ) {
                return false
            }
            isCache = true
        }

        return isCache
    }

    /**
     * Fetches catalogs network-first. An empty answer marks EMPTY only when nothing is loaded yet,
     * so catalogs that are already shown stay usable.
     */
    override suspend fun checkEmojiUpdate() {
        Logger.i("ImCustomEmojiCtrl", "checkEmojiUpdate")
        stateLock.read {
            val state = currentLoadState
            if (state == LOAD_STATE_LOADING
                || state == LOAD_STATE_DOWNLOADING
            ) {
                Logger.w("ImCustomEmojiCtrl", "checkEmojiUpdate, load state=${loadState.value}, skip")
                return
            }
        }

        val result = queryEmojiCatalogs()
        val rsp = result.data
        val catalogList = rsp?.catalogList
        if (catalogList == null || catalogList.isEmpty()) { //没有表情数据, 直接返回
            Logger.w("ImCustomEmojiCtrl", "checkEmojiUpdate catalogList is null, result=$result")
            //如果数据已经有了, 就直接生效
            if (this.catalogList.isEmpty()) {
                setLoadState(LOAD_STATE_EMPTY)
            }
            return
        }
        Logger.i("ImCustomEmojiCtrl", "checkEmojiUpdate catalogList size=${catalogList.size}")
        setDataAndCheckDownload(catalogList)
    }

    //region get catalog data
    // reads the catalog list from the request cache only
    private suspend fun queryEmojiCatalogsCache(): ContinueResult<ChatRoomExt.QueryEmojiCatalogsRsp> {
        Logger.i("ImCustomEmojiCtrl", "queryEmojiCatalogsCache")

        val req = ChatRoomExt.QueryEmojiCatalogsReq()
        val requestCache: QueryEmojiCatalogsRequest =
            object : QueryEmojiCatalogsRequest(req) {
                override fun getCacheKey(): String = buildHttpCacheKey()
            }

        // CacheOnly sends no network request; loadEmojiCache treats a missing or empty catalog
        // list as no cache.
        return requestCache.awaitExecute(CachePolicy.CacheOnly)
    }

    // requests the catalog list from the network first, the response is cached for one week
    private suspend fun queryEmojiCatalogs(): ContinueResult<ChatRoomExt.QueryEmojiCatalogsRsp> {
        Logger.i("ImCustomEmojiCtrl", "queryEmojiCatalogs")

        val req = ChatRoomExt.QueryEmojiCatalogsReq()
        val reqNet: QueryEmojiCatalogsRequest =
            object : QueryEmojiCatalogsRequest(req) {
                override fun getCacheKey(): String = buildHttpCacheKey()

                // Half of the one-week duration, so the data counts for refresh after three and a
                // half days.
                override fun getStaleMillis() = getMaxAgeMillis() / 2

                // one week
                override fun getMaxAgeMillis(): Long = 604800000L
            }

        return reqNet.awaitExecute(CachePolicy.NetFirst)
    }
    //endregion

    //region download zip
    private fun checkAllDownLoadFinish(isError: Boolean = false): Boolean {
        // Called from each download callback; it reports whether every catalog now has an unpacked
        // folder. After the first error sets FAIL, every later call returns false without changing
        // the state, until a new download sets DOWNLOADING again.
        Logger.w("ImCustomEmojiCtrl", "checkAllDownLoadFinish, isError=$isError")

        stateLock.read {
            val state = currentLoadState
            if (state == LOAD_STATE_FAIL) {
                Logger.w("ImCustomEmojiCtrl", "checkAllDownLoadFinish, fail, skip")
                return false
            }
        }

        if (isError) {
            setLoadState(LOAD_STATE_FAIL)
            return false
        }

        // E.g. with three catalogs of which two are unpacked, the missing third keeps the state at
        // DOWNLOADING and the call returns false. The last completion finds all three and posts
        // SUCCESS.
        catalogList.forEach { catalog ->
            if (CustomEmojiStore.instance.findCatalogPath(catalog.id.toString()).isEmpty()) {
                setLoadState(LOAD_STATE_DOWNLOADING)
                return false
            }
        }
        setLoadState(LOAD_STATE_SUCCESS)
        return true
    }

    /**
     * Sets DOWNLOADING before launching. It then clears the catalog's old files and downloads the
     * zip under a temporary name into the emoji root directory.
     */
    private fun downloadZip(catalog: ChatRoomExt.EmojiCatalog) {
        Logger.i("ImCustomEmojiCtrl", "downloadZip, catalog=${catalog.id}, zipUrl=${catalog.zipUrl}")

        setLoadState(LOAD_STATE_DOWNLOADING)
        GlobalScope.launch {
            // File cleanup and the start of the download task run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val emojiStore = CustomEmojiStore.instance
                val parentRoot = emojiStore.getEmojiRootDir()
                val tmpZipName = emojiStore.getTmpZipName(catalog)
                Logger.i("ImCustomEmojiCtrl", "downloadZip, catalog=${catalog.id}, try clean old files")
                emojiStore.removeOldFiles(catalog)

                DownloadTask.Builder(catalog.zipUrl, parentRoot, tmpZipName)
                    .setListener(object : DownloadListener2 {
                        override fun onError(
                            downloader: DownloadTask,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            Logger.e("ImCustomEmojiCtrl", "downloadZip, catalog=${catalog.id} onError %s", errorMsg)
                            checkAllDownLoadFinish(true)
                        }

                        override fun onComplete(downloader: DownloadTask) {
                            Logger.i("ImCustomEmojiCtrl", "downloadZip, catalog=${catalog.id} onComplete")
                            GlobalScope.launch {
                                // Once any catalog has failed, later completions skip unpacking
                                // entirely.
                                if (currentLoadState != LOAD_STATE_FAIL) {
                                    CustomEmojiStore.instance.unZipCatalog(catalog)
                                    //检测是否解压成功
                                    if (CustomEmojiStore.instance.findCatalogPath(catalog.id.toString()).isEmpty()) {
                                        Logger.w("ImCustomEmojiCtrl", "downloadZip, catalog=${catalog.id} unzip failed?")
                                    }
                                    // Runs even when unpacking left no folder; the check then
                                    // keeps the state at DOWNLOADING rather than FAIL.
                                    checkAllDownLoadFinish()
                                }
                            }
                        }

                        override fun onCancel(downloader: DownloadTask) {
                            // The download client calls this when the download starts (its onStarted), so it is
                            // this listener's onStart, not a failure.
                            onStart(downloader)
                        }

                        fun onStart(downloader: DownloadTask) {
                            Logger.i("ImCustomEmojiCtrl", "downloadZip, catalog=${catalog.id} onStart")
                        }

                        override fun onProgress(
                            downloader: DownloadTask,
                            totalLength: Long,
                            downloadedLength: Long
                        ) {
                            //不需要进度回调
                        }
                    })
                    .build()
                    .start()
            }
        }
    }
    //endregion

    private fun setLoadState(state: Int) {
        // Posts only when the new value differs from the last one set, which avoids repeated
        // observer notifications. postValue lets this be called from download callbacks on any
        // thread.
        Logger.i("ImCustomEmojiCtrl", "setLoadState, state=$state")
        stateLock.write {
            if (currentLoadState != state) {
                currentLoadState = state
                loadState.postValue(state)
            }
        }
    }
}
