/*
 * createPresenter starts the stream for the session type read from the arguments; findView binds
 * the layout's views, which setView and setListener then use, so it must run before them. setView
 * hands the presenter and gamepad to the play view, adds the media view, lets the presenter
 * initialise and may register the settings guide. The presenter then drives the screen through the
 * playgame.PlayGameView methods, most of which only switch visibility. The hosts use the
 * LiveModule methods to register a live callback, take snapshots, hide the controls and pause the
 * stream. Viewer mode is shared state that most gamepad-showing calls check.
 */
package com.talmero.pcgo.game.ui.play

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.config3.AppLogger
import app.focus.WindowFocusListener
import app.guide.GuideSceneManager
import app.playgame.PlayGameView2
import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.talmero.dygamemedia.lib.media.MediaView
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.eltania.GamepadView
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.dialog.exitgame.GameExitDialogFragment
import com.talmero.pcgo.game.ui.floating.GameScreenShotButton
import com.talmero.pcgo.game.ui.fragment.GameEnterGuideStep
import com.talmero.pcgo.game.ui.hint.GameHintContainer
import com.talmero.pcgo.game.ui.loading.PlayLoadingView
import com.talmero.pcgo.game.ui.setting.GameSettingDialogFragment
import com.talmero.pcgo.game.ui.toolbar.creatroom.GameCreateIxraVexView
import game.GameFragment
import game.inputpanel.InputPanelLayout
import game.session.GameService
import game.session.OrientationListener
import gameevent.GameFragmentFinishEvent
import gameevent.PlayGameFragmentAliveEvent
import livestream.LiveStreamCallback
import log.Logger
import media.GameMediaApi
import module.LiveModule
import pelbevio.nano.NodeExt
import storage.KeyValueStore
import playgame.PlayGameFragmentPresenter

/**
 * The cloud game's play screen (route "/game/play/PlayGameFragment"): PlayGameActivity hosts it
 * for the player's own game (session type 1), the room screen for a live game (key_session_type).
 * It makes the session's stream (GameMediaApi.initMediaApi with PlayGameMediaEvents, then the
 * media view of the session's node), lays the gamepad, hints, toolbar and loading cover over it,
 * and is the view of PlayGameFragmentPresenter and its loading and alert children.
 */
class PlayGameFragment : MVPBaseFragment<playgame.PlayGameView, PlayGameFragmentPresenter>(),
    playgame.PlayGameView, GameFragment, LiveModule, OrientationListener, WindowFocusListener {

    companion object {
        private const val TAG = "PlayGameFragment"
    }

    /**
     * Defaults to 1, the own game. It is read from key_session_type in createPresenter and picks
     * the session in addMediaView.
     */
    private var sessionType = 1
    private var liveCallback: LiveStreamCallback? = null
    /**
     * Non-null once the stream view is added; this is what stops addMediaView from adding a second
     * one.
     */
    private var mediaView: View? = null
    /**
     * Written only by setViewerMode. It is read by setGamepadEnabled, setLiveControlEnabled and
     * showKeyboardSelect.
     */
    private var isViewerMode = false

    private lateinit var mediaContainer: FrameLayout
    private lateinit var playView: PlayGameView
    private lateinit var gamepadView: GamepadView
    private lateinit var hintContainer: GameHintContainer
    private lateinit var toolbar: View
    private lateinit var createRoomView: GameCreateIxraVexView
    private lateinit var inputTextBtn: View
    private lateinit var controlTips: TextView
    private lateinit var inputPanelContainer: FrameLayout
    private lateinit var loadingView: PlayLoadingView
    private lateinit var screenshotButton: GameScreenShotButton

    override fun createPresenter(): PlayGameFragmentPresenter {
        // Both a missing key and a missing arguments bundle give session type 1.
        sessionType = arguments?.getInt("key_session_type", 1) ?: 1
        Logger.info(TAG, "createPresenter sessionType:$sessionType, isEnterGame:${arguments?.getBoolean("KeyIsEnterGame")}")
        // The stream of this session exists before the gamepad is inflated: its keys send their
        // commands through it.
        ServiceManager.getService(GameMediaApi::class.java).initMediaApi(sessionType, PlayGameMediaEvents(sessionType))
        // The presenter is made after the stream exists, so anything it starts in initView already
        // has a media API for this session type.
        return PlayGameFragmentPresenter()
    }

    override fun getLayoutResId(): Int = R.layout.game_fragment_play_game

    override fun findView() {
        mediaContainer = findViewById(R.id.game_media_container) as FrameLayout
        playView = findViewById(R.id.game_play_view) as PlayGameView
        gamepadView = findViewById(R.id.a) as GamepadView
        hintContainer = findViewById(R.id.game_hint_container) as GameHintContainer
        toolbar = findViewById(R.id.game_toolbar) as View
        createRoomView = findViewById(R.id.game_create_room_view) as GameCreateIxraVexView
        inputTextBtn = findViewById(R.id.game_btn_input_text) as View
        controlTips = findViewById(R.id.game_control_tips) as TextView
        inputPanelContainer = findViewById(R.id.game_input_panel_container) as FrameLayout
        loadingView = findViewById(R.id.game_loading_view) as PlayLoadingView
        screenshotButton = findViewById(R.id.game_screenshot_button) as GameScreenShotButton
    }

    override fun setView() {
        // The play view gets the presenter and gamepad before presenter.initView runs, so calls
        // the presenter makes through the play view during init already reach them.
        playView.mPresenter = presenter
        playView.setGamepadView(gamepadView)
        addMediaView()
        presenter.initView()
        // The create-room view starts as if in landscape; onOrientationChanged passes the real
        // orientation later.
        createRoomView.updateVisibility(true)
        // The first entry's guide to the settings button: once (its step marks itself shown); it
        // shows when the button is laid out on screen.
        if (!KeyValueStore.getInstance(requireContext()).getBoolean(GameEnterGuideStep.getStepName(), false)) {
            // The step is registered only while the store holds no true flag under the step's
            // name, so after it has been shown once it is not registered again.
            GuideSceneManager.instance.registerStep(GameEnterGuideStep.getStepName(), GameEnterGuideStep(findViewById(R.id.game_btn_setting) as View))
        }
        // Paired with the false event in onDestroy. Both carry this fragment's hashCode, so
        // listeners can match the start and end of the same instance.
        AppLogger.postCallback(PlayGameFragmentAliveEvent(hashCode(), true))
    }

    override fun setListener() {
        (findViewById(R.id.game_btn_setting) as View).setOnClickListener {
            GameSettingDialogFragment.show(activity)
        }
        (findViewById(R.id.game_btn_exit) as View).setOnClickListener {
            activity?.let { GameExitDialogFragment.show(it) }
        }
        inputTextBtn.setOnClickListener {
            // Toggles the panel: a visible panel is hidden, and a gone or invisible one is shown.
            setSimpleKeyboardVisible(inputPanelContainer.visibility != View.VISIBLE)
        }
    }

    /** The stream view of the session's node; none while the session has no node yet. */
    private fun addMediaView() {
        val gameService = ServiceManager.getService(GameService::class.java)
        // Session type 2 is the live game of the room, any other the player's own game.
        val session = if (sessionType == 2) gameService.liveGameSession else gameService.ownerGameSession
        val nodeInfo: NodeExt.NodeInfo? = session.nodeInfo
        Logger.info(TAG, "addMediaView nodeInfo:$nodeInfo")
        // A session without node info gets no view, and a call after a view was added adds
        // nothing.
        if (nodeInfo == null || mediaView != null) {
            return
        }
        val view = ServiceManager.getService(GameMediaApi::class.java)
            .createMediaView(requireContext(), sessionType, nodeInfo, session.token ?: "", 0, null)
        // The stream view fills the media container, under the views the layout lays over it.
        mediaContainer.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mediaView = view
    }

    override fun onDestroy() {
        presenter?.stopKeyModeListening()
        // Sent before super.onDestroy, while the fragment still exists.
        AppLogger.postCallback(PlayGameFragmentAliveEvent(hashCode(), false))
        super.onDestroy()
    }

    // ---- playgame.PlayGameView

    override fun getHostActivity(): Activity? = activity

    /**
     * Posts the finish event first, then asks the host to remove this fragment if the host is a
     * PlayGameView2; any other host only gets the event. finishType is only logged.
     */
    override fun finishGame(finishType: Int) {
        Logger.info(TAG, "finishGame finishType:$finishType")
        AppLogger.postCallback(GameFragmentFinishEvent())
        (activity as? PlayGameView2)?.exitGameFragment()
    }

    override fun exitToDetailPage(type: Int, enabled: Boolean) {
        Logger.info(TAG, "exitToDetailPage type:$type, enabled:$enabled")
        // type only becomes the finish type and enabled is only logged, so every call finishes the
        // game the same way.
        finishGame(type)
    }

    override fun onArchiveResult(success: Boolean) {
        // Only a successful load is told to the user here.
        if (success) {
            ToastUtils.show(ResourceUtil.getString(R.string.game_play_load_archive_success))
        }
    }

    override fun showArchiveErrorDialog(
        errorCount: Int,
        mode: Int,
        req: NodeExt.ChooseArchiveReq?,
        alternativeReq: NodeExt.ChooseArchiveReq?
    ) {
        // Mode 1 shows the alternative-save text; any other mode shows the error text with
        // errorCount filled in, so 3 failures show 3.
        val content = if (mode == 1) {
            ResourceUtil.getString(R.string.game_play_archive_error_alternative)
        } else {
            String.format(ResourceUtil.getString(R.string.game_play_archive_error), errorCount)
        }
        // The cancel button appears only in mode 2. Confirm loads the other save only in mode 1
        // with a non-null alternative; otherwise it falls back to req when that is non-null.
        NormalAlertDialogFragment.Builder()
            .setContent(content)
            .setShowCancel(mode == 2)
            .setConfirmClickListener {
                // Mode 1 loads the other save, modes 2 and 3 the one that failed.
                if (mode == 1 && alternativeReq != null) presenter.loadArchive(alternativeReq)
                else if (req != null) presenter.loadArchive(req)
            }
            .setCancelClickListener {
                // Cancel acts only when both requests exist, passing the alternative first and the
                // failed one second.
                if (req != null && alternativeReq != null) presenter.chooseArchive(alternativeReq, req)
            }
            .show(activity, "game_archive_error_dialog")
    }

    override fun onKeyModeChanged(isKeyMode: Boolean) {
        // Key mode 1 edits the keys: the toolbar steps aside meanwhile.
        toolbar.visibility = if (isKeyMode) View.GONE else View.VISIBLE
    }

    override fun onMediaStreamOn() {
        // The first picture hides the loading cover and tells a registered live host that the
        // stream is ready.
        showLoading(false)
        liveCallback?.onStreamReady()
    }

    override fun onScreenshot(bitmap: Bitmap?) {
        // A snapshot is forwarded only to a registered live host, and a null bitmap is passed on
        // as it is.
        liveCallback?.onSnapshot(bitmap)
    }

    override fun setGamepadEnabled(enabled: Boolean) {
        // Viewer mode wins here: the gamepad shows only when it is enabled and the user is not a
        // viewer.
        gamepadView.visibility = if (enabled && !isViewerMode) View.VISIBLE else View.GONE
    }

    override fun setHasControl(hasControl: Boolean) {
        // Unlike setGamepadEnabled, this ignores viewer mode, so control given to a viewer shows
        // the gamepad.
        gamepadView.visibility = if (hasControl) View.VISIBLE else View.GONE
    }

    override fun setLiveControlEnabled(enabled: Boolean) {
        // Outside viewer mode the button stays enabled whatever is passed; a viewer gets it only
        // while live control is enabled.
        inputTextBtn.isEnabled = enabled || !isViewerMode
    }

    override fun setMultiPlayEntryVisible(visible: Boolean) {
        createRoomView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setInputTextBtnVisible(visible: Boolean) {
        inputTextBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setScreenshotBtnVisible(visible: Boolean) {
        Logger.info(TAG, "setScreenshotBtnVisible $visible")
        screenshotButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSimpleKeyboardVisible(visible: Boolean) {
        // The input panel is created on its first show and then kept, so later toggles reuse the
        // same panel and its state.
        if (visible && inputPanelContainer.childCount == 0) {
            inputPanelContainer.addView(InputPanelLayout(requireContext()))
        }
        // Hiding only changes visibility; the panel stays in the container.
        inputPanelContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setViewerMode(viewerMode: Boolean) {
        isViewerMode = viewerMode
        // Entering viewer mode hides the gamepad at once. Leaving it shows nothing until a later
        // visibility call.
        if (viewerMode) {
            gamepadView.visibility = View.GONE
        }
    }

    override fun showGetControlBg(show: Boolean, userName: String?) {
        // The text is filled even when show is false.
        controlTips.text = String.format(ResourceUtil.getString(R.string.game_play_get_control), userName ?: "")
        controlTips.visibility = if (show) View.VISIBLE else View.GONE
        // Every call posts its own hide, so a hide from an earlier call can clear a newer tip
        // before its 3000 ms are up.
        controlTips.postDelayed({ controlTips.visibility = View.GONE }, 3000L)
    }

    override fun showKeyboardSelect() {
        // Follows viewer mode like setGamepadEnabled does, but without an enabled flag.
        gamepadView.visibility = if (isViewerMode) View.GONE else View.VISIBLE
    }

    override fun showLoading(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reports the cover's visibility, whatever set it.
     */
    override fun isLoadingShowing(): Boolean = loadingView.visibility == View.VISIBLE

    // ---- the hosts' calls

    override fun setLiveGameCallback(callback: LiveStreamCallback) {
        // Only one live host is kept; a later call replaces the earlier callback.
        liveCallback = callback
    }

    override fun startSnapshot() {
        // The picture comes back through onScreenshot to the live callback.
        presenter.captureScreenshot()
    }

    override fun setControlsShown(isShow: Boolean) {
        // Shares the toolbar with onKeyModeChanged, so whichever call runs last decides its
        // visibility.
        toolbar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setSuspended(suspended: Boolean) {
        Logger.info(TAG, "setSuspended $suspended")
        // Only a MediaView can be paused, so with no stream view or another kind of view the call
        // does nothing.
        val view = mediaView as? MediaView ?: return
        if (suspended) view.onPause() else view.onResume()
    }

    override fun onOrientationChanged(landscape: Boolean) {
        hintContainer.onOrientationChange(landscape)
        // The create-room view is told the new orientation, as setView did at the start with
        // landscape.
        createRoomView.updateVisibility(landscape)
    }

    override fun onWindowFocusChanged(focused: Boolean) {
        Logger.info(TAG, "onWindowFocusChanged $focused")
        // Only gaining focus resets the system UI flags; losing focus changes nothing.
        if (focused) {
            // Full screen again after a dialog or the system bars took the focus.
            activity?.window?.decorView?.systemUiVisibility = 0x1706
        }
    }
}
