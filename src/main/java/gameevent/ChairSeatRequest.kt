package gameevent

/** Posted when the voice icon of a floating game window is clicked: take a seat in the room. */
class ChairSeatRequest
