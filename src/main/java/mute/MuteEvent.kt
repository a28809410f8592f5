package mute

/** The room's sound was muted or unmuted by the user. */
class MuteEvent(private val mute: Boolean) {
    fun isMute(): Boolean = mute
}
