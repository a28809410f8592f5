package app.gamekey2

import android.graphics.Region
import android.util.Pair
import app.config3.AppLogger
import im.events.KeyModeChangedEvent
import app.game.keyconfig.GameKeyEditParam
import app.gamekey.GameKeyInternalService
import log.Logger

class GameKeyEditCtrl {

    var size: Pair<Int, Int>? = null
        set(value) {
            field = value
            // Must be set to a non-null pair; the quadrants are rebuilt from it on every set.
            val width = value!!.first
            val height = value.second
            quadrants.clear()
            // Integer halves. For 1920x1080, id 1 covers 0..960 x 0..540, id 2 covers 960..1920 x
            // 0..540, and id 3 covers 960..1920 x 540..1080.
            quadrants.add(Pair(quadrantIds[0], Region(0, 0, width / 2, height / 2)))
            quadrants.add(Pair(quadrantIds[1], Region(width / 2, 0, width, height / 2)))
            quadrants.add(Pair(quadrantIds[2], Region(width / 2, height / 2, width, height)))
            quadrants.add(Pair(quadrantIds[3], Region(0, height / 2, width / 2, height)))
            Logger.infoFormat(
                "GameKeyEditCtrl",
                "setSizeAndQuadrant width:%d, height:%d",
                arrayOf<Any>(width, height),
                80,
                "_GameKeyEditCtrl.kt"
            )
        }

    var bucketCount = 3

    val quadrants = ArrayList<Pair<Int, Region>>()

    companion object {

        /**
         * 象限区域
         */
        val quadrantIds = intArrayOf(1, 2, 3, 4)
    }

    init {
        AppLogger.registerSafely(this)
    }

    /** 编辑模式 **/
    var mode = 0
        private set

    fun isEditMode() = mode == 1

    fun reset() {
        Logger.info("GameKeyEditCtrl", "reset", 37, "_GameKeyEditCtrl.kt")
        // Unlike setEditMode, this posts no KeyModeChangedEvent and does not reset the input
        // handler.
        mode = 0
    }

    fun isNeatenMode() = mode == 2

    // Keys are slid into place (no alignment guides) while the layout is neatened.
    fun isSlideMode() = isNeatenMode()

    // While keys are neatened one key is worked on and the joystick and direction views step
    // aside; the half-screen joystick asks for the edit type (the mode).
    fun inDartMode() = isNeatenMode()

    fun isKeyEditMode() = isNeatenMode()

    fun getEditType() = mode

    fun setEditMode(currentMode: Int, editParam: GameKeyEditParam? = null) {
        Logger.info("GameKeyEditCtrl", "setEditMode mode:$currentMode param:$editParam", 55, "_GameKeyEditCtrl.kt")
        this.mode = currentMode

        if (currentMode == 1) {
            val hashMap = HashMap<String, String>()
            hashMap["game_id"] = GameKeyInternalService.currentSession.getGameId().toString()
            GameKeyInternalService.sessionHelper.reportEventWithValues("dy_game_key_edit_enter", hashMap)
        }

        val keyModeChangedEvent = KeyModeChangedEvent(currentMode)
        keyModeChangedEvent.editParam = editParam
        AppLogger.postCallback(keyModeChangedEvent)

        // Entering neaten mode keeps the input handler's state; every other mode resets it.
        if (currentMode != 2) {
            GameKeyInternalService.inputHandler.reset()
        }
    }

    fun isNormalMode() = mode == 0

    // The same switch under the names the neaten command, the gamepad presenter and the edit helpers call.
    fun changeEditMode(currentMode: Int) = setEditMode(currentMode)

    fun setKeyMode(currentMode: Int) = setEditMode(currentMode)

    fun switchEditMode(currentMode: Int) = setEditMode(currentMode)

    /** Size of the key canvas (the game view), set by the gamepad view. */
    fun getViewSize(): Pair<Int, Int>? = size

    /** Key regions are drawn while keys are being edited. */
    fun isPhysicalRegionEnabled(): Boolean = isEditMode()

    fun getQuadrantRegions(): List<Pair<Int, Region>> = quadrants
}
