package roomevent

/**
 * Posted by the room state ctrl when control of the live game moved: from the old controller to
 * userId (controlUid), and whether the main control slot changed.
 */
class GameControlChangeEvent(
    val oldUserId: Long,
    val userId: Long,
    val oldName: String?,
    val isControlChanged: Boolean,
    private val mainControlChanged: Boolean
) {
    val controlUid: Long
        get() = userId

    fun isMainControlChanged(): Boolean = mainControlChanged

    override fun toString(): String =
        "GameControlChangeEvent(oldUserId=$oldUserId, userId=$userId, oldName=$oldName, isMainControlChanged=$mainControlChanged)"
}
