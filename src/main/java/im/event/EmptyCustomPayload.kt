package im.event

/** Posted when the read position of red packet messages moves forward; carries nothing. */
class EmptyCustomPayload
