package room.control

/**
 * Controler of the screen
 */
data class UserController(
    val isController: Boolean,
    val controlIndex: Int
)
