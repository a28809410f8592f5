/*
 * Holds the client's view of a game queue: the overall queue info, three waiting nodes (normal,
 * pay and waiting), an enter-game countdown and the last known index, all kept inside one
 * QueueState that reset() replaces. Setters store server updates, and when a queue id changes they
 * zero the matching cached maximum so the index getters start fresh. Each index getter adds 2 to
 * the reported position and then clamps it to the stored maximum, so for one queue id the shown
 * position can stay the same or fall but never rise. The override getters return fresh default
 * objects or empty strings instead of null.
 */
package game

import app.game.CountdownTimer
import com.dalvenix.core.app.BaseApp
import log.Logger
import storage.KeyValueStore
import game.session.QueueSession
import pelbevio.nano.Common
import pelbevio.nano.NodeExt

class GameQueueSession : QueueSession{

    companion object

    /**
     * Every accessor reads through this reference, and reset() swaps it whole, so no field
     * survives a reset.
     */
    private var data = QueueState()

    /**
     * The *MaxLength fields and payMaxIndex hold the last position handed out, where 0 means none
     * yet and turns off the clamp.
     */
    class QueueState{
        var queueInfo: Common.QueueInfo? = null   //排队信息
        var countdown: CountdownTimer? = null   //进入游戏超时倒计时
        // Written by saveLastIndex and read by getIndex, isIndexZero and getNextLastIndex.
        var lastIndex: Long = 0
        var expectTime: Long = 0
        var queueMaxLength: Long = 0
        var normalQueueMaxLength : Long = 0   // 普通队列的排位
        var payQueueMaxLength : Long = 0    // 付费队列的排位
        // Ceiling for getWaitingIndex, zeroed when the waiting queue id changes.
        var payMaxIndex: Long = 0
        var queueAdditionalStatus : Int = 0 // 排队附加属性
        var useNum = 0  // 专线加速卡可用张数
        var normalQueue : Common.WaitingNode?= Common.WaitingNode() // 普通队列
        var payQueue : Common.WaitingNode ?= Common.WaitingNode() // 付费队列
        var waitingQueue : Common.WaitingNode ?= Common.WaitingNode() // 独占排队信息
        var gameRoomInfo: NodeExt.GetGameRoomInfoRsp? = NodeExt.GetGameRoomInfoRsp()
    }

    fun setUseNum(num : Int){
        data.useNum = num
    }

    override fun getUseNum() : Int{
        return data.useNum
    }

    fun setQueueAdditionalStatus(status : Int){
        data.queueAdditionalStatus = status
    }

    override fun getQueueAdditionalStatus() : Int{
        return data.queueAdditionalStatus
    }

    /**
     * A change of queue id, including to or from null, zeroes the clamp so getNormalQueueIndex
     * starts again from the new node. If the new node has no optGoldInfo, the old node's value is
     * copied into it, so that value is kept across updates that omit it; a null node is stored as
     * is.
     */
    fun setNormalQueue(queue : Common.WaitingNode?){
        if (queue?.queueId != data.normalQueue?.queueId){
            data.normalQueueMaxLength = 0
        }
        if (queue?.optGoldInfo == null && data.normalQueue?.optGoldInfo != null && queue != null){
            queue.optGoldInfo = data.normalQueue?.optGoldInfo
        }

        data.normalQueue = queue
    }

    /**
     * When nothing is stored, a new default node is returned but not kept, so changes made to it
     * are lost.
     */
    override fun getNormalQueue() : Common.WaitingNode{
        return data.normalQueue?: Common.WaitingNode()
    }

    /**
     * Same rules as setNormalQueue, applied to the pay queue and payQueueMaxLength.
     */
    fun setPayQueue(queue : Common.WaitingNode?){
        if (queue?.queueId != data.payQueue?.queueId){
            data.payQueueMaxLength = 0
        }
        if (queue?.optGoldInfo == null && data.payQueue?.optGoldInfo != null && queue != null){
            queue.optGoldInfo = data.payQueue?.optGoldInfo
        }
        data.payQueue = queue
    }

    override fun getPayQueue() : Common.WaitingNode{
        return data.payQueue?: Common.WaitingNode()
    }

    /**
     * Same rules as setNormalQueue, but an id change zeroes payMaxIndex, the ceiling
     * getWaitingIndex uses.
     */
    fun setWaitingQueue(queue : Common.WaitingNode?){
        if (queue?.queueId != data.waitingQueue?.queueId){
            data.payMaxIndex = 0
        }
        if (queue?.optGoldInfo == null && data.waitingQueue?.optGoldInfo != null && queue != null){
            queue.optGoldInfo = data.waitingQueue?.optGoldInfo
        }

        data.waitingQueue = queue
    }

    override fun getWaitingQueue(): Common.WaitingNode {
        return data.waitingQueue?: Common.WaitingNode()
    }

    /**
     * Zeroes queueMaxLength on an id change so getNextLastIndex is no longer capped by the
     * previous queue.
     */
    fun setQueueInfo(queueInfo: Common.QueueInfo?) {
        if (queueInfo?.queueId != data.queueInfo?.queueId) {
            data.queueMaxLength = 0
        }
        data.queueInfo = queueInfo
    }

    fun getQueueId(): Int {
        return data.queueInfo?.queueId ?: 0
    }

    fun isIndexZero(): Boolean {
        return data.lastIndex == 0L
    }

    fun reset() {
        Logger.info("GameQueueSession", "GameQueueSession reset")
        data = QueueState()
    }

    /**
     * Converts seconds to milliseconds for the timer; each call replaces any earlier timer.
     */
    fun setEnterGameCountdown(countdownSecond: Long) {
        data.countdown = CountdownTimer(countdownSecond * 1000)
    }

    /** Seconds the user has to enter the game; setting it starts the countdown. */
    var countdownTime: Long
        get() = getRemainingMillis() / 1000
        set(value) = setEnterGameCountdown(value)

    /**
     * Returns 0 when no countdown has been set since creation or the last reset().
     */
    override fun getRemainingMillis(): Long {
        return data.countdown?.getRemainingMillis() ?: 0L
    }

    /**
     * Compares the stored type with 2; with no queue info, the default object's type is used.
     */
    override fun isSpecialQueue(): Boolean {
        return getQueueInfo().type == 2
    }

    override fun getQueueInfo(): Common.QueueInfo {
        return data.queueInfo ?: Common.QueueInfo()
    }

    override fun getQueueType(): Int {
        return getQueueInfo().type
    }

    override fun getPayQueueDesc(): String {
        return data.payQueue?.desc ?: ""
    }

    override fun getNormalQueueDesc(): String {
        return data.normalQueue?.desc ?: ""
    }

    override fun getWaitingQueueDesc(): String {
        return data.waitingQueue?.desc ?: ""
    }

    /**
     * Tests only the lowest bit, so a queueStatus of 3 gives true and 2 gives false.
     */
    override fun isQueueStatusSet(): Boolean {
        val queueStatus = getQueueInfo().queueStatus
        return (queueStatus and 1) == 1
    }

    /**
     * Updates memory first, then persists under key_queue_last_index; getIndex reads only the
     * in-memory value.
     */
    fun saveLastIndex(index: Long) {
        data.lastIndex = index
        KeyValueStore.getInstance(BaseApp.getContext()).putLong("key_queue_last_index", index)
    }

    /**
     * Adds 2 to lastIndex and caps the result at the previous one when that is above 0. Example:
     * lastIndex 8 with cap 0 gives 10, which is stored as the cap; lastIndex 20 then gives 22,
     * capped to 10; lastIndex 3 then gives 5, which is below the cap, so 5 is returned and stored.
     */
    override fun getNextLastIndex(): Long {
        var index = data.lastIndex + 2
        if (data.queueMaxLength > 0 && index > data.queueMaxLength) {
            index = data.queueMaxLength
        }

        data.queueMaxLength = index
        return index
    }

    fun setExpectTime(expect : Long){
        data.expectTime = expect
    }

    override fun getIndex(): Long {
        return data.lastIndex
    }

    fun setGameRoomInfo(info: NodeExt.GetGameRoomInfoRsp) {
        data.gameRoomInfo = info
    }

    override fun getGameRoomInfo(): NodeExt.GetGameRoomInfoRsp {
        return data.gameRoomInfo ?: NodeExt.GetGameRoomInfoRsp()
    }

    /**
     * The position is num plus 2, or the stored maximum when that lies between 1 and the new
     * value. Example: num 10 gives 12 and stores 12; num 15 gives 17 but returns 12; num 5 gives
     * 7, which is returned and stored. An absent node counts as num 0.
     */
    override fun getNormalQueueIndex(): Long {

        var index = (data.normalQueue?.num ?: 0L) + 2

        Logger.d("GameQueueSession","getNormalQueue  getPayQueue index ${index}  mData.mNormalQueueMaxLength ${data.normalQueueMaxLength} ${index}")

        // A stored 0 means no earlier value, so the range starts at 1 and the first result is
        // never capped.
        if (data.normalQueueMaxLength in 1..index){
            index = data.normalQueueMaxLength
        }
        data.normalQueueMaxLength = index
        return index
    }

    /**
     * Same clamping as getNormalQueueIndex, using the pay node's num and payQueueMaxLength.
     */
    override fun getPayQueueIndex(): Long {

        var index = (data.payQueue?.num ?: 0L) + 2

        Logger.d("GameQueueSession","getPayQueue  getPayQueue ${index}  mData.mPayQueueMaxLength ${data.payQueueMaxLength} index ${index}")

        if (data.payQueueMaxLength in 1..index){
            index = data.payQueueMaxLength
        }
        data.payQueueMaxLength = index
        return index
    }

    /**
     * Same clamping as getNormalQueueIndex, using the waiting node's num and payMaxIndex.
     */
    override fun getWaitingIndex(): Long {

        var index = (data.waitingQueue?.num ?: 0L) + 2

        Logger.d("GameQueueSession","getPayQueue  getPayQueue ${index}  mData.mPayQueueMaxLength ${data.payQueueMaxLength} index ${index}")

        if (data.payMaxIndex in 1..index){
            index = data.payMaxIndex
        }
        data.payMaxIndex = index
        return index
    }

}
