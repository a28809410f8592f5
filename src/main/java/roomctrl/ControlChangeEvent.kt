package roomctrl

/**
 * The live game's controller changed: the user who had control, the user who has it now, the new
 * controller's name (empty when not known) and whether the change gave an assistant seat.
 */
class ControlChangeEvent(
    val oldControllerId: Long,
    val controllerId: Long,
    val controllerName: String,
    val isAssistant: Boolean
)
