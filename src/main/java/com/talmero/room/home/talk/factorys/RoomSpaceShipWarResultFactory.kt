/*
 * Shows a spaceship war result in the room chat as one formatted sentence, with the won gold and a
 * check label colored. Tapping the row opens the room's space page in a web dialog. The factory
 * inflates the layout, and each bind rebuilds the text from the message's result and attaches the
 * click handler again.
 */
package com.talmero.room.home.talk.factorys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewDialog
import com.talmero.pcgo.modules_api.R.color
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.RoomService2 as RoomService
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.SpanUtils

class RoomSpaceShipWarResultFactory : TalkFactory() {

    companion object {
        private const val TAG = "RoomSpaceShipWarResultFactory"
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_talk_spaceship_war_result, parent, false)
        return Holder(view)
    }

    /**
     * The body is empty, so no cleanup runs for this factory.
     */
    override fun destory() {

    }

    inner class Holder(view: View) : BaseViewHolder<TalkMessage?>(view) {
        val rootView = view
        val descText = view.findViewById<TextView>(R.id.tvSpaceshipDesc)

        override fun bindData(data: TalkMessage?) {
            super.bindData(data)

            // Messages without a spaceship war result return here before any view is touched.
            var result = data?.data?.spaceshipWarResult ?: return
            Logger.d(TAG, "spaceshipWarResult:$result", 41, "_RoomSpaceShipWarResultFactory.kt")

            // Each number is formatted into its own labeled string first, so the same pieces can
            // go into the sentence and be matched again for highlighting.
            val shipId = ResourceUtil.getFormattedString(R.string.room_spaceship_war_ship_id, result.shipId.toString())
            val winnerNum = ResourceUtil.getFormattedString(R.string.room_spaceship_war_winner_num, result.winnerNum.toString())
            val gold = ResourceUtil.getFormattedString(R.string.room_spaceship_war_win_gold, result.totalWinGold.toString())
            val checkLabel = ResourceUtil.getString2(R.string.room_spaceship_war_check)
            // shipId is passed twice because the description format uses it in two positions.
            val raw = ResourceUtil.getFormattedString(R.string.room_spaceship_war_result_desc, shipId, winnerNum,
                    shipId, gold, checkLabel)
            val raw1 = SpanUtils.highlightMatch(raw, gold, color.highlight_gold)
            // Highlighting runs on the already-spanned result, so the gold color from the previous
            // step stays alongside the link color.
            val raw2 = SpanUtils.highlightMatch(raw1, checkLabel, color.highlight_link)

            descText.text = raw2
            rootView.setOnClickListener {
                // Room info is read when the row is tapped, not when it is bound. Rooms whose base
                // info type is 2 ignore the tap.
                if (ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomKind != 2) {
                    val spaceUrl = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.spaceShipH5Url
                    Logger.i(TAG, "click spaceshipWarResult spaceUrl:$spaceUrl", 56, "_RoomSpaceShipWarResultFactory.kt")
                    XWebViewDialog.showDialog(ActivityUtil2.getActivity(it), spaceUrl)
                }
            }
        }
    }
}
