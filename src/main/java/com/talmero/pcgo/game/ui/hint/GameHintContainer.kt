/*
 * An in-game hint overlay driven by GameHintPresenter through the GameHintView callbacks. It
 * manages a debug stub, a lazily added remainder-time view, a scrolling maintenance marquee and
 * quality tips. Orientation changes decide which landscape-only hints stay visible. Quality tips
 * queue message 201 on a main-looper HintHandler that is built with this container, after a 5 s or
 * 2 s delay. onDestroy drops that message and stops the marquee.
 */
package com.talmero.pcgo.game.ui.hint

import log.Logger
import app.util2.ResourceUtil
import app.config3.AppInfo
import game.hint.GameHintPresenter
import game.hint.GameHintView
import game.hint.HintHandler
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameMergeGameHintContainerBinding
import com.talmero.pcgo.game.ui.remaindertime.RemainderTimeView
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout

class GameHintContainer : MVPBaseRelativeLayout<GameHintView, GameHintPresenter>, GameHintView {

    /**
     * The children come from this inflation, since getContentViewId returns 0.
     */
    val binding: GameMergeGameHintContainerBinding =
        GameMergeGameHintContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This stays null until showRemainderTime is first asked to show, then holds the single
     * instance added to remainderTimeStub.
     */
    private var remainderTimeView: RemainderTimeView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The two-argument constructor delegates here, so mHandler is set whichever constructor is
        // used. The handler runs on the main looper.
        mHandler = HintHandler(
            this, Looper.getMainLooper()
        )
    }

    override fun createPresenter(): GameHintPresenter {
        return GameHintPresenter()
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    /**
     * 横竖屏切换
     */
    fun onOrientationChange(isLandscape: Boolean) {
        Logger.d(
            "GameHintContainer",
            "onOrientationChange isLandscape:$isLandscape"
        )
        showDebugView(isLandscape)
        remainderTimeView?.postUpdateVisibility()

        if (isLandscape) {
            // A null presenter makes the comparison false, so the maintenance tips stay hidden.
            if (presenter?.isShowingMaintainTips() == true) {
                binding.maintainTips.visibility = View.VISIBLE
            }
        } else {
            // 隐藏所有横屏专有的提示
            binding.qualityTips.visibility = INVISIBLE
            binding.maintainTips.visibility = INVISIBLE

            binding.landscapeTips?.let {
                // The landscape tips only have their animation cleared and are collapsed when they
                // are currently visible.
                if (it.visibility == View.VISIBLE) {
                    it.clearAnimation()
                    it.isGone = true
                }
            }
        }
    }

    fun showDebugView(isLandscape: Boolean) {
        val isTest = AppInfo.isTestEnv()
        Logger.d(
            "GameHintContainer",
            "showDebugView isTest:$isTest, isLandscape:$isLandscape"
        )
        //测试环境横屏显示
        binding.debugStub?.visibility = if (isTest && isLandscape) View.VISIBLE else View.GONE
    }

    override fun showRemainderTime(isShow: Boolean) {
        // The view is created once, on the first request with isShow true. After that every call,
        // whatever isShow is, lets the existing view post its own visibility update.
        if (remainderTimeView == null && isShow) {
            Logger.d(
                "GameHintContainer",
                "displayRemainderTime mRemainderTimeView == null"
            )
            remainderTimeView = RemainderTimeView(context)
            binding.remainderTimeStub.addView(remainderTimeView)
        }
        remainderTimeView?.postUpdateVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels any pending quality-tip message so it cannot run after destroy.
        mHandler.removeMessages(201)
        binding.maintainTips.clearAnimation()
    }

    fun onEnterLandscape() {
        showDebugView(true)
    }

    lateinit var mHandler: Handler

    /**
     * This holds the last marquee set, so startMaintainAnimation can tell whether it is still
     * running.
     */
    private var animationSet: AnimationSet? = null

    override fun showMaintainTips(minute: Long, isAlwaysShow: Boolean) {
        Logger.infoFormat(
            "_Manitenance",
            "displayMaintainTips minute=%d",
            minute
        )

        // 显示tips
        val format = ResourceUtil.getString(R.string.game_maintenance_marquee_tips)
        // The minute value fills the resource format, then the result is parsed as HTML so markup
        // in the string renders as styled text.
        val content = String.format(format, minute)
        val spanned = Html.fromHtml(content)
        binding.maintainTips.text = spanned
        startMaintainAnimation(isAlwaysShow)

    }

    fun startMaintainAnimation(isAlwaysShow: Boolean) {
        // A new request does not restart a set that is still running; the text set just before
        // still changes.
        if (animationSet?.let { it.hasStarted() && !it.hasEnded() } == true) {
            Logger.warnFormat(
                "_Manitenance",
                "displayMaintainTips hasStarted=%b", animationSet?.hasStarted()
            )
            return
        }
        // The marquee moves horizontally from one parent width to the right to one parent width to
        // the left. In a 1000 px parent it runs from x=1000 to x=-1000, with no vertical movement.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, -1.0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f
        )
        // -1 equals Animation.INFINITE, used when isAlwaysShow is true. Otherwise the repeat count
        // is 3.
        translateAnimation.repeatCount = if (isAlwaysShow) -1 else 3
        animationSet = AnimationSet(true).apply {
            addAnimation(translateAnimation)
            repeatMode = TranslateAnimation.RESTART
            // The duration set on an AnimationSet applies to its children, so each pass lasts 30
            // seconds.
            duration = 30 * 1000
            // 动画结束后是否保留在结束位置。
            fillAfter = false
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    Logger.info(
                        "_Manitenance",
                        "onAnimationStart"
                    )
                    // The tips become visible only once the animation actually starts.
                    binding.maintainTips.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    Logger.info(
                        "_Manitenance",
                        "onAnimationEnd"
                    )
                    // Clearing the animation and collapsing the tips at the end leaves no stale
                    // marquee text on screen.
                    binding.maintainTips.clearAnimation()
                    binding.maintainTips.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                    Logger.info(
                        "_Manitenance",
                        "onAnimationRepeat"
                    )
                }
            })
        }
        binding.maintainTips.startAnimation(animationSet)
    }

    override fun showQualityTip(type: Int, qualityStr: CharSequence?, changeType: Int) {
        // Only the latest quality tip keeps a scheduled message, because any earlier 201 is
        // dropped first.
        mHandler.removeMessages(201)
        // changeType 1 sends a message carrying the restore text after 5000 ms. Any other value
        // sends an empty 201 after 2000 ms.
        if (changeType == 1) {
            val msg = Message.obtain()
            msg.what = 201
            msg.obj = ResourceUtil.getString(R.string.game_quality_restore_tips)
            mHandler.sendMessageDelayed(msg, 5000L)
        } else {
            mHandler.sendEmptyMessageDelayed(
                201,
                2000L
            )
        }
        // The tip is shown at once with the given text, which may be null.
        binding.qualityTips.isVisible = true
        binding.qualityTips.text = qualityStr
    }

    companion object
}
