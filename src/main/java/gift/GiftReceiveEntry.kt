/*
 * Holds one gift sent from sender to receiver, with a flag to skip its effect.
 */
package gift

import pelbevio.nano.Common.PlayerSimple

data class GiftReceiveEntry(val sender:PlayerSimple, val receiver:PlayerSimple, val giftId:Long, val giftName:String, val giftNum:Int, val giftIcon:String, val isNotShowEffect:Boolean)
