package gamekeydata

/**
 * The user the key module works for.
 */
interface UserInfo {
    val userId: Long
    val sessionId: Long
    val isEnabled: Boolean

    /** Whether key commands carry their KeyCmdWrapper details (follows isEnabled). */
    val isKeyCmdWrapperEnabled: Boolean get() = isEnabled

    val isKeyCmdEnabled: Boolean get() = isEnabled

    // The gamepad presenter asks for the user id under this name.
    fun getUid(): Long = userId
}
