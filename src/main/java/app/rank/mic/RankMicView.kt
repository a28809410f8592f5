/*
 * Display hooks that RankMicPresenter calls from its main-thread event handlers.
 */
package app.rank.mic

import pelbevio.nano.RoomExt

interface RankMicView {
    fun showClearRank()

    fun showChairQueue(chairs: List<RoomExt.ScenePlayer>)

    fun refreshStatus()
}
