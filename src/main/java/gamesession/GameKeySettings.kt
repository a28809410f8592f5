package gamesession

/**
 * Input settings of one key session: mouse and default aim/move sensitivity, the mouse key mode,
 * wheel scrolling, and which external devices were already reported or found to have analog
 * triggers.
 */
class GameKeySettings {
    var mouseSensitivity: Float = 1f

    /** Default aim sensitivity of aim keys. */
    var keyTextSizeLarge: Float = 1f

    /** Default move sensitivity of joystick keys. */
    var strokeWidth: Float = 1f

    /** 0 = touch mode (a tap clicks where touched), other values move a mouse pointer. */
    var mouseKeyType: Int = 0

    var isScrollEnabled: Boolean = true

    /** Mouse button on the left (0) or right (1) side of the switch view. */
    var index: Int = 0

    /** Key opacity as the settings slider sets it (0-100); the keys are drawn with [getKeyAlpha]. */
    private var keyAlphaProgress = 100

    fun getKeyAlphaProgress(): Int = keyAlphaProgress

    fun setKeyAlphaProgress(progress: Int) {
        keyAlphaProgress = progress.coerceIn(0, 100)
    }

    fun getKeyAlpha(): Float = keyAlphaProgress / 100f

    // Mouse and joystick slide sensitivity as the settings sliders set them (0-100); 50 is the
    // default factor 1.0 of mouseSensitivity and of the joystick keys' move factor (strokeWidth).
    fun getMouseSensiProgress(): Int = (mouseSensitivity * 50f + 0.5f).toInt().coerceIn(0, 100)

    fun setMouseSensiProgress(progress: Int) {
        mouseSensitivity = progress.coerceIn(0, 100) / 50f
    }

    fun getJoystickSensiProgress(): Int = (strokeWidth * 50f + 0.5f).toInt().coerceIn(0, 100)

    fun setJoystickSensiProgress(progress: Int) {
        strokeWidth = progress.coerceIn(0, 100) / 50f
    }

    // While the game's Steam window is shown the gamepad uses mouse mode 1; the mode to restore
    // when it hides is kept here.
    private var lastMouseMode = 0
    private var steamWindowShow = false

    fun getLastMouseMode(): Int = lastMouseMode

    fun setLastMouseMode(mode: Int) {
        lastMouseMode = mode
    }

    fun isSteamWindowShow(): Boolean = steamWindowShow

    fun setSteamWindowShow(show: Boolean) {
        steamWindowShow = show
    }

    private val reportedDevices = HashSet<String>()
    private val analogTriggerDevices = HashSet<String>()

    fun setMouseSide(side: Int) {
        index = side
    }

    fun hasReportedDevice(productName: String): Boolean = reportedDevices.contains(productName)

    fun addReportedDevice(productName: String) {
        reportedDevices.add(productName)
    }

    fun hasAnalogTriggerDevice(productName: String): Boolean = analogTriggerDevices.contains(productName)

    fun addAnalogTriggerDevice(productName: String) {
        analogTriggerDevices.add(productName)
    }
}
