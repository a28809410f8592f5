package gameevent

/** The game window runs on the node (the streaming SDK told so). */
class RunGameWindowEvent
