/*
 * Plugs SVGA loading into Glide. The Factory builds a loader, and the loader turns an SvgaModel
 * into load data keyed by its url. The fetcher decodes that url into an SVGAVideoEntity, and
 * SvgaResourceDecoder wraps it unchanged in an SvgaDrawableResource. The fetcher picks a source by
 * uri scheme and turns the parser's completion callback into a blocking call using runBlocking and
 * suspendCoroutine. The low-memory flag in RuntimeFlags is checked in both handles methods and in
 * loadData, so while it is set a load is declined or fails.
 */
package svga.glide

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import memory.RuntimeFlags
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.FileInputStream
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The loader keeps only a context and a parser, and it creates a new SvgaDataFetcher for every
 * load.
 */
class SvgaModelLoader(context: Context, private val parser: SVGAParser) :
    ModelLoader<SvgaModel, SVGAVideoEntity> {

    companion object {}

    /**
     * Only the application context is kept, and only its assets are used, when buildLoadData runs.
     */
    private var context: Context = context.applicationContext

    override fun buildLoadData(model: SvgaModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<SVGAVideoEntity> {
        // The cache key is the url alone, so width, height and options never change it, and models
        // with the same url share cached results.
        return ModelLoader.LoadData(ObjectKey(model.url), SvgaDataFetcher(context.assets, parser, model))
    }

    override fun handles(model: SvgaModel): Boolean {
        // While memory is low, Glide is told this loader cannot handle any model. An empty url is
        // never handled.
        if (RuntimeFlags.LowMemoryFlag.isLowMemory) return false
        return !TextUtils.isEmpty(model.url)
    }

    /**
     * Each build returns a new loader that shares this factory's context and parser. teardown has
     * nothing to release.
     */
    class Factory(private val context: Context, private val parser: SVGAParser) : ModelLoaderFactory<SvgaModel, SVGAVideoEntity> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<SvgaModel, SVGAVideoEntity> {
            return SvgaModelLoader(this.context, this.parser)
        }

        override fun teardown() {}
    }

    /**
     * Decoding is a pass-through: the fetched entity is already parsed, so width, height and
     * options are ignored and the entity is only wrapped.
     */
    class SvgaResourceDecoder : ResourceDecoder<SVGAVideoEntity, SVGAVideoEntity> {
        override fun handles(source: SVGAVideoEntity, options: Options): Boolean {
            return !RuntimeFlags.LowMemoryFlag.isLowMemory
        }

        override fun decode(source: SVGAVideoEntity, width: Int, height: Int, options: Options): Resource<SVGAVideoEntity> {
            return SvgaDrawableResource(source)
        }

    }


    /**
     * cancel and cleanup do nothing, so once a load starts, the fetcher has no way to interrupt
     * the blocking parse.
     */
    class SvgaDataFetcher(
            private val assetManager: AssetManager,
            private val parser: SVGAParser,
            val model: SvgaModel
    ) :
        DataFetcher<SVGAVideoEntity> {

        override fun getDataClass() = SVGAVideoEntity::class.java

        override fun cancel() {}

        override fun cleanup() {}

        /**
         * REMOTE is reported for every source, including local files and assets.
         */
        override fun getDataSource() = DataSource.REMOTE

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in SVGAVideoEntity>) {
            // The flag is checked again when the fetch runs, and a low-memory state fails the load
            // with a message naming the url.
            if (RuntimeFlags.LowMemoryFlag.isLowMemory) {
                callback.onLoadFailed(RuntimeException("low memory svga ${model.url} dont load"))
                return
            }
            if (TextUtils.isEmpty(model.url)) {
                callback.onLoadFailed(RuntimeException("url is null or empty"))
                return
            }

            val uri = Uri.parse(model.url)
            // Anything without an http(s) or file scheme is treated as an asset name.
            val entity = try {
                when (uri.scheme) {
                    "http", "https" -> loadFromUrl()
                    "file" -> loadFromFile(uri.path)
                    else -> loadFromAssets()
                }
            } catch (e: Exception) {
                // Exceptions from a loader, such as a malformed URL, a missing file or a parse
                // error, go to Glide here, and the fetch ends without onDataReady.
                callback.onLoadFailed(e)
                return
            }
            // A parse failure rethrown by runBlocking is reported as a load failure above, so this
            // runs only with a decoded entity.
            callback.onDataReady(entity)
        }

        // Each loader blocks the fetcher thread until the parser reports back.
        private fun loadFromAssets() = runBlocking {
            // This continuation is resumed by the parse callback on completion or error, or by the
            // catch below if opening the asset or starting the decode throws.
            suspendCoroutine<SVGAVideoEntity> {
                try {
                    // Opening the asset first verifies that it exists.
                    assetManager.open(model.url).close()
                    parser.decodeFromAssets(model.url,
                        AssetsLoadCallback(
                            it,
                            this@SvgaDataFetcher
                        )
                    )
                } catch (e: Exception) {
                    // Every failure here becomes one generic exception naming the url, so the
                    // original cause is not passed on.
                    it.resumeWithException((RuntimeException("svga ${model.url} can not load")))
                }

            }
        }


        private fun loadFromFile(path: String?) = runBlocking {
            suspendCoroutine<SVGAVideoEntity> {
                // A null path becomes an empty file name, so FileInputStream throws before the
                // parser is called, and the exception leaves runBlocking for loadData's catch.
                val fileInputStream = FileInputStream(File(path ?: ""))
                parser.decodeFromInputStream(
                    fileInputStream,
                    SVGACache.buildCacheKey(model.url),
                    FileLoadCallback(
                        it,
                        this@SvgaDataFetcher
                    ), true
                )

            }
        }


        private fun loadFromUrl() = runBlocking {
            suspendCoroutine<SVGAVideoEntity> {
                parser.decodeFromURL(
                    URL(model.url),
                    UrlLoadCallback(
                        it,
                        this@SvgaDataFetcher
                    )
                )

            }
        }

        /**
         * This callback resumes the fetcher's continuation with the parsed entity, or with an
         * exception that names the fetcher's url.
         */
        private class AssetsLoadCallback(
                val continuation: Continuation<SVGAVideoEntity>,
                val fetcher: SvgaDataFetcher
        ) :
            SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                continuation.resume(videoItem)
            }

            override fun onError() {
                continuation.resumeWithException((RuntimeException("svga ${fetcher.model.url} can not load")))
            }
        }

        /**
         * Used for file decoding, and it behaves the same as the asset callback: a result or an
         * error each resume the continuation.
         */
        private class FileLoadCallback(
                val continuation: Continuation<SVGAVideoEntity>,
                val fetcher: SvgaDataFetcher
        ) :
            SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                continuation.resume(videoItem)
            }

            override fun onError() {
                continuation.resumeWithException((RuntimeException("svga ${fetcher.model.url} can not load")))
            }
        }

        /**
         * Used for URL decoding, in the same way as the other two callbacks.
         */
        private class UrlLoadCallback(
                val continuation: Continuation<SVGAVideoEntity>,
                val fetcher: SvgaDataFetcher
        ) :
            SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                continuation.resume(videoItem)
            }

            /**
             * The parser's onError carries no cause, so the failure message holds only the url.
             */
            override fun onError() {
                continuation.resumeWithException((RuntimeException("svga ${fetcher.model.url} can not load")))
            }
        }
    }
}
