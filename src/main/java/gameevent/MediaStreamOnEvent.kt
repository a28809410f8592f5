package gameevent

/** The game stream of the play screen shows its first picture. */
class MediaStreamOnEvent
