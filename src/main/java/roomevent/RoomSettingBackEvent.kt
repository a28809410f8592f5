package roomevent

/**
 * The room settings were saved and the settings screen went back: whether saving succeeded, whether
 * the chairs must be set up again, and the room's mute state after it.
 */
class RoomSettingBackEvent(
    val isSuccess: Boolean,
    val shouldRefreshChairs: Boolean = false,
    private val muted: Boolean = false,
) {
    fun isMuted(): Boolean = muted

    override fun toString(): String =
        "RoomSettingBackEvent(isSuccess=$isSuccess, shouldRefreshChairs=$shouldRefreshChairs, muted=$muted)"
}
