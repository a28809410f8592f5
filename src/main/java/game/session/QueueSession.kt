/*
 * Exposes the state of a queued game session as read-only properties: whether and where it sits in
 * the queue, the waiting nodes, and the room, session, node and timing details from the room
 * reply. Implementations supply every value, and the interface holds no state and needs no call
 * order.
 */
package game.session

import pelbevio.nano.Common.QueueInfo
import pelbevio.nano.Common.WaitingNode
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp

/**
 * 游戏排队信息
 */
interface QueueSession {

    /**
     * 获取排队id
     */
    val queueId: Long
    /**
     * 是否有进入队列
     */
    val isInQueue: Boolean
    /**
     * 排队信息
     */
    val queueInfo: QueueInfo
    /**
     * 队列是否满了
     */
    val isQueueFinished: Boolean
    /**
     * 第几位
     */
    val position: Int
    /**
     * 总共的排位
     */
    val queueCount: Int
    /**
     * 子房间Id
     */
    val roomId: String
    /**
     * 房间id
     */
    val index: Long
    /**
     * 其他房间信息
     */
    val gameRoomInfo: GetGameRoomInfoRsp
    /**
     * 全部的剩余排位
     */
    val waitingCount: Int
    /**
     * 我的剩余排位
     */
    val waitingNode: WaitingNode
    /**
     * 等待的时间
     */
    val waitTime: Long
    val nextWaitingNode: WaitingNode
    /**
     * 全部的会话ID
     */
    val sessionId: String
    /**
     * 房间开始时间
     */
    val startTime: Long
    /**
     * 房间结束时间
     */
    val endTime: Long
    /**
     * 节点名字
     */
    val nodeName: String
    /**
     * 房间时长
     */
    val duration: Long
    /**
     * 当前的排队信息
     */
    val currentWaitingNode: WaitingNode
}
