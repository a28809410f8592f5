package com.talmero.room.service.room.basicmgr

/**
 * Shows a short system tip in the room (e.g. the network delay tip).
 */
interface RoomTipPresenter {
    fun showTip(tip: String)
}
