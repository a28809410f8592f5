package liveservice

import live.LiveService.JoinCallback

/** The room's voice scene events that the live room controller turns into strategy calls. */
interface LiveRoomListener {
    fun onEnterRoom(enterLater: Boolean, channelBuilder: ChannelBuilder, joinCallback: JoinCallback)
    fun onLeaveRoom()
    fun onCdnShow(show: Boolean)
    fun onChannelPush(open: Boolean)
    fun onSceneReady()
    fun onSceneDetached()
    fun onOnChairChanged(isOnChair: Boolean)
}
