package voice

/** The room's speaker volume moved on the volume panel's bar. */
class VoiceVolumeEvent(val volume: Int)
