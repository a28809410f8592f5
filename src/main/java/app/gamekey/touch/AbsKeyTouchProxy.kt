/*
 * Routes each touch on a key view to one of several handlers, chosen from the session's edit and
 * slide modes. In edit mode, touches from non-virtual sources that the filter intercepts go to a
 * JoystickTouchProxy; other edit-mode touches go to KeyEditProxy. In slide mode a SlideTouchProxy
 * handles them, and both of these proxies are created on first use. Otherwise the event's action
 * and relative position are written into keyCmd, and the subclass's dispatchTouch handles it.
 */
package app.gamekey.touch

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.game.keyconfig.GameKeyEditParam
import app.gamekey.GameKeyInternalService
import app.gamekey3.GameKeySupport
import com.talmero.pcgo.eltania.key.KeyCmdWrapper
import log.Logger
import game.keysubline.SublineManager
import command.CmdSender
import pelbevio.nano.Gameconfig.KeyModel

@StabilityInferred(parameters = 0)
abstract class AbsKeyTouchProxy(
    @JvmField
    val index: Int,
    @JvmField
    val cmdSender: CmdSender?,
    sublineMgr: SublineManager?
) : View.OnTouchListener {

    var slideProxy: SlideTouchProxy? = null

    var pressProxy: JoystickTouchProxy? = null

    val sublineProxy: KeyEditProxy

    @JvmField
    var keyCmd: KeyCmdWrapper? = null

    private var filter: TouchFilter? = null

    /**
     * keyCmd is created only if key commands are enabled when the proxy is built; later code
     * treats a null keyCmd as nothing to fill. Its index is shifted down by one for config types
     * that need an offset, while index2 keeps the raw value: key 3 gives index 2 and index2 3.
     */
    init {
        sublineProxy = KeyEditProxy(index, sublineMgr)
        if (GameKeyInternalService.userSession.isKeyCmdEnabled) {
            keyCmd = KeyCmdWrapper()
            keyCmd?.index = if (GameKeyEditParam.needsIndexOffset(GameKeyInternalService.getSessionData().getKeyConfigType())) index - 1 else index
            keyCmd?.index2 = index
        }
    }

    /**
     * Positions are stored as fractions of the view size, so x = 50 on a 200-wide view gives
     * xRatio 0.25.
     */
    fun fillCmdFromEvent(event: MotionEvent, v: View) {
        keyCmd?.let {
            it.action = event.action
            it.xRatio = event.x / v.width
            it.yRatio = event.y / v.height
            it.isRunLockActive = false
        }
    }

    fun setFilter(filter: TouchFilter) {
        this.filter = filter
    }

    /**
     * The intercept check runs before the skip check, so an intercepted event is never skipped.
     * The key model is looked up only after both checks. Returning false, when an event is skipped
     * or has no key model, leaves the event unconsumed by this listener.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val isKeyMode = GameKeyInternalService.getSessionStore().isEditMode()

        if (isKeyMode && !GameKeySupport.isVirtualSource(event) && filter?.shouldIntercept(event) == true) {
            if (pressProxy == null) {
                pressProxy = JoystickTouchProxy(index)
            }
            return pressProxy!!.onTouch(v, event)
        }

        if (filter?.shouldSkip(event) == true) return false

        val keyModel = GameKeyInternalService.getSessionData().getKeyModel(index)
        if (keyModel == null) {
            Logger.warnFormat(
                "AbsKeyTouchProxy",
                "onTouch index=%d, keyModel == null return",
                arrayOf<Any>(index),
                62,
                "_AbsKeyTouchProxy.kt",
            )
            return false
        }

        return if (isKeyMode) {
            sublineProxy.onTouch(v, keyModel, event)
        } else if (GameKeyInternalService.getSessionStore().isSlideMode()) {
            if (slideProxy == null) {
                slideProxy = SlideTouchProxy(index)
            }
            slideProxy!!.onTouch(v, keyModel, event)
        } else {
            fillCmdFromEvent(event, v)
            dispatchTouch(v, keyModel, event)
        }
    }

    abstract fun dispatchTouch(view: View, keyModel: KeyModel, event: MotionEvent): Boolean

    /**
     * Both checks default to false, so an implementation overrides only the one it needs, and a
     * missing filter neither skips nor intercepts.
     */
    interface TouchFilter {
        fun shouldSkip(event: MotionEvent): Boolean = false
        fun shouldIntercept(event: MotionEvent): Boolean = false
    }
}
