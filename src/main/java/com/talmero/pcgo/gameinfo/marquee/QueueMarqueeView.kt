/*
 * Shows a marquee in a ViewFlipper and lets QueueMarqueePresenter start and stop it through the
 * MarqueeListener callbacks. initData sets the flipper's interval and its in and out animations.
 * setCanShow toggles visibility, starts or stops the presenter, and records canShow. onStart
 * resumes the presenter only when canShow is true, while onStop always stops it. When the
 * presenter reports a stop, the flipper halts and its children are cleared.
 */
package com.talmero.pcgo.gameinfo.marquee

import log.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import app.marquee.MarqueeListener
import app.marquee.QueueMarqueePresenter
import com.talmero.pcgo.common.R
import com.talmero.pcgo.gameinfo.databinding.GameinfoViewQueueMarqueeBinding
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout

class QueueMarqueeView : MVPBaseFrameLayout<MarqueeListener, QueueMarqueePresenter>, MarqueeListener {

    /**
     * Holds the last value that setCanShow accepted, so onStart can restart the marquee after an
     * onStop. It stays false until setCanShow(true) gets past its early return.
     */
    private var canShow : Boolean = false

    /**
     * Inflated with this view as parent while the properties are initialised.
     */
    private val binding = GameinfoViewQueueMarqueeBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getContentViewId(): Int {
        return 0
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    /**
     * Both animations last 800 ms, which is shorter than the 3000 ms flip interval, so each
     * transition ends well before the next flip begins.
     */
    override fun initData() {
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.marquee_in).also {
            it.duration = animDuration
        }
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.marquee_out).also {
            it.duration = animDuration
        }
        binding.viewFlipper.apply {
            setFlipInterval(mFlipInterval)
            setInAnimation(inAnimation)
            setOutAnimation(outAnimation)
        }
    }

    private val animDuration = 800L
    private val mFlipInterval = 3000

    override fun createPresenter() = QueueMarqueePresenter()

    /**
     * Drops every child as well as stopping the flipper, so a later start begins from an empty
     * flipper.
     */
    override fun onMarqueeStopped() {
        binding.viewFlipper.stopFlipping()
        binding.viewFlipper.removeAllViews()
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(
            TAG,
            "onStart",
            99,
            "_QueueMarqueeView.kt"
        )
        // Resumes only if the last accepted setCanShow call was true.
        if (canShow) {
            presenter?.startMarquee()
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(
            TAG,
            "onStop",
            107,
            "_QueueMarqueeView.kt"
        )
        presenter?.stopMarquee()
    }

    /**
     * A show request while the view is already VISIBLE returns early and leaves both canShow and
     * the presenter untouched. A hide request always goes through. For example, a second
     * setCanShow(true) logs "is showing", and a following setCanShow(false) sets GONE and stops
     * the presenter.
     */
    fun setCanShow(b: Boolean) {
        if (visibility == View.VISIBLE && b) {
            Logger.info(
                TAG,
                "is showing",
                75,
                "_QueueMarqueeView.kt"
            )
            return
        }
        Logger.info(
            TAG,
            "marquee show: $b",
            78,
            "_QueueMarqueeView.kt"
        )
        canShow = b
        if (b) {
            visibility = View.VISIBLE
            presenter?.startMarquee()
        } else {
            visibility = View.GONE
            presenter?.stopMarquee()
        }
    }

    companion object {
        private const val TAG = "QueueMarqueeView"
    }
}
