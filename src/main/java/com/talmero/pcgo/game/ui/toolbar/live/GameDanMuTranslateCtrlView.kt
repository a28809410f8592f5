/*
 * Hosts the control view that the room service's translate ctrl builds with argument 1, added
 * as the only child in init. It differs from GameDanMuCtrlView only in that argument.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService

class GameDanMuTranslateCtrlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {

        addView(
            ServiceManager.getService(RoomService::class.java).roomBasicMgr.translateCtrl
                .createView(context, 1)
        )
    }
}
