/*
 * Display contract the queue presenter pushes game info and queue status into.
 */
package queue

import pelbevio.nano.Common

interface QueueView {
    fun showGameInfo(gameSimpleNode: Common.GameSimpleNode)

    fun showQueueText(gameState: Int, queueLength: Int, queueType: Int)
}
