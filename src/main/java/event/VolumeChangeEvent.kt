package event

/** The room's speaker volume was set from the volume panel: muted when it is 0, and the volume. */
class VolumeChangeEvent(val isMute: Boolean, val volume: Int)
