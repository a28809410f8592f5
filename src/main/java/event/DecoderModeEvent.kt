package event

/** The stream's decoder (quality) mode changed: 1 auto, 2 a chosen quality, 3 auto off. */
class DecoderModeEvent(val type: Int)
