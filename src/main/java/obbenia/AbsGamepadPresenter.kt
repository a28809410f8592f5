/*
 * Builds gamepad key views from the current session's key models, shows them in the attached
 * GamepadView2, and sets the mouse mode from a server query. A main-thread coroutine scope is
 * cancelled in onStop and rebuilt in onStart, so queryMouseMode work runs only between the two.
 * Call setKeyManager before createKeyViews or showGameKeys, because each view gets the manager
 * held when it is created. Subclasses supply view setup, config switching and orientation
 * handling.
 */
package obbenia

import android.view.View
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.KeyLayoutParamsUtils
import app.rpc.WebExtCall
import command.CmdSender
import game.keysubline.SublineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import log.Logger
import mvp.BasePresenter
import pelbevio.nano.WebExt

abstract class AbsGamepadPresenter(val sessionType: Int, val cmdSender: CmdSender?) : BasePresenter<GamepadView2>() {
    private var keyManager: SublineManager? = null

    /**
     * Replaced in onStart after a cancel, because a cancelled scope's isActive stays false and
     * launches in it never run.
     */
    var scope = CoroutineScope(Job() + Dispatchers.Main.immediate)

    companion object {
        private const val TAG = "AbsGamepadPresenter"
    }

    override fun onStart() {
        super.onStart()
        if (!scope.isActive) {
            scope = CoroutineScope(Job() + Dispatchers.Main.immediate)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending queryMouseMode call so its callbacks do not reach the view after
        // stop.
        scope.cancel()
    }

    fun createKeyViews(): List<View> {
        // With no view attached there is no context, so nothing is built.
        val context = mView?.getContext2() ?: return emptyList()
        val gameKeys = GameKeyInternalService.getSessionData().keyModels

        val keyViews = mutableListOf<View>()

        gameKeys.forEachIndexed { index, model ->
            // A removed key leaves an empty slot; it has no view.
            if (model == null) return@forEachIndexed
            // The index is the slot position in keyModels, so skipped null slots do not shift
            // later keys.
            val view = KeyLayoutParamsUtils.createView(context, index, model, cmdSender, keyManager)

            // A key whose view cannot be created is dropped without a log.
            view?.let {
                KeyLayoutParamsUtils.applyLayoutParams(it, model)
                keyViews.add(it)
            }
        }
        return keyViews
    }

    // The key views of the current key group, under the name the gamepad presenter calls.
    fun getKeyList(): List<View> = createKeyViews()

    abstract fun initView()

    abstract fun switchGamepad(configId: Long, isShare: Boolean, isResetKeyConfig: Boolean = false)

    abstract fun onOrientationChanged(isLandscape: Boolean)

    // Fetches the game's default mouse mode and applies the session's mode to the view.
    fun queryMouseMode() = scope.launch {
        val req = WebExt.GetGameKeyConfigsReq().apply {
            gameId = GameKeyInternalService.getCurrentSession().gameId
        }

        // Read once so that on error the mode already on this session is applied unchanged, and
        // the view still gets a mode.
        val currentSession = GameKeyInternalService.getCurrentSession()

        Logger.i(TAG, "queryDefaultMouseMode req: $req", 72, "_AbsGamepadPresenter.kt")

        WebExtCall.GetGameKeyConfigsCall(req).awaitResponse()
            .onSuccess {
                Logger.i(TAG, "queryDefaultMouseMode success mouseMode: ${it.mouseModel}", 76, "_AbsGamepadPresenter.kt")
                currentSession.mouseMode = it.mouseModel
                mView?.setMouseMode(currentSession.mouseMode)

            }.onError {
                Logger.e(TAG, "queryDefaultMouseMode error: ${it}", 81, "_AbsGamepadPresenter.kt")
                mView?.setMouseMode(currentSession.mouseMode)
            }
    }

    fun getGamepadView(): GamepadView2? = mView

    fun setKeyManager(mgr: SublineManager) {
        keyManager = mgr
    }

    open fun showGameKeys() {
        Logger.i(TAG, "showGameKeys display key groups.", 58, "_AbsGamepadPresenter.kt")
        // Clearing first keeps repeated calls from stacking duplicate views.
        mView?.clearKeyViews()

        createKeyViews().forEach { keyView ->
            mView?.addKeyView(keyView)
        }
    }
}
