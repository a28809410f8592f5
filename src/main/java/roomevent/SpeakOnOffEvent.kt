package roomevent

/** A seated player switched their own mic on or off. */
class SpeakOnOffEvent(val targetId: Long, val chairSpeakOnOff: Boolean)
