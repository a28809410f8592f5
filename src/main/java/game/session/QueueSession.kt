/*
 * Exposes the state of a queued game: the normal, paid and exclusive queues and the position in
 * each, the queue info and room reply, and the enter-game countdown.
 */
package game.session

import pelbevio.nano.Common.QueueInfo
import pelbevio.nano.Common.WaitingNode
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp

/**
 * 游戏排队信息
 */
interface QueueSession {
    /** Speed cards the user can use. */
    fun getUseNum(): Int
    /** Extra queue status flags. */
    fun getQueueAdditionalStatus(): Int
    /** Normal, paid and exclusive (waiting) queues. */
    fun getNormalQueue(): WaitingNode
    fun getPayQueue(): WaitingNode
    fun getWaitingQueue(): WaitingNode
    /** Time left to enter the game once the queue let the user in. */
    fun getRemainingMillis(): Long
    fun isSpecialQueue(): Boolean
    fun getQueueInfo(): QueueInfo
    fun getQueueType(): Int
    fun getPayQueueDesc(): String
    fun getNormalQueueDesc(): String
    fun getWaitingQueueDesc(): String
    fun isQueueStatusSet(): Boolean
    fun getNextLastIndex(): Long
    /** Position in the queue. */
    fun getIndex(): Long
    fun getGameRoomInfo(): GetGameRoomInfoRsp
    fun getNormalQueueIndex(): Long
    fun getPayQueueIndex(): Long
    fun getWaitingIndex(): Long

    // The names the queue dialogs use for the three lanes: normal, new-pay and VIP (the waiting
    // queue), with their positions and the speed cards used.
    val normalWaitingNode: WaitingNode get() = getNormalQueue()
    val newPayWaitingNode: WaitingNode get() = getPayQueue()
    val vipWaitingNode: WaitingNode get() = getWaitingQueue()
    val speedCardUseNum: Int get() = getUseNum()
    val normalWaitingNum: Long get() = getNormalQueueIndex()
    val newPayWaitingNum: Long get() = getPayQueueIndex()
    val vipWaitingNum: Long get() = getWaitingIndex()

    // The queue cards read the lane positions under these names: the fast (paid) lane, the normal
    // lane and the VIP (waiting) lane.
    fun getStartTime(): Long = getPayQueueIndex()
    fun getWaitTime(): Long = getNormalQueueIndex()
    fun getEndTime(): Long = getWaitingIndex()
    fun vipWaitingCount(): Long = getWaitingIndex()
    fun normalWaitingCount(): Long = getNormalQueueIndex()

    // Position by queue level (0 normal, 1 paid, 2 VIP), as the cancel-queue dialog shows it.
    fun getLevel0Count(): Long = getNormalQueueIndex()
    fun getLevel1Count(): Long = getPayQueueIndex()
    fun getLevel2Count(): Long = getWaitingIndex()
}
