package gift2

/**
 * Posted when the magic-gift send info list has been replaced by a new one from the server.
 */
class GiftMsgListUpdateEvent
