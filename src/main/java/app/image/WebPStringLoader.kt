/*
 * Rewrites remote image URL strings for Glide so that CDN-hosted images are requested as WebP,
 * with quality and optional resize parameters added in the syntax of one of several CDN services.
 * The factory holds the configuration and one lazily built OkHttp client, and it copies that
 * configuration into each loader it builds. For each load, buildLoadData sends local paths and
 * URIs to the wrapped Uri loader and settles the CDN type on the first remote URL. It then
 * rewrites a URL whose host matches a configured domain, or passes the original URL on unchanged.
 * In both cases WebPReloadOkHttpStreamFetcher receives the requested URL and the original URL.
 */
package app.image

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import okhttp3.Call
import okhttp3.OkHttpClient
import com.bumptech.glide.signature.ObjectKey
import android.content.ContentResolver
import android.net.Uri
import log.Logger
import util.format
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.min

/**
 * The factory fills in the mutable configuration fields right after construction, so they are set
 * before Glide calls buildLoadData.
 */
class WebPStringLoader(private val client: Call.Factory, uriLoader: ModelLoader<Uri, InputStream>?) :
    StringLoader<InputStream>(uriLoader) {
    /**
     * These are host fragments whose URLs get rewritten; a URL matches when it contains any entry
     * as a substring. Baidu domains are appended here once the Baidu type is detected.
     */
    private val linkDomains = ArrayList<String>()
    /**
     * Used only to detect the Baidu CDN by substring match, and to extend linkDomains once that
     * type is chosen.
     */
    private val baiduDomains = ArrayList<String>()
    /**
     * Each entry is compared exactly, case included, with the text after the last dot. A URL whose
     * suffix is not listed is never rewritten, so an empty list turns off all rewriting.
     */
    private var supportSuffixes = ArrayList<String>()
    /**
     * When false, every tail builder leaves out resize parameters but still requests the WebP
     * format.
     */
    private var resizeEnabled = true
    /**
     * TYPE_ALL means the type is not yet decided. buildLoadData replaces it once, under the
     * loader's lock, based on the first remote URL it sees.
     */
    private var parseType = CdnType.TYPE_ALL
    private var downloadReport: DownloadListener2? = null
    /**
     * When non-empty, the Ali and Wangsu resize snaps one side to the nearest entry in this list
     * instead of using the exact view size.
     */
    private var sizeCategories: ArrayList<Int>? = null
    private var sizeFilter: SizeFilter? = null

    companion object {
        /**
         * A URL that ends with this marker is treated as Tencent-hosted. buildLoadData strips the
         * marker before the Tencent tail is added.
         */
        private const val STMARK = "?os_type=cos"
    }

    /**
     * Detection in buildLoadData only ever picks TENCENT, BAIDU or WANGSU. ALI is used only when
     * the factory passes it in.
     */
    enum class CdnType {
        TYPE_TENCENT, TYPE_ALI, TYPE_ALL, TYPE_BAIDU, TYPE_WANGSU
    }

    /**
     * The cache key is the final URL, so when a URL is rewritten, the same image requested at
     * different sizes is cached under different keys.
     */
    override fun buildLoadData(
        url: String,
        width: Int,
        height: Int,
        options: com.bumptech.glide.load.Options
    ): ModelLoader.LoadData<InputStream>? {
        val originalUrl = url
        Logger.debug("WebPStringLoader", "getResourceFetcher : $url ,width : $width ,height : $height", 52, "_WebPStringLoader.kt")
        Logger.debug("WebPStringLoader", "bdDomainList : $baiduDomains", 53, "_WebPStringLoader.kt")
        // A leading slash, a missing scheme, or a file, content or android.resource scheme goes
        // through StringLoader's own path, which hands the parsed Uri to the wrapped Uri loader.
        if (isLocalUri(url)) {
            return super.buildLoadData(url, width, height, options)
        }
        // The lock makes the one-time type choice and the Baidu domain append happen once, even
        // when loads run at the same time. The list is copied so the loop below can iterate
        // without holding the lock.
        val domains = synchronized(this) {
            if (parseType == CdnType.TYPE_ALL) {
                if (isTencentUrl(url)) {
                    parseType = CdnType.TYPE_TENCENT
                } else if (isBaiduUrl(url)) {
                    // Baidu URLs are matched against baiduDomains, which linkDomains need not
                    // contain, so those domains are added here to let the domain loop below find
                    // them.
                    linkDomains.addAll(baiduDomains)
                    parseType = CdnType.TYPE_BAIDU
                } else {
                    parseType = CdnType.TYPE_WANGSU
                }
            }
            ArrayList(linkDomains)
        }
        var target = url
        if (parseType == CdnType.TYPE_TENCENT) {
            if (target.endsWith(STMARK)) {
                target = target.substring(0, target.length - STMARK.length)
            }
        }
        var suffix: String
        // For example, .../photo.jpg gives the suffix jpg. A string with no dot, or with its only
        // dot at index 0, gives an empty suffix.
        val index = target.lastIndexOf('.')
        suffix = if (index > 0) {
            target.substring(index + 1)
        } else {
            ""
        }
        var isNinePatch = false
        // Nine-patch files end in png, which may be a supported suffix, so this flag is what keeps
        // them out of rewriting.
        if (target.endsWith(".9.png")) {//9图判定
            isNinePatch = true
        }
        if (!supportSuffixes.contains(suffix) || isNinePatch) { //如果不支持此后缀，则使用原图。
            // An unsupported suffix or a nine-patch file fetches the untouched URL, including any
            // Tencent marker, keyed by that same URL.
            return ModelLoader.LoadData(
                ObjectKey(originalUrl),
                WebPReloadOkHttpStreamFetcher(
                    client,
                    originalUrl,
                    originalUrl,
                    downloadReport
                )
            )
        }
        // The first configured domain found anywhere in the URL wins. The rewrite starts from
        // target, so a stripped Tencent marker stays stripped.
        for (domain in domains) {
            if (target.contains(domain)) {
                val scaledWidth:Int = Math.round(width * 1f)
                val scaledHeight:Int = Math.round(height * 1f)
                // The ALL branch only keeps the when exhaustive, because the synchronized block
                // above has already replaced ALL with a concrete type.
                val standerUrl :String=when(parseType) {
                    CdnType.TYPE_TENCENT->{
                        addTencentTail(target, scaledWidth, scaledHeight)
                    }
                    CdnType.TYPE_ALI->{
                        addAliTail(target, scaledWidth, scaledHeight)
                    }
                    CdnType.TYPE_BAIDU->{
                        addBaiduTail(target, scaledWidth, scaledHeight)
                    }
                    CdnType.TYPE_WANGSU->{
                        addWangsuTail(target, scaledWidth, scaledHeight)
                    }
                    CdnType.TYPE_ALL->{
                        addWangsuTail(target, scaledWidth, scaledHeight)
                    }
                }
                Logger.debug("WebPStringLoader", "resourceFinish : $standerUrl", 119, "_WebPStringLoader.kt")
                // The fetcher gets both the rewritten URL and the original URL, while the cache
                // key is the rewritten URL.
                return ModelLoader.LoadData(
                    ObjectKey(standerUrl),
                    WebPReloadOkHttpStreamFetcher(
                        client,
                        standerUrl,
                        originalUrl,
                        downloadReport
                    )
                )
            }
        }
        // When no configured domain matched, the original URL is fetched unchanged.
        return ModelLoader.LoadData(
            ObjectKey(originalUrl),
            WebPReloadOkHttpStreamFetcher(
                client,
                originalUrl,
                originalUrl,
                downloadReport
            )
        )
    }

    /**
     * Example with no size categories at 300x200: the result is
     * url?x-oss-process=image/quality,q_80/format,webp/resize,w_300,h_200,m_mfit.
     */
    private fun addAliTail(url: String, width: Int, height: Int): String {
        val builder = StringBuilder(url)
        builder.append("?x-oss-process=image")
        builder.append("/quality,q_80")
        builder.append("/format,webp")
        builder.append(getAliResize(width, height))
        Logger.debug("WebPStringLoader", "addALiTail builder: $builder", 174, "_WebPStringLoader.kt")
        return builder.toString()
    }

    /**
     * The thumbnail segment is added only when resizing is on and both sides are positive. Each
     * side is passed through format(0), and the two sides are joined by x after /thumbnail/.
     */
    private fun addTencentTail(url: String, width: Int, height: Int): String {
        val builder = StringBuilder(url)
        builder.append("?imageMogr2")
        builder.append("/format/webp")
        if (resizeEnabled && width > 0 && height > 0) {
            builder.append("/thumbnail/")
                .append("${width.format(0)}x${height.format(0)}")
        }
        return builder.toString()
    }

    /**
     * q=80 is left out when .jpg or .jpeg appears anywhere in the URL. Example for a png at
     * 300x200 with no categories: ?f=webp&q=80&resize=p_8,w_300,h_200.
     */
    private fun addWangsuTail(url: String, width: Int, height: Int): String {
        val builder = StringBuilder(url)
        builder.append("?f=webp")
        if (!url.contains(".jpg")  && !url.contains(".jpeg")) {
            builder.append("&q=80")
        }

        builder.append(getWangsuResize(width, height))
        Logger.debug("WebPStringLoader", "addWangsuTail builder: $builder", 140, "_WebPStringLoader.kt")
        return builder.toString()
    }

    /**
     * The parameters are joined with & when the URL already contains ?t=, and with ? otherwise.
     * Each side is capped at 4096 before the positive-size check, so 5000x3000 yields
     * /resize,m_lfit,w_4096,h_3000.
     */
    private fun addBaiduTail(url: String, width: Int, height: Int):String {
        var url=url
        val builder = StringBuilder(url)
        builder.append(
            if (url.contains("?t=")) {
                "&"
            } else {
                "?"
            }
        )
        builder.append("x-bce-process=image/format,f_webp")
        builder.append("/quality,q_80")
        var width = width
        var height = height
        width = min(width, 4096)
        height = min(height, 4096)
        if (resizeEnabled && width > 0 && height > 0) {
            builder.append("/resize,m_lfit")
                .append(",w_").append(width)
                .append(",h_").append(height)
        }
        url=builder.toString()
        Logger.debug("WebPStringLoader","addBaiduTail = $url", 195, "_WebPStringLoader.kt")
        return url
    }


    /**
     * Returns a resize segment for the Ali tail, or an empty string. With categories, the width is
     * snapped whenever it is positive and the height otherwise. A height above the largest
     * category gives no resize.
     */
    private fun getAliResize(width: Int, height: Int): String {
        if (!resizeEnabled) {
            return ""
        }
        if (width <= 0 && height <= 0) {
            Logger.warn("WebPStringLoader", "getResize return, cause width:$width, height:$height", 278, "_WebPStringLoader.kt")
            return ""
        }
        val categories = sizeCategories
        if (!categories.isNullOrEmpty()) {
            var useLongSide: Boolean
            useLongSide =
                width > 0
            val targetMax: Int = sizeCategories!!.maxOrNull() ?: -1
            // Reached only when the width is zero or negative, so the height alone decides. For
            // example, categories 200, 400, 800 with height 900 give no resize.
            if (!useLongSide && height > targetMax) {
                Logger.warn(
                    "WebPStringLoader",
                    "getResize return, cause width:" + width + " or height:" + height + " > targetMax:" + targetMax,
                    297,
                    "_WebPStringLoader.kt"
                )
                return ""
            }
            var compareTarget: Int = height
            if (useLongSide) {
                compareTarget = width
            }
            // Pick the size category closest to the compared side
            var diff = -1
            // Ties keep the earlier entry, because only a strictly smaller difference replaces it.
            // For example, width 350 against 200, 400, 800 gives differences 150, 50, 450 and
            // picks 400.
            var resultValue: Int = -1
            for (curValue in categories) {
                val curDiff: Int = abs(compareTarget - curValue)
                if (diff < 0 || diff > curDiff) {
                    diff = curDiff
                    resultValue = curValue
                }
            }
            Logger.debug(
                "WebPStringLoader",
                "getResize width:" + width + ", height:" + height + ", " + "resultValue:" + resultValue,
                312,
                "_WebPStringLoader.kt"
            )
            if (useLongSide) {
                return "/resize,w_" + resultValue + ",m_mfit"
            } else {
                return "/resize,h_" + resultValue + ",m_mfit"
            }
        } else {
            // Without categories, one positive side is not enough; both sides must be positive.
            if (width > 0 && height > 0) {
                return "/resize,w_" + width + ",h_" + height + ",m_mfit"
            }
        }
        return ""
    }

    /**
     * Uses the same selection rules as getAliResize, but produces Wangsu query parameters joined
     * with &.
     */
    private fun getWangsuResize(width: Int, height: Int): String {
        if (!resizeEnabled) {
            return ""
        }
        if (width <= 0 && height <= 0) {
            Logger.warn(
                "WebPStringLoader",
                "getResize return, cause width:$width, height:$height",
                220,
                "_WebPStringLoader.kt"
            )
            return ""
        }

        val categories = sizeCategories
        if (!categories.isNullOrEmpty()) {
            val useLongSide: Boolean = width > 0

            (categories.maxOrNull() ?: -1).let { targetMax ->
                if (!useLongSide && height > targetMax) {
                    Logger.warn(
                        "WebPStringLoader",
                        "getResize return, cause width:$width or height:$height > targetMax:$targetMax",
                        240,
                        "_WebPStringLoader.kt"
                    )
                    return ""
                }
                val compareTarget = if (useLongSide) {
                    width
                } else {
                    height
                }
                // Pick the size category closest to the compared side
                var diff = -1
                // Example: width 0, height 300 and categories 200, 400, 800 give differences 100,
                // 100, 500. The tie keeps 200, which produces &resize=p_8,h_200.
                var resultValue = -1
                for (curValue in categories) {
                    val curDiff = abs(compareTarget - curValue)
                    if (diff < 0 || curDiff < diff) {
                        diff = curDiff
                        resultValue = curValue
                    }
                }
                Logger.debug(
                    "WebPStringLoader",
                    "getResize width:$width, height:$height, resultValue:$resultValue",
                    255,
                    "_WebPStringLoader.kt"
                )
                return if (useLongSide) {
                    "&resize=p_8,w_$resultValue"
                } else {
                    "&resize=p_8,h_$resultValue"
                }
            }
        } else if (width > 0 && height > 0) {
            // For example, 300x200 gives &resize=p_8,w_300,h_200.
            return "&resize=p_8,w_$width,h_$height"
        }
        return ""
    }

    /**
     * Only the marker suffix is checked, not the host.
     */
    private fun isTencentUrl(url: String): Boolean {
        return url.endsWith(STMARK)
    }
    private fun isBaiduUrl(url: String): Boolean {
        for (domain in baiduDomains) {
            if (url.contains(domain)) {
                return true
            }
        }
        return false
    }

    /**
     * Relative strings such as images/a.png have no scheme and so count as local, as do absolute
     * paths and file, content and android.resource URIs.
     */
    private fun isLocalUri(url: String): Boolean {
        if (url.startsWith("/")) {
            return true
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        return if (scheme == null || ContentResolver.SCHEME_FILE == scheme ||
            ContentResolver.SCHEME_CONTENT == scheme ||
            ContentResolver.SCHEME_ANDROID_RESOURCE == scheme
        ) {
            true
        } else false
    }

    /**
     * Each build call creates a new loader that shares this factory's client and configuration.
     */
    class WebPStringLoaderFactory : ModelLoaderFactory<String,InputStream> {
        private val linkMap: List<String>
        private val baiduDomains: List<String>
        private val supportSuffix: ArrayList<String>
        private val resizeOpen: Boolean
        private val sizeFilter: SizeFilter?
        private val onDownloadReport: DownloadListener2?
        private val imgSizeCategories: ArrayList<Int>?
        private val parseType: CdnType
        /**
         * The client is built on the first access, so the first read of client builds it. Every loader
         * from this factory then shares that one instance.
         */
        private val clientLazy: Lazy<Call.Factory>
        private val client: Call.Factory
            get() {
                return clientLazy.value
            }

        constructor(
            linkMap: List<String>,
            baiduDomains: List<String>,
            supportSuffix: ArrayList<String>,
            resizeOpen: Boolean,
            imageSizeFilter: SizeFilter?,
            imgSizeCategories: ArrayList<Int>?,
            onDownloadReport: DownloadListener2?,
            parseType: CdnType
        ) {
            this.linkMap = linkMap
            this.baiduDomains = baiduDomains
            this.supportSuffix = supportSuffix
            this.resizeOpen = resizeOpen
            this.sizeFilter = imageSizeFilter
            this.onDownloadReport = onDownloadReport
            this.imgSizeCategories = imgSizeCategories
            this.clientLazy = lazy { OkHttpClient() }
            this.parseType = parseType
        }


        /**
         * The lists are copied into the loader with addAll, so the Baidu domain append in
         * buildLoadData changes only that loader's list and never the factory's. The Uri loader
         * from the registry handles local strings.
         */
        override fun build(factories: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            Logger.info("WebPStringLoader", "Factory build create WebPStringLoader", 338, "_WebPStringLoader.kt")
            val loader = WebPStringLoader(
                client,
                factories.build(Uri::class.java, InputStream::class.java))
            loader.supportSuffixes.addAll(supportSuffix)
            loader.linkDomains.addAll(linkMap)
            loader.baiduDomains.addAll(baiduDomains)
            loader.resizeEnabled = resizeOpen
            loader.sizeFilter = sizeFilter
            loader.downloadReport = onDownloadReport
            loader.parseType = parseType
            loader.sizeCategories = imgSizeCategories
            return loader
        }

        /**
         * Nothing is released here; the shared client stays with the factory.
         */
        override fun teardown() {
        }

    }
}
