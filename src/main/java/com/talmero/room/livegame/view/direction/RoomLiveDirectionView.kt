/*
 * Hosts at most one live panel child, either the portrait strip or the full-size landscape view,
 * and swaps between them to match the activity's requested orientation. Every show and remove
 * method inspects only child 0. It asks that child, through IRoomLiveView, whether it is the
 * landscape variant, so the frame must hold nothing else. Orientation changes, screen show and
 * hide requests and the lifecycle aliases all lead to showPortraitView, showLandscapeView or
 * clearChildren. The landscape path also turns on sticky immersive mode, and the portrait path
 * turns it off. Pause, resume and panel visibility are forwarded to whichever child is present.
 */
package com.talmero.room.livegame.view.direction

import log.Logger
import liveview.IRoomLiveView
import display.DensityUtil
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.util2.ActivityUtil2
import app.util2.ViewUtil
import com.talmero.room.livegame.view.direction.land.RoomLiveLandScapeView
import com.talmero.room.livegame.view.direction.portrait.RoomLivePortraitView
import com.dalvenix.core.app.BaseApp
import room.live.LiveDirectionDataUtil

/**
 * 负责竖版和横板直播分发
 */
class RoomLiveDirectionView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    init {
        // Starts with the portrait panel, which stays until a configuration change or
        // updateForScreen picks another layout.
        showPortraitView()
    }

    /**
     * 横屏竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val activity = ActivityUtil2.getActivity(this)
        // While the activity is destroyed or finishing, the swap is skipped and the current child
        // stays in place.
        if (ActivityUtil2.isDestroyed(activity)) {
            Logger.warn(
                TAG,
                "onConfigurationChanged activity.isDestroyed() || activity.isFinishing() return",
                88,
                "_RoomLiveDirectionView.kt"
            )
            return
        }
        // Decides by the activity's requestedOrientation rather than newConfig. The layout
        // therefore follows what the activity asked for, such as the SENSOR_LANDSCAPE value set by
        // the portrait view's orientation button.
        val landScape = LiveDirectionDataUtil.isLandscape(activity.requestedOrientation)
        Logger.info(TAG, "onConfigurationChanged landScape=$landScape", 92, "_RoomLiveDirectionView.kt")
        if (landScape) {
            showLandscapeView()
        } else {
            showPortraitView()
        }
        // This runs after the swap, so the newly added child gets onPause. If the orientation
        // already matched, the unchanged child gets it.
        pauseChild()
    }

    /**
     * 分发是否显示
     */
    fun setPanelVisible(isShow: Boolean) {
        // With no child the flag is dropped; it is not kept for a child added later.
        if (childCount == 0) {
            return
        }
        val iView = getChildAt(0)
        if (iView is IRoomLiveView) {
            iView.setPanelVisible(isShow)
        }
    }

    /**
     * 横屏竖屏界面切换
     */
    fun updateForScreen(isShow: Boolean) {
        val activity = ActivityUtil2.getActivity(this)
        if (ActivityUtil2.isDestroyed(activity)) {
            Logger.warn(
                TAG,
                "clearScreen activity.isDestroyed() || activity.isFinishing()",
                123,
                "_RoomLiveDirectionView.kt"
            )
            return
        }
        val landscape = LiveDirectionDataUtil.isLandscape(activity.requestedOrientation)
        Logger.info(TAG, "clearScreen isShow=$isShow isLandscape=$landscape", 127, "_RoomLiveDirectionView.kt")
        // In portrait, hiding removes the child outright. Showing re-adds the child if needed and
        // then forwards the flag, which is always true on that branch.
        if (!landscape) { //竖屏
            if (isShow) {  //显示竖屏
                showPortraitView()
                setPanelVisible(isShow)
            } else {    //竖屏关闭
                clearChildren()
            }
            return
        }
        //横屏
        val shouldShowViewer = shouldHideLandscapePanel(context)
        Logger.info(TAG, "shouldHideLandscapePanel =$shouldShowViewer", 138, "_RoomLiveDirectionView.kt")
        if (!shouldShowViewer) {
            clearChildren()
            return
        }
        showLandscapeView()
        setPanelVisible(isShow)
    }

    /**
     * 是否展示观众列表和聊天列表，不展示的话不设置布局
     */
    fun shouldHideLandscapePanel(context: Context): Boolean {
        val isSpecialMode = LiveDirectionDataUtil.isRoomFeatureEnabled()
        val isRoomOwner = LiveDirectionDataUtil.isOwnerOfLiveRoom()
        val height = ViewUtil.getInputMethodHeight(context)
        // True only when all three hold: the room feature is off, the user does not own the room,
        // and the input method height is zero or less. If any one fails, such as a height of 300,
        // the result is false.
        return !isSpecialMode && !isRoomOwner && height <= 0
    }

    fun pauseChild() {
        if (childCount == 0) return
        val iView = getChildAt(0)
        if (iView is IRoomLiveView) {
            iView.onPause()
        }
    }

    fun resumeChild() {
        if (childCount == 0) {
            Logger.warn(TAG, "onResume childCount==0", 174, "_RoomLiveDirectionView.kt")
            return
        }
        val iView = getChildAt(0)
        if (iView is IRoomLiveView) {
            iView.onResume()
        }
    }

    /**
     * 沉浸式隐藏导航栏API
     */
    fun enterImmersiveMode() {
        // Does nothing when no activity is found for this view.
        val activity = ActivityUtil2.getActivity(this) ?: return
        val decorView = activity.window.decorView
        val uiOptions = decorView.systemUiVisibility
        // ORs in only the hide-navigation and sticky-immersive bits, so any other system UI flags
        // already set are kept.
        val newUiOptions = uiOptions or HIDE_UI_VISIBILITY
        decorView.systemUiVisibility = newUiOptions
    }

    /**
     * 退出沉浸式模式API
     */
    fun exitImmersiveMode() {
        val activity = ActivityUtil2.getActivity(this) ?: return
        val decorView = activity.window.decorView

        val uiOptions = decorView.systemUiVisibility
        // ANDs with the inverted mask, which clears just those two bits and leaves every other
        // flag as it was.
        val newUiOptions = uiOptions and HIDE_UI_VISIBILITY.inv()
        decorView.systemUiVisibility = newUiOptions
    }

    fun reset() {
        clearChildren()
    }

    // The room screen's names: release on destroy, resume with the screen, show or clear the panel.
    fun release() = reset()

    fun resume() = resumeChild()

    fun setScreenVisible(isShow: Boolean) = updateForScreen(isShow)

    /**
     * Each remove call acts only on its own variant, so calling both clears whichever one is
     * present.
     */
    fun clearChildren() {
        removePortraitView()
        removeLandscapeView()
    }

    fun removePortraitView() {
        if (childCount == 0) return
        val iView = getChildAt(0)
        if (iView is IRoomLiveView) {
            if (!iView.isLandscapeView()) {
                // clear() lets the child undo its own registrations before it leaves the
                // hierarchy.
                iView.clear()
                removeAllViews()
            }
        }
    }


    fun removeLandscapeView() {
        if (childCount == 0) {
            return
        }
        val iView: Any = getChildAt(0)
        if (iView is IRoomLiveView) {
            if (iView.isLandscapeView()) {
                iView.clear()
                removeAllViews()
            }
        }
    }

    fun showPortraitView() {
        if (childCount > 0) {
            // Any existing child must implement IRoomLiveView, because this cast is unchecked.
            val childAt = getChildAt(0) as IRoomLiveView
            if (!childAt.isLandscapeView()) {
                Logger.warn(TAG, "addPortraitView but has portraitView!", 34, "_RoomLiveDirectionView.kt")
                return
            }
        }
        removeLandscapeView()
        exitImmersiveMode()
        Logger.info(TAG, "addPortraitView", 39, "_RoomLiveDirectionView.kt")
        // The portrait panel is a 205dp strip instead of filling the frame; the dp value is
        // converted with the application context's density.
        val height = DensityUtil.dp2px(BaseApp.getContext(), 205f)
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, height)
        addView(RoomLivePortraitView(context), lp)
    }

    fun showLandscapeView() {
        if (childCount > 0) {
            val childAt = getChildAt(0)
            if (childAt is IRoomLiveView) {
                if (childAt.isLandscapeView()) {
                    Logger.warn(TAG, "addLandScapeView but has landScapeView()!", 46, "_RoomLiveDirectionView.kt")
                    return
                }
            }
        }
        removePortraitView()
        enterImmersiveMode()
        Logger.info(TAG, "addLandScapeView", 51, "_RoomLiveDirectionView.kt")
        // The landscape child fills the whole frame.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(RoomLiveLandScapeView(context), params)
    }

    companion object {
        private const val TAG = "RoomLiveDirectionView"

        private const val HIDE_UI_VISIBILITY =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
