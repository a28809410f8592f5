package gameevent

/** The stream of the running game shows a blank screen: the play screen offers a retry (named so in the game module). */
class AvatarUpdateEvent
