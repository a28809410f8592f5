/*
 * Renders a room chat entry that shows the message's content text and opens the room PK dialog
 * when tapped. The click handler is attached once when the view is created, and binding only fills
 * the text, so the tap behaves the same whatever message is bound.
 */
package com.talmero.room.home.talk.factorys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.room.api.bean.TalkMessage
import com.talmero.room.pk.RoomPkDialog
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils

class RoomPkFactory : TalkFactory() {

    companion object {
        /**
         * Shared by every holder, this opens the dialog on whichever activity is in the
         * foreground, not on the activity that owns the tapped view.
         */
        private val OpenPkDialogClick: (View) -> Unit = {
            DialogFragmentUtils.showDialogByClass(
                RoomPkDialog::class.java.name,
                ActivityUtil2.getForegroundActivity(),
                RoomPkDialog::class.java
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.room_talk_pk_item, parent, false)
        view.setClickListener800(OpenPkDialogClick)
        return Holder(view)
    }

    inner class Holder(view: View) : BaseViewHolder<TalkMessage?>(view) {
        val rootView = view
        val descText = view.findViewById<TextView>(R.id.tvDesc)

        override fun bindData(data: TalkMessage?) {
            super.bindData(data)

            // A null message or null inner data sets the text to null instead of keeping the
            // recycled view's old text.
            descText.text = data?.data?.content
        }
    }
}
