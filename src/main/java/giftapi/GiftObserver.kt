package giftapi

import gift.GiftBroadcastEntry
import gift.GiftReceiveEntry
import pelbevio.nano.RoomExt.GainMagicReward

/**
 * Hears gifts the gift module receives: sent in this room, broadcast from other rooms, and magic
 * rewards. An observer overrides the ones it needs.
 */
interface GiftObserver {
    /** A gift sent in this room (the form observers implement). */
    fun onGiftReceived(receiveEntry: GiftReceiveEntry) {}

    /** A gift sent in this room (the form the module calls). */
    fun onGiftReceive(receiveEntry: GiftReceiveEntry) = onGiftReceived(receiveEntry)

    /** A gift broadcast from another room. */
    fun onBroadcastGiftReceive(broadcastEntry: GiftBroadcastEntry) {}

    fun onMagicGiftReceive(magicReward: GainMagicReward) {}
}
