/*
 * Builds a mini room seat grid whose cells bind exactly as in MiniRoomChairsView, except that seat
 * names are hidden. It does not override updateChairs, so chair list updates keep the
 * RoomChairsView behaviour.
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

class MiniRoomHangChairsView : RoomChairsView {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    /**
     * Same binding as the regular chair view, with names hidden.
     */
    override fun createAdapter(list: List<SeatState>): BaseViewProvider<SeatState> {
        return object : BaseViewProvider<SeatState>(context, R.layout.room_chair_grid_item, list) {
            /**
             * The presenter must be a MilaVanPresenter, or the cast after setNameVisible throws. A
             * null seat state passes through unchanged.
             */
            override fun convert(vh: ViewHolder, data: SeatState?, position: Int) {
                // The cell layout must have a MilaVanItemView root, or this cast throws.
                val item = vh.view as MilaVanItemView
                item.updateGameControlStatus(data, false)
                item.setNameVisible(false)
                (presenter as MilaVanPresenter).bindChairItem(item, data, position)
            }

        }
    }
}
