/*
 * Shows a full-screen, swipeable viewer for a list of image URLs. It can zoom in from a screen
 * rectangle the caller supplies and shrink back into it on exit, close on a downward or upward
 * drag, and save the current page's image. launch packs the arguments into an Intent, and onCreate
 * reads them, builds the pager and schedules the enter animation once the first layout pass has
 * measured the pager. When that animation ends, resetBackground makes the backdrop opaque and
 * starts the full-resolution load held back for the first page. State shared across these steps
 * includes the static preloadRequest, which one page consumes once, and interceptedBack, which the
 * pages' scroll-out callback sets to reroute touches into drag-to-close.
 */
package com.talmero.pcgo.dynamic.zoom

import cache.ImageCacheStrategy
import util.FileUtils2 as BitmapUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.StatusBarUtils
import app.util2.reportEventWithMap
import target.ImageTarget
import transition.Transition
import util.consumer.ItemConsumer
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.modules_api.R as ModulesR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.baseview.SupportActivity
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import app.image.ImageLoader
import ui.helper.ToastUtils
import log.Logger
import java.io.File
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.max

@StabilityInferred(parameters = 0)
class ZoomImageActivity : SupportActivity() {

    /**
     * Keys for the Intent extras written by launch and read back in readIntentExtras and onCreate;
     * the URL list uses the literal key "zoom_image_url" in both places, so the two must stay in
     * step.
     */
    companion object {

        const val ZOOM_IMAGE_INIT_POSTION = "zoom_image_init_postion"

        const val ZOOM_IMAGE_WITH_DOWNLOAD = "zoom_image_with_download"

        const val ZOOM_IMAGE_RESULT_RECT = "zoom_image_result_rect"

        const val ZOOM_IMAGE_TOPICID = "zoom_image_topicId"

        // 可以由外部传入预加载的请求
        @JvmField
        var preloadRequest: RequestBuilder<Drawable>? = null

        /**
         * A null startRect skips both the zoom-in and the zoom-out animation. Disabling the system
         * transition with overridePendingTransition(0, 0) leaves the custom zoom as the only
         * visible animation, and that call is possible only when the context is an Activity.
         */
        fun launch(
            context: Context,
            list: ArrayList<String>,
            position: Int,
            isShowDownload: Boolean = false,
            startRect: Rect? = null,
            topicId: Long = 0
        ) {
            val intent = Intent(context, ZoomImageActivity::class.java).apply {
                putStringArrayListExtra("zoom_image_url", list)
                putExtra(ZOOM_IMAGE_INIT_POSTION, position)
                putExtra(ZOOM_IMAGE_WITH_DOWNLOAD, isShowDownload)
                putExtra(ZOOM_IMAGE_RESULT_RECT, startRect)
                putExtra(ZOOM_IMAGE_TOPICID, topicId)
                // Android requires NEW_TASK when startActivity is called from a non-Activity
                // context, such as the application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }

    private var viewPager: ViewPager? = null
    private var downloadButton: ImageView? = null
    private var backgroundView: View? = null

    private var pagerAdapter: ImagePagerAdapter? = null
    /**
     * Handed to every page's ZoomImageView; it ignores its Boolean argument, and any call marks
     * the current gesture as intercepted.
     */
    private var scrollOutCallback: ItemConsumer<Boolean>? = null
    /**
     * Reset on every ACTION_DOWN, so an interception lasts only until the end of the gesture that
     * triggered it.
     */
    private var interceptedBack = false
    /**
     * Last pointer position seen during a drag; (0, 0) means no move has been recorded yet, so the
     * first ACTION_MOVE only stores the position and does not jump the pager.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Stops the layout listener from starting the enter animation a second time.
     */
    private var enterAnimPending = true
    /**
     * Stays true until resetBackground runs; only while it is true can a newly built page take the
     * preload path.
     */
    private var useTransition = true

    private var showDownloadIcon = false
    private var startRect: Rect? = null
    /**
     * Filled together with currentRequest, and only on the preload path, so the full-resolution
     * request waits until the enter animation is over.
     */
    private var currentImageView: ImageView? = null
    private var currentRequest: RequestBuilder<Drawable>? = null

    private var initPosition = 0
    private var imageUrls: ArrayList<String> = arrayListOf()

    /**
     * A missing URL list becomes an empty list, and a missing position becomes 0.
     */
    private fun readIntentExtras() {
        imageUrls = intent.getStringArrayListExtra("zoom_image_url") ?: arrayListOf()
        initPosition = intent.getIntExtra(ZOOM_IMAGE_INIT_POSTION, 0)
        showDownloadIcon = intent.getBooleanExtra(ZOOM_IMAGE_WITH_DOWNLOAD, false)
        // Stays null when the caller passed no rectangle, which turns off both the enter and the
        // exit animation.
        startRect = intent.getParcelableExtra(ZOOM_IMAGE_RESULT_RECT)
        Logger.i(
            "ZoomImageActivity",
            " mZoomImageUrl: $imageUrls" +
                " ,mInitPosition : $initPosition" +
                " ,mIsShowDownloadIcon : $showDownloadIcon" +
                " ,startRect : $startRect ",
            205,
            "_ZoomImageActivity.kt"
        )
    }

    /**
     * Must run after readIntentExtras, because the download button's visibility depends on
     * showDownloadIcon; the adapter created here is attached later in setupViewPager.
     */
    private fun bindViews() {
        viewPager = findViewById(R.id.U0)
        backgroundView = findViewById(R.id.t)
        downloadButton = findViewById(R.id.O)
        downloadButton?.visibility = if (showDownloadIcon) View.VISIBLE else View.GONE
        pagerAdapter = ImagePagerAdapter()
        scrollOutCallback = object : ItemConsumer<Boolean> {
            override fun accept(item: Boolean) {
                Logger.d("ZoomImageActivity", "onBack intercept : $item", 286, "_ZoomImageActivity.kt")
                interceptedBack = true
            }
        }
    }

    private fun setListener() {
        // Relies on bindViews having found the button; a missing view would throw here.
        downloadButton!!.setOnClickListener {
            saveImage()
        }
    }

    /**
     * Without a rectangle, the backdrop is made opaque at once and there is no zoom. Otherwise the
     * work waits for a global layout pass, because the pager's size and screen position are zero
     * until it has been measured.
     */
    private fun scheduleEnterAnimation() {
        Logger.d("ZoomImageActivity", "enterAnim : $startRect", 118, "_ZoomImageActivity.kt")
        if (startRect == null) {
            resetBackground()
            return
        }
        viewPager?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first, so the listener runs at most once even when layout
                // repeats.
                viewPager?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                if (!enterAnimPending || startRect == null || viewPager == null) {
                    return
                }
                enterAnimPending = false
                val location = IntArray(2)
                viewPager?.getLocationOnScreen(location)
                // Computes the offset from the pager's centre to the rectangle's centre. Example:
                // pager 1080x1920 at (0,0) and rect (100,200,400,500) give centres (540,960) and
                // (250,350), so tx=-290 and ty=-610.
                val vx = location[0] + viewPager!!.width / 2
                val vy = location[1] + viewPager!!.height / 2
                val tx = startRect!!.centerX() - vx
                val ty = startRect!!.centerY() - vy
                val sx = startRect!!.width() * 1.0f / viewPager!!.width
                val sy = startRect!!.height() * 1.0f / viewPager!!.height
                // Both axes use the larger ratio, so the image keeps its aspect ratio. Example:
                // sx=300/1080≈0.278 and sy=300/1920≈0.156, so the scale is 0.278.
                val finalScale = max(sx, sy)
                Logger.d(
                    "zoomTEst",
                    "yyy :  $ty , ${location[1]} , ${viewPager!!.height} " +
                        ", ${startRect!!.top} , ${startRect!!.bottom}",
                    141,
                    "_ZoomImageActivity.kt"
                )
                Logger.i(
                    "zoomTEst",
                    "translationX : $tx , translationY : $ty , scaleX : $sx , scaleY : $sy",
                    145,
                    "_ZoomImageActivity.kt"
                )
                playEnterAnimation(tx, ty, finalScale, finalScale)
            }
        })
    }

    /**
     * Fades the backdrop in step with the enter animation; a fraction of 0.5 gives alpha 127.
     */
    private fun updateBackgroundAlpha(it: ValueAnimator) {
        backgroundView?.background?.alpha = (255 * it.animatedFraction).toInt()
    }

    /**
     * The order matters here: extras before views, views before the adapter and listener, and the
     * layout listener last. The analytics event sends the topic id as a string, which is "0" when
     * none was passed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a)
        StatusBarUtils.setFullScreenTransparent(this)
        readIntentExtras()
        bindViews()
        setupViewPager()
        setListener()
        scheduleEnterAnimation()
        reportEventWithMap(
            "dynamic_image_page",
            mapOf(
                "topic" to intent.getLongExtra(
                    ZOOM_IMAGE_TOPICID,
                    0
                ).toString()
            )
        )
    }

    /**
     * Moves the pager by the pointer's change since the last move, and shrinks it and fades the
     * backdrop as it is dragged down. Example: with a screen height of 2000 and ty=500, the ratio
     * is (2000-300)/2000=0.85 and the alpha is 216. An upward drag gives a ratio above 1, which is
     * clamped to 1.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (touchStartX != 0f || touchStartY != 0f) {
                    viewPager!!.translationX = viewPager!!.translationX - touchStartX + event.x
                    viewPager!!.translationY = viewPager!!.translationY - touchStartY + event.y
                    val ty = viewPager!!.translationY
                    var ratio = (ScreenUtils.getHeightPixels() - 0.6f * ty) / ScreenUtils.getHeightPixels()
                    if (ratio > 1f) {
                        ratio = 1f
                    }
                    if (ratio < 0f) {
                        ratio = 0f
                    }
                    viewPager?.scaleX = ratio
                    viewPager?.scaleY = ratio
                    backgroundView?.background?.alpha = (255 * ratio).toInt()
                }
                touchStartX = event.x
                touchStartY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Compares the drag offset in pixels in either direction: more than 350 closes the
                // viewer with the exit animation, anything less snaps the pager back to its
                // resting transform and full backdrop.
                if (abs(viewPager!!.translationY) > 350) {
                    closeActivity()
                } else {
                    viewPager?.let {
                        it.translationX = 0f
                        it.translationY = 0f
                        it.scaleX = 1f
                        it.scaleY = 1f
                    }
                    backgroundView?.background?.alpha = 255
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Each ACTION_DOWN starts a fresh gesture. Once the callback has fired, the remaining events
     * skip the pager and its zoom views and go straight to onTouchEvent, and returning true
     * consumes them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            interceptedBack = false
            touchStartX = 0f
            touchStartY = 0f
        }
        // 图片滑出后，后续事件交给 onTouchEvent 处理拖拽关闭
        if (interceptedBack) {
            onTouchEvent(ev)
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Both a tap and a long drag end here, so each goes through the animated finish override.
     */
    private fun closeActivity() {
        finish()
    }

    /**
     * Falls back to an immediate finish when there is no rectangle, the pager has not been laid
     * out, or the rectangle has zero width. Otherwise the animation starts from the pager's
     * current drag transform, so a dismissal mid-drag continues smoothly into the rectangle.
     */
    override fun finish() {
        if (startRect == null || viewPager == null || viewPager!!.height <= 0 || startRect!!.width() <= 0) {
            super.finish()
            return
        }
        Logger.d("ZoomImageActivity", "rect : ${startRect!!.toShortString()}", 362, "_ZoomImageActivity.kt")
        val yUpAnim: ObjectAnimator
        // Both axes use the width ratio, unlike the enter animation, which uses the larger of the
        // two ratios.
        val scale = startRect!!.width() * 1f / viewPager!!.width
        yUpAnim = ObjectAnimator.ofFloat(viewPager!!, "scaleY", *floatArrayOf(viewPager!!.scaleY, scale))
        val xRightAnim1: ObjectAnimator =
            ObjectAnimator.ofFloat(viewPager!!, "scaleX", *floatArrayOf(viewPager!!.scaleX, scale))
        val intArray = IntArray(2)
        viewPager?.getLocationOnScreen(intArray)
        val vx = intArray[0] + viewPager!!.width / 2
        val vy = intArray[1] + viewPager!!.height / 2
        val xRight = startRect!!.centerX() - vx
        val yUp = startRect!!.centerY() - vy
        val yRightAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(viewPager!!, "translationX", *floatArrayOf(viewPager!!.translationX, xRight.toFloat()))
        val xRightAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(viewPager!!, "translationY", *floatArrayOf(viewPager!!.translationY, yUp.toFloat()))
        val alphaAnimator = ObjectAnimator.ofFloat(viewPager, "alpha", *floatArrayOf(1f, 0f))
        val set = AnimatorSet()
        set.duration = 200
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Calls the superclass finish, not this override, so the activity closes instead
                // of starting the animation again; a cancel closes it too.
                super@ZoomImageActivity.finish()
            }

            override fun onAnimationCancel(animation: Animator) {
                super@ZoomImageActivity.finish()
            }

            override fun onAnimationStart(animation: Animator) {
                // At the start, the window background changes and the backdrop view turns
                // transparent, so only the shrinking, fading pager stays visible.
                window.setBackgroundDrawableResource(ModulesR.color.O)
                backgroundView?.background?.alpha = 0
            }
        })
        set.playTogether(xRightAnim1, yUpAnim, yRightAnim, xRightAnim, alphaAnimator)
        set.start()
    }

    /**
     * API 33 and later ask for READ_MEDIA_IMAGES; older versions ask for both external-storage
     * permissions.
     */
    private fun getRequiredPermissions(): Array<out String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.READ_MEDIA_IMAGES")
        } else {
            arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        }
    }

    /**
     * Saves the image of the page currently shown. If any permission is missing, it only requests
     * them, with request code 1, and returns without saving. Otherwise Glide decodes the URL as a
     * Bitmap and hands it to SaveImageTarget.
     */
    private fun saveImage() {
        val imageUrl = imageUrls[viewPager!!.currentItem]
        Logger.debugFormat(
            "ZoomImageActivity",
            "start saveImage imageUrl: %s",
            arrayOf<Any>(imageUrl),
            227,
            "_ZoomImageActivity.kt"
        )
        if (!EasyPermissions.hasPermissions(BaseApp.getContext(), *getRequiredPermissions())) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1, *getRequiredPermissions())
                    .setRationale(ResourceUtil.getString(R.string.x))
                    .setPositiveButtonText(ResourceUtil.getString(R.string.v))
                    .setNegativeButtonText(ResourceUtil.getString(R.string.w))
                    .build()
            )
            return
        }
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(
                SaveImageTarget(imageUrl, this)
            )
    }

    /**
     * The adapter is attached only when there are URLs. Position 0 is already the pager's default,
     * so only a later position is applied.
     */
    private fun setupViewPager() {
        if (imageUrls.size > 0) {
            viewPager!!.adapter = pagerAdapter
        }
        if (initPosition > 0) {
            viewPager!!.currentItem = initPosition
        }
    }

    /**
     * Runs right away when there is no rectangle, or when the enter animation ends or is
     * cancelled. It turns the preload path off for later pages. It starts the held request only if
     * a page took the preload path; when currentRequest is null, the argument is never evaluated.
     */
    private fun resetBackground() {
        window.setBackgroundDrawableResource(ModulesR.color.a)
        backgroundView?.background?.alpha = 255
        useTransition = false
        currentRequest?.into(currentImageView!!)
    }

    /**
     * Plays the reverse of the rectangle transform, back to no offset and scale 1, over 200 ms.
     * The backdrop alpha follows the scaleX animator's fraction, and the set's end or cancel hands
     * off to resetBackground.
     */
    private fun playEnterAnimation(translationX: Int, translationY: Int, scaleX: Float, scaleY: Float) {
        val xAnim = ObjectAnimator.ofFloat(viewPager, "translationX", *floatArrayOf(translationX.toFloat(), 0f))
        val yAnim = ObjectAnimator.ofFloat(viewPager, "translationY", *floatArrayOf(translationY.toFloat(), 0f))
        val scaleXAnim = ObjectAnimator.ofFloat(viewPager, "scaleX", *floatArrayOf(scaleX, 1f))
        val scaleYAnim = ObjectAnimator.ofFloat(viewPager, "scaleY", *floatArrayOf(scaleY, 1f))

        AnimatorSet().apply {
            playTogether(xAnim, yAnim, scaleXAnim, scaleYAnim)
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    resetBackground()
                }

                override fun onAnimationCancel(animation: Animator) {
                    resetBackground()
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            scaleXAnim.addUpdateListener {
                updateBackgroundAlpha(it)
            }
            start()
        }
    }

    /**
     * Each page is a FrameLayout holding a ZoomImageView and a centred spinner. The page view is
     * also the key object, so isViewFromObject compares identity and destroyItem removes that same
     * view.
     */
    inner class ImagePagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return imageUrls.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val frameLayout = FrameLayout(this@ZoomImageActivity)
            val imageView = ZoomImageView(this@ZoomImageActivity)
            imageView.scaleType = ImageView.ScaleType.MATRIX
            val imageParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val progress = ProgressBar(this@ZoomImageActivity)
            progress.indeterminateDrawable = ResourceUtil.getDrawable(R.drawable.H)
            val progressParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Centres the spinner over the image.
            progressParams.gravity = Gravity.CENTER
            frameLayout.addView(imageView, imageParams)
            frameLayout.addView(progress, progressParams)

            // Taken only for the page opened first, only while a preload exists, and only before
            // resetBackground. The preload is drawn at once, and the full request, with the
            // preload as its thumbnail, is stored for resetBackground to start.
            if (preloadRequest != null && initPosition == position && useTransition) {
                currentImageView = imageView
                currentRequest = Glide.with(this@ZoomImageActivity).load(imageUrls[position])
                    .dontAnimate()
                    .error(CommonR.drawable.q1)
                    .diskCacheStrategy(ImageCacheStrategy.DEFAULT)
                    .thumbnail(preloadRequest)

                preloadRequest?.into(imageView)
                // Cleared because it is static, so no later page or later launch reuses the same
                // request.
                preloadRequest = null
            } else {
                // Every other page loads through PageImageTarget, which shows and hides the
                // spinner.
                ImageLoader.loadIntoTarget(
                    this@ZoomImageActivity,
                    imageUrls[position],
                    PageImageTarget(progress, imageView),
                    CommonR.drawable.q1,
                    0
                )
            }

            imageView.setOnClickListener {
                closeOnTap(it)
            }
            // All pages share one callback, so a scroll-out on any page intercepts the gesture.
            imageView.setScrollOutListener(scrollOutCallback)
            container.addView(frameLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return frameLayout
        }

        private fun closeOnTap(it: View) {
            closeActivity()
        }

        /**
         * Shows the spinner when loading starts and hides it on success or failure; on failure
         * this target sets no drawable.
         */
        inner class PageImageTarget(
            private val progressBar: ProgressBar?,
            private val imageView: ZoomImageView
        ) : ImageTarget<Drawable>() {

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                progressBar?.visibility = View.VISIBLE
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                progressBar?.visibility = View.GONE
                imageView.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                progressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * A nested class, not an inner one, so it is handed the activity it needs for sending the
     * broadcast.
     */
    class SaveImageTarget(
        private val url: String,
        private val activity: ZoomImageActivity
    ) : ImageTarget<Bitmap>() {

        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            // A bitmap with zero width or height is only logged, and nothing is written or shown.
            if (bitmap.height != 0 && bitmap.width != 0) {
                // The millisecond timestamp keeps names apart; two saves in the same millisecond
                // would get the same name.
                val filePath = "${File.separator}${System.currentTimeMillis()}_display_image.jpg"
                Logger.debugFormat("ZoomImageActivity", "filePath: %s", arrayOf<Any>(filePath), 263, "_ZoomImageActivity.kt")
                BitmapUtils.saveBitmap(bitmap, "", filePath)
                ToastUtils.showText(ResourceUtil.getString(R.string.y))
                // Asks the media scanner to index the new file, using the same path as a file URI.
                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://$filePath")))
                return
            }
            Logger.debugFormat(
                "ZoomImageActivity",
                "--preDownloadImage url=%s ,bitmap is invalid, return",
                arrayOf<Any>(url),
                252,
                "_ZoomImageActivity.kt"
            )
        }
    }
}
