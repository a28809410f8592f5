package event

/** A gift broadcast line in the room chat was tapped (its room is entered right after). */
class GiftBroadcastClickEvent
