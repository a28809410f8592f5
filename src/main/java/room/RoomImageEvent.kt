package room

/**
 * The room's big image changed; the new id is in the room base info.
 */
class RoomImageEvent
