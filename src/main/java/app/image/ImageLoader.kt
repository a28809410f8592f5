package app.image

import app.util2.ThreadUtil
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import widget.RemoteImage as WidgetRemoteImage
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.talmero.pcgo.common.ui.widget.RoundedRectangleImageView
import com.opensource.svgaplayer.SVGAImageView
import app.config3.AppLogger
import log.Logger
import java.io.File
import java.io.FileInputStream

object ImageLoader {

    //region  base function
    private var placeholderProvider: PlaceholderDrawableProvider? = null

    /**
     * 加载图片
     *
     * @param context              上下文
     * @param url                  目标图片url
     * @param autoDefaultDrawable  是否使用自动的占位图
     * @param placeHoldDrawable    占位图id
     * @param errorDrawable        error时自定义Drawable
     * @param radius               圆角
     * @return RequestBuilder<Drawable>
     */
    @JvmStatic
    fun loadImage(context: Context, url: Any?
                  , autoDefaultDrawable: Boolean = false
                  , @DrawableRes errorDrawable: Int = 0
                  , @DrawableRes placeHoldDrawable: Int = 0
                  , radius: IntArray? = null): RequestBuilder<Drawable>? {
        // A ResizeImageBean is unwrapped to its url for Glide, but the gif check below still tests
        // the original argument, so only a plain String url can match it.
        val model = if (url is ResizeImageBean) url.url else url

        // Returns null for a null or destroyed context, so every caller has to chain on the
        // builder with ?.
        if (isContextDestroyed(context)) {
            Logger.e("DYImageLoader", "context is destory $url", 213, "_DYImageLoader.kt")
            return null
        }

        var requestBuilder: RequestBuilder<Drawable>
        // Glide.with rejects an activity that is already destroyed with IllegalArgumentException.
        // Such a load is dropped, and debug builds crash.
        try {
            requestBuilder = Glide.with(context).load(model)
        } catch (e: IllegalArgumentException) {
            AppLogger.crashIfDebug(e, "glide load error")
            return null
        }

        // The explicit ids apply only here. In auto mode both ids are ignored and no error
        // drawable is set.
        if (!autoDefaultDrawable) {
            requestBuilder.placeholder(placeHoldDrawable).error(errorDrawable)
        } else {
            // With no provider registered, or one that returns null, the request goes out with no
            // placeholder and a warning is logged.
            val placeHolderDrawable = placeholderProvider?.getPlaceHolderDrawable(radius)
            if (placeHolderDrawable != null) {
                requestBuilder.placeholder(placeHolderDrawable)
            } else {
                Logger.w("DYImageLoader", "dyPlaceHolderDrawable is null", 234, "_DYImageLoader.kt")
            }
        }
        requestBuilder.dontAnimate()

        // The match is on the suffix only, so a gif url with a query string after ".gif" does not
        // get this disk cache strategy.
        if (url is String && url.endsWith(".gif")) {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA)
        }

        return requestBuilder
    }
//endregion

    //region 扩展
    //*******************************************扩展******************
    /**
     * 加载带九图标识的图片，同时指定背景DRAWABLE到视图的BACKGROUND上面
     */
    @JvmStatic
    fun loadNinePatchImage(context: Context?, url: String?, imageView: View) {
        // Only a null view stops the load here. A null url is logged and still requested.
        if (isInvalidTarget(url, imageView)) {
            return
        }
        if (isContextDestroyed(context)) {
            return
        }

        Logger.d("DYImageLoader", "loadNinePatchImage realUrl = %s", arrayOf(url), 279, "_DYImageLoader.kt")

        // context is non-null at this point because isContextDestroyed returns true for null.
        Glide.with(context!!).load(url).downloadOnly(object : SimpleTarget<File>(Int.MIN_VALUE, Int.MIN_VALUE) {
            override fun onResourceReady(resource: File, glideAnimation: Transition<in File>?) {
                if (!resource.exists()) {
                    Logger.v("DYImageLoader", "loadNinePatchImage fail, file not found", 286, "_DYImageLoader.kt")
                    return
                }

                val rect = Rect()
                // BitmapFactory writes the nine-patch padding into rect, and rect then becomes the
                // drawable's padding.
                val bmp = FileInputStream(resource).use { BitmapFactory.decodeStream(it, rect, null) }
                if (bmp == null) {
                    Logger.v("DYImageLoader", "loadNinePatchImage decode fail, path = " + resource.absolutePath, 293, "_DYImageLoader.kt")
                    return
                }

                // Only a bitmap with a valid chunk replaces the background. Otherwise the view's
                // background is left as it was.
                val isNinePatch = NinePatch.isNinePatchChunk(bmp.ninePatchChunk)
                Logger.i("DYImageLoader", "NinePatch size = " + bmp.allocationByteCount + ", isNinePatch = " + isNinePatch, 300, "_DYImageLoader.kt")
                if (isNinePatch) {
                    val d = NinePatchDrawable(context!!.resources, bmp, bmp.ninePatchChunk, rect, null)
                    val dpi = context.resources.displayMetrics.densityDpi
                    // A 320 dpi screen keeps 320, while a 480 dpi screen gets 480 * 480 / 320 =
                    // 720.
                    d.setTargetDensity(dpi * dpi / 320)
                    imageView.background = d
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                // The view's background is cleared after the super call.
                imageView.background = null
            }
        })
    }

    /**
     *  加载圆角图片
     * */
    @JvmStatic
    fun loadRounded(context: Context?
                    , url: Any?
                    , target: ImageView?
                    , radius: Int = defaultRoundRadius()
    ) {
        // Auto placeholder mode, so the provider receives four equal radii. The error and
        // placeholder ids are 0 and are not used.
        loadImageInternal(context, url, target, true, 0, 0, intArrayOf(radius, radius, radius, radius), false, RoundedCorners(radius))
    }

    /** Corner radius (8 dp in pixels) used when a caller of `loadRounded` gives none. */
    private fun defaultRoundRadius(): Int =
        (8 * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     *  设置占位符
     * */
    @JvmStatic
    fun setPlaceholder(placeholderDrawableProvider: PlaceholderDrawableProvider?) {
        // This is global state shared by every auto-placeholder load. Passing null turns provider
        // placeholders off.
        placeholderProvider = placeholderDrawableProvider
    }


    interface PlaceholderDrawableProvider {
        /**
         * 获取占位图drawable
         *
         * @param radius               四个圆角大小
         * @return Drawable            占位图
         */
        fun getPlaceHolderDrawable(radius: IntArray?): Drawable?
    }

//endregion

    //region 加载
//*******************************************加载******************
    /**
     * 普通加载
     */
    @JvmStatic
    @JvmOverloads
    fun load(context: Context?
             , url: Any?
             , img: ImageView?
             , @DrawableRes errorDrawable: Int = 0
             , @DrawableRes placeHoldDrawable: Int = 0
             , hasAlpha: Boolean = false
             , vararg transformation: Transformation<Bitmap>?) {
        loadImageInternal(context, url, img, false, errorDrawable, placeHoldDrawable, null, hasAlpha, *transformation)
    }

    /** loadIntoTarget with the error and placeholder drawables given positionally. */
    @JvmStatic
    fun loadImage(context: Context, url: Any?, target: Target<Drawable>, @DrawableRes errorDrawable: Int, @DrawableRes placeHoldDrawable: Int) {
        loadIntoTarget(context, url, target, errorDrawable, placeHoldDrawable)
    }

    /** load, center-cropped when centerCrop is true. */
    @JvmStatic
    fun load(context: Context?, url: Any?, img: ImageView?, centerCrop: Boolean) {
        loadWithTransformations(context, url, img, isCenterCrop = centerCrop)
    }

    /** load with a placeholder (also shown on error) and one transformation. */
    @JvmStatic
    fun load(context: Context?, url: Any?, img: ImageView?, @DrawableRes placeHoldDrawable: Int, transformation: Transformation<Bitmap>?) {
        load(context, url, img, placeHoldDrawable, placeHoldDrawable, false, transformation)
    }

    /** load of a url string into an ImageView (the view-based loadUrl; the Compose one takes no view). */
    @JvmStatic
    fun loadUrl(context: Context?, url: String?, img: ImageView?) {
        load(context, url, img)
    }

    /** load with one transformation, as callers write it: `load(context, url, img, transformation = …)`. */
    @JvmStatic
    fun load(context: Context?, url: Any?, img: ImageView?, transformation: Transformation<Bitmap>?) {
        load(context, url, img, 0, 0, false, transformation)
    }

    /** load with one transformation under the name some callers use. */
    @JvmStatic
    fun displayTransformedImage(context: Context?, url: Any?, img: ImageView?, transformation: Transformation<Bitmap>?) {
        load(context, url, img, transformation)
    }

    /**
     * 加载图片到ImageView
     *
     * @param context             上下文
     * @param url                 目标图片url
     * @param errorDrawable       error时自定义Drawable
     * @param autoDefaultDrawable 是否使用自动的占位图
     * @param placeHoldDrawable   占位图id
     * @param transformation      自定义转换方式
     */
    fun loadImageInternal(context: Context?
                          , url: Any?
                          , imageView: ImageView?
                          , autoDefaultDrawable: Boolean = false
                          , @DrawableRes errorDrawable: Int = 0
                          , @DrawableRes placeHoldDrawable: Int = 0
                          , radius: IntArray? = null
                          , hasAlpha: Boolean
                          , vararg transformation: Transformation<Bitmap>?) {
        // A null context returns without logging, unlike loadImage.
        context ?: return

        if (isInvalidTarget(url, imageView)) {
            return
        }

        Logger.d("DYImageLoader", "realUrl =%s", arrayOf(url), 114, "_DYImageLoader.kt")
        // A ".svga" url on an SVGAImageView skips every argument below, including placeholders and
        // transformations.
        if (url is String && url.contains(".svga") && imageView is SVGAImageView) {
            imageView.loadSvga(url)
            return
        }

        // Radius precedence: the view's uniform radius, then its corner radii if any is positive,
        // then the caller's radius. toInt truncates, so 12.7f becomes 12.
        val builder = loadImage(context, url, autoDefaultDrawable, errorDrawable, placeHoldDrawable, if (imageView is RoundedRectangleImageView) {
            if (imageView.radius != 0f) {
                imageView.radius.toInt().let {
                    intArrayOf(it, it, it, it)
                }
            } else {
                val key = imageView.cornerRadii.any { it > 0 }
                if (key) {
                    imageView.cornerRadii.let {
                        // cornerRadii must hold at least four entries.
                        intArrayOf(imageView.cornerRadii[0].toInt(), imageView.cornerRadii[1].toInt(), imageView.cornerRadii[2].toInt(), imageView.cornerRadii[3].toInt())
                    }
                } else {
                    radius
                }
            }
        } else {
            radius
        })
        // Order of the list: the scale-type entry first, then the caller's entries, then the
        // corner entry.
        val transformationList = ArrayList<Transformation<Bitmap>>()
        if (imageView?.scaleType == ImageView.ScaleType.CENTER_CROP) {
            transformationList.add(ScaleTransformation(ImageView.ScaleType.CENTER_CROP, hasAlpha))
        } else if (imageView?.scaleType == ImageView.ScaleType.FIT_CENTER) {
            transformationList.add(ScaleTransformation(ImageView.ScaleType.FIT_CENTER, hasAlpha))
        } else if (imageView?.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            transformationList.add(ScaleTransformation(ImageView.ScaleType.CENTER_INSIDE, hasAlpha))
        }

        // Caller entries are added only when the first one is non-null. Nulls after it are skipped
        // one by one.
        if (hasTransformations(*transformation)) {
            transformation.forEach {
                if (it != null) transformationList.add(it)
            }
        }

        //MultiTransformation and Transformation<Bitmap> 添加 圆角
        //                radius 为 null也能添加 通过解析imageview获得radius
        if (imageView is RoundedRectangleImageView) {
            addCornerTransforms(imageView, transformationList)
        }
        // An empty list leaves the builder untouched.
        if (transformationList.isNotEmpty()) {
            builder?.transform(MultiTransformation<Bitmap>(transformationList))
        }
        // The view is non-null here because isInvalidTarget rejected null. The builder is null
        // when loadImage bailed out. Glide's into() must run on the main thread, so calls from
        // other threads (an achievement tip built on the push's work thread) are posted there.
        ThreadUtil.runOnUiThread { builder?.into(imageView!!) }
    }


//*******************************************加载******************
    /**
     * 将图片加载到target
     * @param context             上下文
     * @param url                 目标图片url
     * @param target              目标对象
     * @param errorDrawable       error时自定义Drawable
     * @param placeHoldDrawable   占位图id
     * @param autoDefaultDrawable 是否使用自动的占位图
     */
    @JvmStatic
    @JvmOverloads
    fun loadIntoTarget(context: Context
                       , url: Any?
                       , target: Target<Drawable>
                       , @DrawableRes errorDrawable: Int = 0
                       , @DrawableRes placeHoldDrawable: Int = 0
                       , vararg transformation: Transformation<Bitmap>?
                       , autoDefaultDrawable: Boolean = false) {
        // Because it comes after the vararg, autoDefaultDrawable can only be passed by name from
        // Kotlin.
        if (isInvalidTarget(url, target)) {
            return
        }

        Logger.d("DYImageLoader", "realUrl =%s", arrayOf(url), 194, "_DYImageLoader.kt")

        val builder = loadImage(context, url, autoDefaultDrawable, errorDrawable, placeHoldDrawable)
        // No scale-type entry is added here, unlike loadImageInternal.
        if (transformation.isNotEmpty() && transformation[0] != null) {
            builder?.transform(*transformation)
        }
        builder?.into(target)
    }

//endregion


    //region 隐藏
//*******************************************隐藏******************
    /***
     * 使用整个自己的占位图
     */
    @JvmStatic
    @JvmOverloads
    fun loadWithDefaultDrawable(context: Context?, url: Any?, img: ImageView?, @DrawableRes defaultDrawable: Int = 0
                                , transformation: Transformation<Bitmap>? = null) {
        loadImageInternal(context, url, img, defaultDrawable == 0, defaultDrawable, defaultDrawable, null, false, transformation)
    }

    /**
     * 使用多个变换
     */
    @JvmStatic
    fun loadTransformed(context: Context
                        , url: Any?
                        , imageView: ImageView
                        , vararg transformation: Transformation<Bitmap>?) {
        // No null-target check and no scale-type entry. The transformations are passed exactly as
        // given.
        loadImage(context, url, true, 0, 0)?.diskCacheStrategy(DiskCacheStrategy.NONE)?.transform(*transformation)?.into(imageView)
    }

    /**
     * radius needs at least four entries. Index 3 is passed before index 2, matching
     * addCornerTransforms. The GranularRoundedCorners entry comes first among the caller entries, so the rest are
     * kept.
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundedTransformed(context: Context?
                               , url: Any?
                               , img: ImageView?,
                               @DrawableRes errorDrawable: Int
                               , @DrawableRes placeHoldDrawable: Int
                               , radius: IntArray
                               , vararg transformation: Transformation<Bitmap>?) {
        loadImageInternal(context, url, img, false, errorDrawable, placeHoldDrawable, radius, false, *(arrayOf<Transformation<Bitmap>?>(GranularRoundedCorners(radius[0].toFloat(), radius[1].toFloat(), radius[3].toFloat(), radius[2].toFloat())) + transformation))
    }

    //*******************************************方法******************

    /**
     * 添加圆角
     * */
    fun addCornerTransforms(target: RoundedRectangleImageView, ts: MutableList<Transformation<Bitmap>>) {
        // A non-zero uniform radius wins over cornerRadii. If all radii are zero, nothing is
        // added.
        if (target.radius == 0f) {
            if (target.cornerRadii.any {
                        it > 0f
                    }) {
                ts.add(GranularRoundedCorners(target.cornerRadii[0], target.cornerRadii[1], target.cornerRadii[3], target.cornerRadii[2]))
            }
        } else {
            ts.add(RoundedCorners(target.radius.toInt()))
        }
    }


    /**
     * Returns true only for a null target. A null url is allowed through after being logged.
     */
    fun isInvalidTarget(url: Any?, target: Any?): Boolean =
        if (target == null) {
            Logger.v("DYImageLoader", "simpleLoad target is empty.", 352, "_DYImageLoader.kt")
            true

        } else {
            if (url == null) {
                Logger.v("DYImageLoader", "simpleLoad url is empty.", 357, "_DYImageLoader.kt")
            }
            false
        }


    /**
     * Loads url (or a drawable id) into imageView with the given placeholder/error ids. isCenterCrop
     * puts a CenterCrop before the caller's transformations (transform, then transformations); crossFade
     * fades the image in unless dontAnimate; useCache false skips the memory and disk caches; isRound
     * uses the provider's rounded placeholder.
     */
    @JvmStatic
    @JvmOverloads
    fun loadWithTransformations(context: Context?
                                , url: Any?
                                , imageView: ImageView?
                                , @DrawableRes placeHolderRes: Int = 0
                                , @DrawableRes errorRes: Int = 0
                                , isCenterCrop: Boolean = false
                                , crossFade: Boolean = false
                                , useCache: Boolean = true
                                , vararg transform: Transformation<Bitmap>?
                                , dontAnimate: Boolean = false
                                , isRound: Boolean = false
                                , transformations: Array<out Transformation<Bitmap>> = emptyArray()) {
        context ?: return
        if (isInvalidTarget(url, imageView)) {
            return
        }
        // isRound takes the provider's (rounded) placeholder instead of the given ids.
        val builder = loadImage(context, url, isRound, errorRes, placeHolderRes) ?: return
        val transformationList = ArrayList<Transformation<Bitmap>>()
        if (isCenterCrop) {
            transformationList.add(CenterCrop())
        }
        transform.forEach {
            if (it != null) transformationList.add(it)
        }
        transformationList.addAll(transformations)
        if (transformationList.isNotEmpty()) {
            builder.transform(MultiTransformation<Bitmap>(transformationList))
        }
        if (crossFade && !dontAnimate) {
            builder.transition(DrawableTransitionOptions.withCrossFade())
        }
        if (!useCache) {
            builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        builder.into(imageView!!)
    }

    /** Loads url into imageView; isCircle crops it to a circle. */
    @JvmStatic
    @JvmOverloads
    fun displayImage(context: Context?, url: Any?, imageView: ImageView?, isCircle: Boolean = false
                     , transformation: Transformation<Bitmap>? = null
                     , vararg transformations: Transformation<Bitmap>) {
        // The circle crop comes first, then the single transformation, then the others in order.
        val list = listOfNotNull<Transformation<Bitmap>>(if (isCircle) CircleCrop() else null, transformation) + transformations
        loadImageInternal(context, url, imageView, false, 0, 0, null, false, *list.toTypedArray())
    }

    /** Loads url into imageView; asCircle crops it to a circle. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context?, url: Any?, imageView: ImageView?, asCircle: Boolean = false
                  , transformation: Transformation<Bitmap>? = null) {
        displayImage(context, url, imageView, asCircle, transformation)
    }

    /** Loads an icon url into imageView, as loadSimple. */
    @JvmStatic
    fun loadIcon(context: Context?, url: Any?, imageView: ImageView?) {
        loadSimple(context, url, imageView)
    }

    /** Loads url into imageView with one optional transformation (e.g. rounded corners). */
    @JvmStatic
    @JvmOverloads
    fun loadWithTransforms(context: Context?, url: Any?, imageView: ImageView?, transformation: Transformation<Bitmap>? = null) {
        loadImageInternal(context, url, imageView, false, 0, 0, null, false, transformation)
    }

    /** Loads url (a Glide model) into a Glide target, e.g. an ImageTarget that hands the drawable on. */
    @JvmStatic
    fun load(context: Context, url: Any?, target: Target<Drawable>) {
        loadIntoTarget(context, url, target)
    }

    /** Loads url into imageView with no placeholder or transformation. */
    @JvmStatic
    fun loadSimple(context: Context?, url: Any?, imageView: ImageView?) {
        load(context, url, imageView)
    }

    /** Loads url into imageView with the given error and placeholder drawables. */
    @JvmStatic
    fun loadWithPlaceholders(context: Context?, url: Any?, imageView: ImageView?
                             , @DrawableRes errorDrawable: Int, @DrawableRes placeHoldDrawable: Int) {
        load(context, url, imageView, errorDrawable, placeHoldDrawable)
    }

    /** Loads the local file at path into imageView. */
    @JvmStatic
    fun loadLocal(context: Context?, path: String?, imageView: ImageView?) {
        load(context, path?.let { File(it) }, imageView)
    }

    /** Compose image of url (with an optional Glide transformation), through widget.RemoteImage. */
    @Composable
    fun RemoteImage(url: String?
                    , modifier: Modifier = Modifier
                    , transformation: Transformation<Bitmap>? = null
                    , contentScale: ContentScale = ContentScale.Crop) {
        WidgetRemoteImage(url, transformation?.let { RequestOptions.bitmapTransform(it) }, modifier, contentScale)
    }

    /** Compose image of data (a url string). */
    @Composable
    fun LoadImage(data: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
        WidgetRemoteImage(data, null, modifier, contentScale)
    }

    /** Compose image of model (a url string or a drawable id). */
    @Composable
    fun load(model: Any?
             , modifier: Modifier = Modifier
             , contentScale: ContentScale = ContentScale.Crop
             , alignment: Alignment = Alignment.Center
             , contentDescription: String? = null
             , @DrawableRes fallback: Int = 0
             , transformations: List<Transformation<Bitmap>> = emptyList()) {
        // fallback shows when model is null or fails to load.
        var options: RequestOptions? = null
        if (transformations.isNotEmpty()) {
            options = RequestOptions.bitmapTransform(MultiTransformation(transformations))
        }
        if (fallback != 0) {
            options = (options ?: RequestOptions()).fallback(fallback).error(fallback)
        }
        WidgetRemoteImage(model, options, modifier, contentScale, contentDescription, alignment)
    }

    /** Compose image of model (a url string or a drawable id): `ImageLoader(model = …)`. */
    @Composable
    operator fun invoke(model: Any?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
        WidgetRemoteImage(model, null, modifier, contentScale)
    }

    /** The same image placed by alignment inside its bounds. */
    @Composable
    operator fun invoke(model: Any?, modifier: Modifier = Modifier, alignment: Alignment, contentScale: ContentScale = ContentScale.Crop) {
        WidgetRemoteImage(model, null, modifier, contentScale, null, alignment)
    }

    /** Compose image of url, described by contentDescription. */
    @Composable
    fun loadUrl(url: String?
                , contentDescription: String? = null
                , modifier: Modifier = Modifier
                , contentScale: ContentScale = ContentScale.Crop) {
        WidgetRemoteImage(url, null, modifier, contentScale, contentDescription)
    }

    /** Compose image of imageUrl. */
    @Composable
    fun UrlImage(imageUrl: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
        WidgetRemoteImage(imageUrl, null, modifier, contentScale)
    }

    /** Compose image of data with a list of Glide transformations applied in order. */
    @Composable
    fun Image(data: String?
              , modifier: Modifier = Modifier
              , contentScale: ContentScale = ContentScale.Crop
              , transformation: List<Transformation<Bitmap>> = emptyList()) {
        loadImage(data, modifier, contentScale, transformation)
    }

    /** Compose image of url with a list of Glide transformations applied in order. */
    @Composable
    fun loadImage(url: String?
                  , modifier: Modifier = Modifier
                  , contentScale: ContentScale = ContentScale.Crop
                  , transformations: List<Transformation<Bitmap>> = emptyList()) {
        val options = if (transformations.isEmpty()) null else RequestOptions.bitmapTransform(MultiTransformation(transformations))
        WidgetRemoteImage(url, options, modifier, contentScale)
    }

    /** Compose image of url with one optional Glide transformation. */
    @Composable
    fun loadImage(url: String?
                  , transformation: Transformation<Bitmap>?
                  , modifier: Modifier = Modifier
                  , contentScale: ContentScale = ContentScale.Crop) {
        WidgetRemoteImage(url, transformation?.let { RequestOptions.bitmapTransform(it) }, modifier, contentScale)
    }

    /**
     * Compose image of imgLink (a url string), with a list of Glide transformations applied in order,
     * placed by alignment and tinted by colorFilter.
     */
    @Composable
    fun NetworkImage(imgLink: String?
                     , modifier: Modifier = Modifier
                     , contentScale: ContentScale = ContentScale.Crop
                     , transformations: List<Transformation<Bitmap>> = emptyList()
                     , alignment: Alignment = Alignment.Center
                     , colorFilter: ColorFilter? = null) {
        val options = if (transformations.isEmpty()) null else RequestOptions.bitmapTransform(MultiTransformation(transformations))
        WidgetRemoteImage(imgLink, options, modifier, contentScale, null, alignment, colorFilter)
    }

    /**
     * Compose image of url with placeholder and error drawables (0 = none), an optional Glide
     * transformation, placed by alignment, tinted by colorFilter; alpha 0 (the callers' unset value)
     * draws it opaque.
     */
    @Composable
    fun PlaceholderImage(url: String?
                         , @DrawableRes placeholder: Int? = null
                         , @DrawableRes error: Int? = null
                         , contentDescription: String? = null
                         , modifier: Modifier = Modifier
                         , alignment: Alignment? = null
                         , contentScale: ContentScale = ContentScale.Crop
                         , alpha: Float = 0f
                         , colorFilter: ColorFilter? = null
                         , transformation: Transformation<Bitmap>? = null) {
        var options: RequestOptions? = transformation?.let { RequestOptions.bitmapTransform(it) }
        if (placeholder != null && placeholder != 0) {
            options = (options ?: RequestOptions()).placeholder(placeholder)
        }
        if (error != null && error != 0) {
            options = (options ?: RequestOptions()).error(error)
        }
        val m = if (alpha > 0f && alpha < 1f) modifier.alpha(alpha) else modifier
        WidgetRemoteImage(url, options, m, contentScale, contentDescription, alignment ?: Alignment.Center, colorFilter)
    }

    /** Compose image of url described by contentDescription for accessibility; as PlaceholderImage. */
    @Composable
    fun DescribedImage(url: String?
                       , @DrawableRes placeholder: Int? = null
                       , @DrawableRes error: Int? = null
                       , contentDescription: String? = null
                       , modifier: Modifier = Modifier
                       , alignment: Alignment? = null
                       , contentScale: ContentScale = ContentScale.Crop
                       , alpha: Float = 0f
                       , colorFilter: ColorFilter? = null
                       , transformation: Transformation<Bitmap>? = null) {
        PlaceholderImage(url, placeholder, error, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, transformation)
    }

    /** Compose painter of an Android drawable (e.g. one read from the resources). */
    @Composable
    fun drawablePainter(drawable: Drawable?): Painter = rememberDrawablePainter(drawable)

    /**
     * 加载图片时是否指定了转换方式
     */
    fun hasTransformations(vararg transformation: Transformation<Bitmap>?): Boolean =
        transformation.isNotEmpty() && transformation[0] != null

}
