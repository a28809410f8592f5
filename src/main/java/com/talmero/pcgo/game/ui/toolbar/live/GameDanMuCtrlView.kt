/*
 * Hosts the control view that the room service's translate ctrl builds with argument 2, added
 * as this layout's only child when the view is constructed.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService

class GameDanMuCtrlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {

        addView(
            ServiceManager.getService(RoomService::class.java).roomBasicMgr.translateCtrl
                .createView(context, 2)
        )
    }
}
