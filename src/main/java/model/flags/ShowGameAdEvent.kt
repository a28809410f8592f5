package model.flags

/** Posted when the in-game timed ad is due. */
class ShowGameAdEvent
