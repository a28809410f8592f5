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
