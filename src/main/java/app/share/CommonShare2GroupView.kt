/*
 * A vertical share item that inflates the group-chat layout into itself and reports a tap anywhere
 * on it through ShareListener.onShareChatRoom.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talmero.pcgo.common.R
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import log.Logger

class CommonShare2GroupView(context: Context, val from: Int, val listener: ShareListener) : BaseLinearLayout(context), View.OnClickListener {

    init {
        // attachToRoot is true, so the inflated children are added straight into this layout.
        LayoutInflater.from(context).inflate(R.layout.common_share_item_view_group_chat, this, true)
        orientation = VERTICAL
        setOnClickListener(this)
    }


    override fun onClick(v: View) {
        Logger.info("CommonShare2GroupView", "click shareChatRoom", 28, "_CommonShare2GroupView.kt");
        listener.onShareChatRoom();
    }

    interface ShareListener {
        fun onShareChatRoom()
    }

    companion object
}
