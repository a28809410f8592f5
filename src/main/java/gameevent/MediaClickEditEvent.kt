package gameevent

/** The stream view asked to open the key editor (the simple keyboard shows). */
class MediaClickEditEvent
