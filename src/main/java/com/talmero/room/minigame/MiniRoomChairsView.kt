/*
 * Builds the seat grid for a mini room. Each cell inflated from room_chair_grid_item is treated as
 * a MilaVanItemView: its game control status is refreshed, its name is shown, and the presenter
 * then binds the seat to it.
 */
package com.talmero.room.minigame

import android.content.Context
import android.util.AttributeSet
import com.talmero.app.modules.room.R
import com.talmero.room.home.chair.userchair.MilaVanItemView
import com.talmero.room.home.chair.userchair.RoomChairsView
import gift.model.SeatState
import v1.BaseViewProvider
import v1.ViewHolder
import milavan.MilaVanPresenter

class MiniRoomChairsView : RoomChairsView {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun createAdapter(list: List<SeatState>): BaseViewProvider<SeatState> {
        return object : BaseViewProvider<SeatState>(context, R.layout.room_chair_grid_item, list) {
            /**
             * Runs for each cell and passes a null seat state straight to the item and the
             * presenter. The base presenter must be a MilaVanPresenter, or the cast after
             * setNameVisible throws.
             */
            override fun convert(vh: ViewHolder, data: SeatState?, position: Int) {
                // The layout inflated for each cell must have a MilaVanItemView root, or this
                // cast throws.
                val item = vh.view as MilaVanItemView
                item.updateGameControlStatus(data, false)
                item.setNameVisible(true)
                (presenter as MilaVanPresenter).bindChairItem(item, data, position)
            }

        }
    }

    /**
     * This empty override means seat lists sent here do not rebind the grid and do not reach the
     * RoomChairsView implementation.
     */
    override fun updateChairs(chairList: List<SeatState>?) {

    }
}
