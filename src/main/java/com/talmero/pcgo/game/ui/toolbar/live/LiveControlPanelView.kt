/*
 * Hosts a full-screen animated panel that embeds a routed room interaction fragment over the game
 * screen. The view starts GONE. showPanel animates it in, attaches or reshows the fragment, asks
 * for microphone permission and reports the show. hidePanel, which tapping the hide area also
 * triggers, animates the panel out and sets GONE only when that animation ends. The fragment is
 * created once and kept, so later shows reuse the same instance.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import com.alibaba.android.arouter.launcher.ARouter
import log.Logger
import app.accounthelper.GamePlayReporter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmero.pcgo.common.R
import com.talmero.pcgo.game.databinding.GameLivePlayerContainerBinding
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class LiveControlPanelView : ConstraintLayout {
    /**
     * Kept between shows. replace runs only while the fragment is not added; otherwise the
     * existing instance is just shown.
     */
    private var fragment: BaseFragment? = null
    private lateinit var binding: GameLivePlayerContainerBinding
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null

    /**
     * Both constructors do the same setup, so the view stays hidden and fills its parent until
     * showPanel runs.
     */
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = View.GONE
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = GameLivePlayerContainerBinding.inflate(LayoutInflater.from(context), this)
        setupClickListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        visibility = View.GONE
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = GameLivePlayerContainerBinding.inflate(LayoutInflater.from(context), this)
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.hideArea.setOnClickListener {
            hidePanel()
        }
    }

    /**
     * The request code 448 matches the annotation, so this method runs again once the permission
     * result is forwarded to EasyPermissions and granted. The view's context must be an Activity.
     */
    @AfterPermissionGranted(448)
    fun applyAudioPermission() {
        val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (!EasyPermissions.hasPermissions(context, *perms)) {
            EasyPermissions.requestPermissions(
                (context as Activity),
                context.getString(R.string.audio_permission_rationale),
                448,
                *perms
            )
        }
    }

    fun hidePanel() {
        Logger.d(TAG, "hidePanel")
        // The hide animation and its listener are built once, and later calls reset and restart
        // the same instance.
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(context, R.anim.live_panel_hide)
            hideAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        } else {
            hideAnimation!!.reset()
        }

        startAnimation(hideAnimation)
    }

    fun showPanel() {
        // Returns early when the view is not attached to a window, so nothing is animated, shown
        // or committed.
        if (!isAttachedToWindow) {
            Logger.w(TAG, "showPanel return, cause isAttachedToWindow:${isAttachedToWindow}")
            return
        }
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(context, R.anim.live_panel_show)
        } else {
            showAnimation!!.reset()
        }

        startAnimation(showAnimation)
        visibility = View.VISIBLE

        // Requires the view's context to be an MVPBaseActivity, whose fragment manager hosts the
        // interaction container.
        val activity = context as MVPBaseActivity<*, *>
        val ft = activity.supportFragmentManager.beginTransaction()
        Logger.d(TAG, "showPanel addFragment(${fragment?.hashCode()}):${fragment?.isAdded != true}")
        if (fragment == null) {
            fragment = ARouter.getInstance().build("/room/RoomInGameInteractFragment")
                .navigation() as BaseFragment
        }
        fragment?.let {
            if (!it.isAdded) {
                ft.replace(com.talmero.pcgo.game.R.id.fl_interact_container, it)
            }
            ft.show(it)
        }
        // The commit runs synchronously and then flushes any other pending transactions, so the
        // fragment is in place before the permission request and the report.
        ft.commitNowAllowingStateLoss()
        activity.supportFragmentManager.executePendingTransactions()
        applyAudioPermission()

        GamePlayReporter.reportLivePanelShow()

    }

    companion object {
        private const val TAG = "LiveControlPanelView"
    }
}
