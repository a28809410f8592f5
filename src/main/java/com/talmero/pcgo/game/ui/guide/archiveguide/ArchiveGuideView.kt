/*
 * A left-side guide banner for the archive settings that starts GONE. show() slides it in and
 * queues a HIDE_GUIDE message that slides it out after 10 seconds on a handler bound to
 * ThreadUtil.getLooper(1). The goSetting button, a left swipe and that message all end in
 * slideOut. slideOut cancels the pending message and animates the banner off to the left. When the
 * animation ends it hides the banner and, only for the button, opens the settings dialog on the
 * archive tab and reports a click.
 */
package com.talmero.pcgo.game.ui.guide.archiveguide

import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import display.DensityUtil
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.report.ReportHub
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameViewArchiveGuideBinding
import com.talmero.pcgo.game.ui.setting.GameSettingDialogFragment
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout
import game.archiveguide.ArchiveGuideListener
import game.archiveguide.ArchiveGuidePresenter
import kotlin.math.abs

class ArchiveGuideView : MVPBaseLinearLayout<ArchiveGuideListener, ArchiveGuidePresenter>,
    ArchiveGuideListener, Handler.Callback {
    /**
     * bind looks up this view's children, so the first access must come after the layout from
     * getContentViewId is in place. initListeners is the first user here.
     */
    private val mBinding: GameViewArchiveGuideBinding by lazy {
        GameViewArchiveGuideBinding.bind(
            this
        )
    }
    /**
     * Both constructors assign it, so it exists before show, slideOut or onDestroyView use it.
     */
    lateinit var mHandler: Handler
    /**
     * These hold the ACTION_DOWN position, which onTouchEvent compares against ACTION_UP to detect
     * a left swipe.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * The banner starts hidden, so nothing appears until show().
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        visibility = View.GONE
        mHandler = Handler(ThreadUtil.getLooper(1), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        visibility = View.GONE
        mHandler = Handler(ThreadUtil.getLooper(1), this)
    }


    override fun initViews() {

    }

    override fun initListeners() {
        mBinding.goSetting.setOnClickListener {
            slideOut(true)
        }
    }

    override fun initData() {
        // This mutates the existing layoutParams in place, so the view must already have them when
        // initData runs. The width wraps content and the height is fixed at 44dp.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = DensityUtil.dp2px(context, 44f)

        // 设置子控件垂直居中
        gravity = Gravity.CENTER_VERTICAL

        background = ResourceUtil.getDrawable(R.drawable.game_archive_guide_bg)

        // 设置内边距
        setPadding(DensityUtil.dp2px(context, 7f), 0, DensityUtil.dp2px(context, 16f), 0)
    }

    override fun createPresenter(): ArchiveGuidePresenter {
        return ArchiveGuidePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.game_view_archive_guide
    }

    /**
     * Only HIDE_GUIDE triggers work, and the auto-hide path never opens settings. Every message is
     * reported as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            HIDE_GUIDE -> {
                slideOut(false)
            }
        }
        return true
    }

    override fun show() {
        visibility = View.VISIBLE
        // This moves the banner from one own-width to the left back to its place. fillAfter keeps
        // it at the end position.
        val slideInAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        slideInAnimation.duration = 400
        slideInAnimation.fillAfter = true
        startAnimation(slideInAnimation)
        // This schedules the automatic slide-out 10000 ms after showing.
        mHandler.sendEmptyMessageDelayed(HIDE_GUIDE, 10000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the pending hide keeps it from animating a destroyed view.
        mHandler.removeMessages(HIDE_GUIDE)
    }

    fun slideOut(isOpenSetting: Boolean) {
        // Cancelling here stops a manual slide-out from being followed by a second, timer-driven
        // one.
        mHandler.removeMessages(HIDE_GUIDE)
        // 设置滑动动画
        val slideInAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        slideInAnimation.duration = 300
        startAnimation(slideInAnimation)
        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // fillAfter is not set on this animation, so the view would snap back into place.
                // Setting it to GONE keeps it off screen.
                visibility = View.GONE
                if (isOpenSetting) {
                    //打开设置
                    val bundle = Bundle()
                    // "key_select_id" selects the archive tab in the settings dialog, which opens
                    // on the current foreground activity.
                    bundle.putInt("key_select_id", R.id.game_setting_tab_archive)
                    GameSettingDialogFragment.show(
                        ActivityUtil2.getForegroundActivity(), bundle
                    )
                    ServiceManager.getService(ReportHub::class.java).report("dy_archive_guide_click")

                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
                //nothing
            }
        })

    }

    companion object {
        private const val HIDE_GUIDE = 100
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                val endX = event.x
                // A left swipe means the finger moved left and the horizontal travel exceeds the
                // vertical travel. For example, down at (200,50) and up at (120,70) gives 80 > 20,
                // so the banner slides out.
                if (downX > endX && abs(downX - endX) > abs(downY - event.y)) { // 判断左滑
                    slideOut(false)
                }
            }
        }
        // Every event is consumed, so this view keeps receiving the gesture through ACTION_UP and
        // touches never pass to views behind it.
        return true
    }
}
