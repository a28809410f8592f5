/*
 * Builds a floating gift badge in code: an avatar, a three-cell countdown row and two stroked
 * amount labels, stacked in a FrameLayout. bindGiftInfo stores the gift and its deadline, fills
 * the labels and forces a countdown refresh. Later refreshAmounts calls update the row only while
 * the badge is expanded. The badge slides between translationX 0 (shown) and 50dp (hidden) with
 * one animator at a time, and a page touch hides it. tryAutoShow shows it again after a second
 * without touches.
 */
package com.talmero.pcgo.home.ui.guideGift

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.view.CommonStrokeTextView
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.UserExt.TouchGiftInfo

class HomeGiftFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object

    val avatarView: AvatarView
    val avatarContainer: LinearLayout
    val amountRow: LinearLayout
    val coinAmountText: CommonStrokeTextView
    val extraAmountText: CommonStrokeTextView

    var giftInfo: TouchGiftInfo? = null

    /**
     * Deadline in seconds. The countdown is this minus TimeFormatUtils.getCurrentSeconds(),
     * floored at 0.
     */
    var limitTimeStampSec: Long = 0L
    /**
     * Flips when a slide starts, not when it ends, so it reads true while the badge is still
     * sliding in.
     */
    var expanded = false

    /**
     * Milliseconds of the latest recorded page touch. It only moves forward.
     */
    private var pageTouchTimeStamp = 0L
    /**
     * Non-null only while a slide runs; the listener clears it on end or cancel, and showFloat and
     * hideFloat treat it as a busy flag.
     */
    private var translateAnimator: ValueAnimator? = null

    init {
        avatarView = AvatarView(context)
        avatarContainer = LinearLayout(context)
        amountRow = LinearLayout(context)
        coinAmountText = CommonStrokeTextView(context)
        extraAmountText = CommonStrokeTextView(context)
        setupViews()
    }

    private fun setupViews() {
        avatarContainer.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            dividerPadding = 4.dp
        }

        LayoutParams(65.dp, 65.dp).let {
            avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
            avatarView.setImageResource(R.drawable.F)
            avatarContainer.addView(avatarView, it)
        }

        addView(avatarContainer)

        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).let {
            // Forced to left-to-right so the three cells keep their order in right-to-left
            // locales.
            amountRow.layoutDirection = View.LAYOUT_DIRECTION_LTR
            // The outer cells are fixed 16.5dp squares, and the middle one has zero width with
            // weight 1, so it takes all the remaining row width.
            for (i in 0 until 3) {
                TextView(amountRow.context).apply {
                    textSize = 9f
                    setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.L))
                    typeface = ResourcesCompat.getFont(amountRow.context, com.talmero.pcgo.common.R.font.c)
                    gravity = Gravity.CENTER
                }.let { tv->
                    LinearLayout.LayoutParams(16.5.dp, 16.5.dp).let { params ->
                        if (i == 1) {
                            params.width = 0
                            params.weight = 1f
                        }
                        amountRow.addView(tv, params)
                    }
                }
            }
            addView(amountRow, it)
        }
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
            it.gravity = Gravity.TOP or Gravity.LEFT
            it.topMargin = 31.dp
            // The negative margin pushes the coin label 2dp past the left edge; the extra label
            // mirrors this on the right, 18dp from the top.
            it.leftMargin = (-2).dp
            coinAmountText.setStroke(
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.g), 2.0f.dpFloat, 2.5f.dpFloat
            )
            coinAmountText.setTextColor(0xFF50FEFE.toInt())
            coinAmountText.typeface = ResourcesCompat.getFont(context, com.talmero.pcgo.common.R.font.b)
            addView(coinAmountText, it)
        }
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
            it.gravity = Gravity.TOP or Gravity.RIGHT
            it.topMargin =  18.dp
            it.rightMargin = (-2).dp
            extraAmountText.setStroke(
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.g), 2.0f.dpFloat, 2.5f.dpFloat
            )
            extraAmountText.setTextColor(0xFF50FEFE.toInt())
            extraAmountText.typeface = ResourcesCompat.getFont(context, com.talmero.pcgo.common.R.font.b)
            addView(extraAmountText, it)
        }
    }

    fun hideFloat() {
        // A slide in progress blocks this call, so a hide asked for during a show slide is dropped
        // rather than reversing it.
        if (translateAnimator != null) return
        expanded = false
        animateTo(50.dp.toFloat())
    }

    fun refreshAmounts(force: Boolean = false) {
        if (!expanded && !force) return
        val totalSeconds = limitTimeStampSec - TimeFormatUtils.getCurrentSeconds()
        // Keeps elements 1 to 3 of the split, one per cell, and drops the first. A past deadline
        // gives a negative difference that is clamped first: with limit 1000 and now 1300, -300
        // becomes 0.
        val list = TimeFormatUtils.splitRemainSeconds(totalSeconds.coerceAtLeast(0).toInt()).toList().subList(1, 4)
        // Relies on amountRow holding exactly the three TextViews added in setupViews, so each
        // index maps straight into the three-element list.
        amountRow.children.forEachIndexed { index, view ->
            (view as TextView).text = list[index]
        }
        amountRow.invalidate()
    }


    fun bindGiftInfo(giftInfo: TouchGiftInfo, limitTimeStampSec: Long) {
        this.giftInfo = giftInfo
        this.limitTimeStampSec = limitTimeStampSec

        // Type 1 fills the coin label and type 3 the extra label; other types are ignored, and
        // when two gifts share a type the later one wins. A label filled by an earlier bind stays
        // as it was if the new gift has no gift of that type.
        giftInfo.gifts.forEach { it ->
            when (it.type) {
                1 -> {
                    coinAmountText.text = " ${it.amount}"
                }
                3 -> {
                    extraAmountText.text = " x ${it.amount}"
                }
            }
        }
        refreshAmounts(force = true)
    }

    private fun showFloat() {
        // Same busy check as hideFloat: a show asked for while any slide runs is ignored, and
        // expanded stays unchanged.
        if (translateAnimator != null) return
        expanded = true
        animateTo(0f)
    }

    private fun animateTo(toValue: Float) {
        // cancel() fires onAnimationCancel, which clears the field before it is set again below.
        translateAnimator?.let {
            it.cancel()
        }
        // The curve with control points (0.5, 0) and (0, 1) eases in and out over the 300 ms
        // slide.
        val interpolator = PathInterpolator(0.5f, 0f, 0f, 1f)
        // Starts from the current translationX, so a slide begins wherever the badge sits now.
        translateAnimator = ValueAnimator.ofFloat(this.translationX, toValue).apply {
            duration = 300L
            this.interpolator = interpolator
            addUpdateListener {
                translationX = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    translateAnimator = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    translateAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

    fun tryAutoShow(): Boolean {
        // With a touch at 5000 ms, a call at 5800 keeps the badge hidden and a call at 6100 starts
        // the slide. If a hide slide is still running, showFloat does nothing and false is
        // returned.
        if (!expanded && System.currentTimeMillis() - pageTouchTimeStamp > 1000) {
            showFloat()
        }
        return expanded
    }

    fun setPageTouchTimeStamp(timeStamp: Long = System.currentTimeMillis()) {
        // An older timestamp never overwrites a newer one, but any call still hides an expanded
        // badge.
        if (pageTouchTimeStamp < timeStamp) {
            pageTouchTimeStamp = timeStamp
        }
        if (expanded) {
            hideFloat()
        }
    }

    // dp 转 px（按屏幕密度，+0.5 取整）
    private val Number.dpFloat: Float
        get() = toFloat() * BaseApp.gContext.resources.displayMetrics.density + 0.5f

    /**
     * Truncates the +0.5 result from dpFloat: 65dp at density 2.75 gives 178.75 + 0.5 = 179.25, so
     * 179 px.
     */
    private val Number.dp: Int
        get() = dpFloat.toInt()
}
