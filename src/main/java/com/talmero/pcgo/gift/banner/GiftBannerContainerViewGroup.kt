/*
 * Shows a vertical stack of gift banner rows, each built from a GiftBannerBean and a
 * GiftBannerConfigMeta. addGift inflates a row and fills it with sender, target and gift images.
 * It then starts an endless pulse on the gift icon and observes the bean's live data, so the count
 * text pops on each change. New rows slide in at the top. Removal finds the row whose tag is the
 * bean, slides and fades it out, and only then removes it from the layout. Every constructor sets
 * a LayoutTransition so the other rows animate as rows come and go.
 */
package com.talmero.pcgo.gift.banner

import log.Logger
import app.image.loadImage
import app.image.loadSvga as loadSvgaImpl
import app.util2.ThreadUtil
import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.databinding.GiftBannerItemViewBinding
import com.dalvenix.core.app.BaseApp
import gift.banner.GiftBannerBean
import gift.banner.GiftBannerController
import pelbevio.nano.Common.GiftBannerConfigMeta
import pelbevio.nano.RoomExt.ShowGiftBannerData

class GiftBannerContainerViewGroup : LinearLayout {
    /**
     * Set by setController; while it is null, onShow and onHide do nothing.
     */
    private var controller: GiftBannerController? = null

    constructor(context: Context?) : super(context) {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
    }

    fun addGift(bean: GiftBannerBean, config: GiftBannerConfigMeta) {
        Logger.info(TAG, "addGift $bean ", 66, "_GiftBannerContainerViewGroup.kt")
        // Inflated without attaching; animateIn adds it later.
        val view = GiftBannerItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        val current = bean.currentData
        val updater = GiftNumberUpdater(view)
        val observer = GiftObserverAdapter(updater)
        // observeForever has no lifecycle owner, so the observer stays registered until the detach
        // listener below removes it.
        current.observeForever(observer)
        val itemData = bean.first
        view.avatarView.setImageUrl(itemData.sendUser.icon)
        view.profileSvga.loadSvgaImpl(config.profileUrl, true)
        view.bgImage.loadImage(config.url)
        view.senderName.text = itemData.sendUser.nickname
        view.targetName.text = context.getString(R.string.gift_banner_target, itemData.targetUser.nickname)
        view.giftImage.loadImage(itemData.giftInfo.url)
        view.aeSvga.loadSvgaImpl(config.aeUrl, true)
        // Kept so the detach listener can cancel it, since its repeat count is infinite.
        val pulse = view.giftImage.startPulse()
        // Once the row leaves the window it lets go of the bean and stops pulsing.
        view.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // do nothing
            }

            override fun onViewDetachedFromWindow(v: View) {
                current.removeObserver(observer)
                pulse.cancel()
            }
        })

        // giftNumStroke draws an outline and giftNum the gradient fill of the same text; both get
        // identical text in GiftNumberUpdater so they overlap.
        view.giftNumStroke.paint.style = Paint.Style.STROKE
        // One dp rounded to whole pixels: at density 2.75, 2.75 + 0.5 = 3.25, which truncates to 3
        // px.
        view.giftNumStroke.paint.strokeWidth =
            (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        view.giftNumStroke.paint.color
        // A vertical gradient over 40 dp from the top; at density 2.75 it ends at 110 px, and
        // CLAMP keeps the end colour below that.
        view.giftNum.paint.shader =
            LinearGradient(
                0f,
                0f,
                0f,
                (40 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt().toFloat(),
                Color.parseColor("#FFFE5FFF"),
                Color.parseColor("#FF7B28FF"),
                Shader.TileMode.CLAMP
            )

        // removeGiftView matches rows by comparing this tag with the bean using ==, that is,
        // equals.
        view.root.tag = bean
        view.root.animateIn()
    }

    fun setController(ctrl: GiftBannerController) {
        this.controller = ctrl
    }

    private fun View.animateIn() {
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Index 0 puts the newest row at the top of the vertical stack.
        this@GiftBannerContainerViewGroup.addView(this, 0, lp)
        // 必须measure才能getMeasuredWidth()
        this.measure(
            this@GiftBannerContainerViewGroup.measuredWidth,
            this@GiftBannerContainerViewGroup.measuredHeight
        )
        // Starts one measured width to the left, for example -600 for a 600 px row, and slides to
        // 0 in 300 ms.
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", -this.measuredWidth.toFloat(), 0f)
        ).apply {
            this.duration = 300L
        }.start()
    }

    private fun View.animateOut() {
        // Slides left by the width measured in animateIn while fading out. The row stays a child
        // until the listener removes it, and that removal detaches it from the window, which runs
        // the cleanup set up in addGift.
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", 0f, -this.measuredWidth.toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        ).apply {
            addListener(RemoveOnEndListener(this@animateOut, this@GiftBannerContainerViewGroup))
            this.duration = 300L
        }.start()
    }

    fun postRemoveGift(bean: GiftBannerBean) {
        // Callers may be off the UI thread, so the lookup and animation are handed to
        // ThreadUtil.runOnUiThread.
        ThreadUtil.runOnUiThread { removeGiftView(bean, this) }
    }

    fun onShow() {
        controller?.startReceive()
    }

    fun onHide() {
        controller?.stopReceive()
    }

    private class GiftNumberUpdater(
        private val binding: GiftBannerItemViewBinding
    ) : (ShowGiftBannerData) -> Unit {
        override fun invoke(data: ShowGiftBannerData) {
            updateNumber(data)
        }

        /**
         * Each update overwrites both texts, for example with " x5 ", then replays a 0 to 1
         * animation. OvershootInterpolator briefly carries the scale past 1 before it settles,
         * which gives a pop.
         */
        private fun updateNumber(data: ShowGiftBannerData) {
            val anim = ValueAnimator.ofFloat(0f, 1f)
            anim.addUpdateListener { updateAlpha(binding, it) }
            anim.interpolator = OvershootInterpolator()
            binding.giftNumStroke.text = " x${data.num} "
            binding.giftNum.text = " x${data.num} "
            anim.start()
        }

        companion object {
            /**
             * Applies the same animated value to the alpha and scale of both text views so outline
             * and fill stay aligned.
             */
            private fun updateAlpha(itemViewBinding: GiftBannerItemViewBinding, anim: ValueAnimator) {
                val value = anim.animatedValue as Float
                itemViewBinding.giftNumStroke.alpha = value
                itemViewBinding.giftNumStroke.scaleX = value
                itemViewBinding.giftNumStroke.scaleY = value

                itemViewBinding.giftNum.alpha = value
                itemViewBinding.giftNum.scaleX = value
                itemViewBinding.giftNum.scaleY = value
            }
        }
    }

    /**
     * Bridges a plain function to a LiveData Observer; addGift keeps the instance so that exact
     * object can be removed later.
     */
    class GiftObserverAdapter<T : Any>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }

    private class RemoveOnEndListener(
        private val view: View,
        private val group: GiftBannerContainerViewGroup
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // do nothing
        }

        override fun onAnimationEnd(animation: Animator) {
            Logger.info(TAG, "removeAnim $view ", 160, "_GiftBannerContainerViewGroup.kt")
            // Also runs after a cancel, since Animator calls onAnimationEnd after
            // onAnimationCancel.
            group.removeView(view)
        }

        override fun onAnimationCancel(animation: Animator) {
            // do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // do nothing
        }
    }

    companion object {
        private const val TAG = "GiftBannerContainerViewGroup"
        private fun removeGiftView(bean: GiftBannerBean, group: GiftBannerContainerViewGroup) {
            Logger.info(TAG, "removeGift $bean ", 118, "_GiftBannerContainerViewGroup.kt")
            // Scans from the top and animates only the first row whose tag equals the bean; if
            // none matches, nothing happens.
            for (i in 0 until group.childCount) {
                val view = group.getChildAt(i)
                if (view.tag == bean) {
                    with(group) { view.animateOut() }
                    break
                }
            }
        }

        private fun View.startPulse(): ValueAnimator {
            // Ten keyframes at equal fraction steps. The first four steps swing the scale 1 → 1.3
            // → 1.1 → 1.2 → 1 and the remaining five hold it at 1, so each 1000 ms cycle ends in a
            // rest before repeating.
            return ValueAnimator.ofFloat(1f, 1.3f, 1.1f, 1.2f, 1f, 1f, 1f, 1f, 1f, 1f).apply {
                duration = 1000L
                addUpdateListener {
                    applyScale(this@startPulse, this)
                }
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }

        /**
         * animatedValue is a Float because the animator was built with ofFloat.
         */
        private fun applyScale(view: View, anim: ValueAnimator) {
            view.scaleX = anim.animatedValue as Float
            view.scaleY = anim.animatedValue as Float
        }
    }
}
