/*
 * A floating notice for a received gift. It fills a ReceiveGiftInnerView from the entry and slides
 * it sideways by animating translationX. getContentView builds the inner view on first use, reuses
 * it afterwards and starts it almost transparent. updateView makes it opaque and slides it in from
 * past the right edge. showView slides it further right by one view width. The base FloatView gets
 * its show and hide times and vertical margin from the overrides here.
 */
package game.landscape.gift

import log.Logger
import app.util2.StatusBarUtils
import display.DensityUtil
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import floatview.FloatLayoutParams
import floatview.FloatView
import gift.GiftReceiveEntry

class ReceiveGiftFloatView(
    private val context: Context, private val giftReceiveEntry: GiftReceiveEntry
) : FloatView() {

    companion object{
        private const val TAG = "GameLandscapeReceiveGiftFloatView"
        /**
         * Length of both slide animations, kept apart from the 3000 ms show and 2000 ms hide
         * durations returned below.
         */
        private const val ANIM_DURATION = 2000L
    }
    /**
     * Created once in getContentView and reused; the updateView callback dereferences it with !!,
     * so getContentView must run before updateView.
     */
    private var innerView : ReceiveGiftInnerView? = null

    @Suppress("ReplaceNotNullAssertionWithElvisReturn")
    override fun getContentView(): View {
        if(innerView == null){
            innerView = ReceiveGiftInnerView(context)
        }
        innerView!!.setData(giftReceiveEntry)
        // Stays faint until the posted callback in updateView sets alpha to 1 just before the
        // slide starts.
        innerView!!.alpha = 0.1f
        return innerView!!
    }

    override fun getShowDuration(): Long {
        return 3000L
    }

    override fun getHideDuration(): Long {
        return 2000L
    }

    override fun getVerticalMargin(): Int {
        return DensityUtil.dp2px(context,16f)
    }

    override fun getGravity(): Int {
        return 0
    }

    override fun updateView(view: View, floatLayoutParams: FloatLayoutParams) {
        super.updateView(view, floatLayoutParams)
        // Posted so that measuredWidth is read after the view has been measured rather than while
        // it is being attached.
        view.post {
            val screenWith = DensityUtil.getScreenWidth(context)
            val viewWith = view.measuredWidth.toFloat()
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
            Logger.d(
                TAG,
                "startEnterAnim " + screenWith + "  viewWith " + viewWith + " statusBarHeight " + statusBarHeight,
                80,
                "_GameLandscapeReceiveGiftFloatView.kt"
            )
            innerView!!.alpha = 1f
            // With screen 1080, view 300 and status bar 60, the view moves from 1440 to 840, so
            // its right edge ends at 1140.
            val animatorFloat = ObjectAnimator.ofFloat(
                view, "translationX",
                screenWith + viewWith + statusBarHeight, screenWith - viewWith + statusBarHeight
            ).setDuration(ANIM_DURATION)
            animatorFloat.start()
        }
    }

    override fun showView(view: View, floatLayoutParams: FloatLayoutParams, isLastView: Boolean) {
        super.updateView(view, floatLayoutParams)
        view.post {
            val screenWith = DensityUtil.getScreenWidth(context).toFloat()
            val viewWith = view.measuredWidth.toFloat()
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
            Logger.d(
                TAG,
                "startEnterAnim screenWith " + screenWith + "  viewWith " + viewWith + " statusBarHeight " + statusBarHeight,
                62,
                "_GameLandscapeReceiveGiftFloatView.kt"
            )
            // With the same numbers, it moves from 840 to 1140, which is one view width further
            // right.
            val animatorFloat = ObjectAnimator.ofFloat(
                view, "translationX",
                screenWith - viewWith + statusBarHeight, screenWith + statusBarHeight
            ).setDuration(ANIM_DURATION)
            animatorFloat.start()
        }
    }
}
