package ctrl

/**
 * Posted when the room's talk ctrl holds a new live guide message (RoomStateHolder
 * .setLiveGuideMessage); the talk panel then reads it from the ctrl and shows it.
 */
class AdvancedMsgListener
