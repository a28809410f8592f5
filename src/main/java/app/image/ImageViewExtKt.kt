/*
 * Glide helpers for ImageViews: a context-liveness check, a suspending wait for a drawable,
 * ImageView extensions that pass their work to ImageLoader, and SVGA animation loading.
 * Context.isDestroyed decides liveness. loadSvgaIntoTarget checks it before it starts any request.
 * loadSvga first resolves its placeholder and error resources into drawables, then calls
 * loadSvgaIntoTarget on the main thread. loadSvgaIntoTarget builds a Glide request for
 * SVGAVideoEntity from an SvgaModel with the disk cache turned off.
 */
@file:JvmName("ImageViewExtKt")

package app.image

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import log.Logger
import svga.SvgaDrawable
import svga.glide.SvgaImageViewTarget
import svga.glide.SvgaModel
import app.util2.ActivityUtil2
import app.util2.ThreadUtil

/**
 *  ImageView具体的加载实现
 * */


fun isContextDestroyed(context: Context?): Boolean {
    // Delegates to the Context? extension below, so a null context counts as destroyed.
    return context.isDestroyed()
}

/***
 *  挂起等待图片加载完成，返回加载到的Drawable，失败时返回null。
 * */
suspend fun RequestBuilder<Drawable>.awaitDrawable(width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE): Drawable? = suspendCancellableCoroutine { cont ->
    into(object : SimpleTarget<Drawable>(width, height) {
        // Resumes only while the continuation is still active, so a cancelled caller is not
        // resumed.
        override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
            if (cont.isActive)
                cont.resume(resource)
        }

        // Clearing the load cancels the waiting coroutine instead of resuming it, so the caller
        // gets a cancellation rather than null.
        override fun onLoadCleared(placeholder: Drawable?) {
            super.onLoadCleared(placeholder)
            cont.cancel()
        }

        // A failed load resumes with null instead of throwing, and the error drawable is dropped.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (cont.isActive) {
                cont.resume(null)
            }
        }
    })
}


// Extension here
fun Context?.isDestroyed(): Boolean {
    // Null counts as destroyed; an Application context is always treated as alive.
    if (this == null) return true
    if (this is Application) return false
    // If ActivityUtil2 finds nothing, an Activity context is used directly. Otherwise null is
    // passed on.
    val activity = ActivityUtil2.getActivity(this) ?: if (this is Activity) this else null
    return ActivityUtil2.isDestroyed(activity)
}

/**
 * 普通加载
 */
fun <T : ImageView> T.loadImage(url: Any?) = loadImageWithAlpha(url, false)

/**
 * 加载没有 背景的 图片 （PNG）
 */
fun <T : ImageView> T.loadImageWithAlpha(url: Any?, hasAlpha: Boolean) {
    // Passes 0 for both the error and placeholder ids, so no placeholder or error image is set;
    // hasAlpha is handed on to ImageLoader's scale transformations.
    ImageLoader.load(
            context
            , url
            , this
            , 0, 0, hasAlpha
    )
}

/** loadImageWithAlpha for callers that pass the view first. */
@JvmName("loadImageWithAlphaInto")
fun loadImageWithAlpha(view: ImageView, url: Any?, hasAlpha: Boolean) = view.loadImageWithAlpha(url, hasAlpha)

/**
 * 加载带圆角的图片
 * @param radius 所有角的圆角值
 */
fun <T : ImageView> T.loadRoundedImage(url: Any?, radius: Int
                                       , @DrawableRes errorDrawable: Int = 0
                                       , @DrawableRes placeHoldDrawable: Int = 0) {
    // The same radius goes to all four corners, so loadRoundedTransformed's swap of indices 2 and
    // 3 has no visible effect here.
    ImageLoader.loadRoundedTransformed(context, url, this, errorDrawable, placeHoldDrawable, intArrayOf(radius, radius, radius, radius))
}


/**
 * 加载Svga动画
 *
 */
@JvmOverloads
fun <T : SVGAImageView> T.loadSvga(url: String, canCache: Boolean = false, @DrawableRes errorDrawable: Int = 0, autoStart: Boolean = true, placeHolder: Int = errorDrawable) {
    // An empty url stops the animation and goes through the plain image loader instead of the SVGA
    // path.
    if (url.isEmpty()) {
        this.stopAnimation(true)
        this.loadImage(url)
        return
    }

    // A view already showing an SvgaDrawable for the same url is not reloaded. Only startAnimation() runs.
    if (this.getTag(R.id.a) == url && drawable is SvgaDrawable) {
        Logger.i("DYImageLoader", "loadSvga is same url : $url", 450, "_DYImageLoader.kt")
        this.startAnimation()
        return
    }

    // A resource lookup that throws yields null, so the request simply has no error image.
    val errorImage: Drawable? = if (errorDrawable != 0) {
        try {
            context.resources.getDrawable(errorDrawable)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

    // placeHolder defaults to errorDrawable, so a caller who gives one id gets it for both roles.
    val placeHolderImage: Drawable? = if (placeHolder != 0) {
        try {
            context.resources.getDrawable(placeHolder)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

    // Glide's into must run on the main thread, so calls from other threads are posted to the UI
    // thread with the drawables already resolved.
    if (ThreadUtil.isMainThread()) {
        loadSvgaIntoTarget(context, SvgaImageViewTarget(this, !canCache, url, autoStart), url, placeHolderImage, errorImage, canCache)
    } else {
        ThreadUtil.runOnUiThread {
            loadSvgaIntoTarget(context, SvgaImageViewTarget(this, !canCache, url, autoStart), url, placeHolderImage, errorImage, canCache)
        }
    }
}


fun loadSvgaIntoTarget(context: Context, target: Target<SVGAVideoEntity>, url: String, placeholderDrawable: Drawable?, errorDrawable: Drawable?, canCache: Boolean) {
    // When the context is destroyed, failure goes straight to the target with the error drawable
    // and no Glide request is started.
    if (context.isDestroyed()) {
        Logger.e("DYImageLoader", "context is destory $url", 487, "_DYImageLoader.kt")
        target.onLoadFailed(errorDrawable)
        return
    }


    // Disk caching is always off. The memory cache is skipped unless canCache is true; for
    // example, canCache false gives skipMemoryCache(true).
    Glide.with(context).`as`(SVGAVideoEntity::class.java)
            .load(SvgaModel(url))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(!canCache)
            .placeholder(placeholderDrawable)
            .error(errorDrawable)
            .dontAnimate()
            .into(target)
}
