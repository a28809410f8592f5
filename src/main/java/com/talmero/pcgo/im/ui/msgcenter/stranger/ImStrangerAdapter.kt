/*
 * A RecyclerView adapter shows the stranger message list. It inflates a stranger_item row per bean
 * and fills in the summary, formatted time, name, avatar and an unread dot, and it hands
 * long-presses to a callback. When a bean has no name, its holder fetches the player's basic info
 * on the given coroutine scope, writes the icon and nickname into the bean and rebinds on the main
 * thread. The current StrangerListener, set through updateStrangerModel (which also notifies the
 * constructor listener), receives each row's checkbox and bean on every bind.
 */
package com.talmero.pcgo.im.ui.msgcenter.stranger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.im.stranger.StrangerListener
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.avator.SimpleComposeAvatarView
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.ImStrangerBean
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.TimeFormatter

@StabilityInferred(parameters = 0)
class ImStrangerAdapter(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val strangerModelChangeListener: StrangerModelListener
) :
    BaseRecyclerAdapter<ImStrangerBean, ImStrangerAdapter.ViewHolderView>(context) {

    /**
     * Stays null until updateStrangerModel is called; while null, bind leaves the checkbox alone.
     */
    private var strangerModel: StrangerListener? = null

    fun getCurrentStrangerModel(): StrangerListener? = strangerModel

    /**
     * Rows already on screen are not rebound here, so they only reach the new model on their next
     * bind.
     */
    fun updateStrangerModel(strangerModel: StrangerListener) {
        this.strangerModel = strangerModel
        this.strangerModelChangeListener.onStrangerModelChanged(strangerModel)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolderView {
        val inflate = LayoutInflater.from(context).inflate(R.layout.stranger_item, parent, false)
        return ViewHolderView(inflate)
    }

    /**
     * While null, long presses are still consumed (the listener returns true) but nothing else
     * happens.
     */
    private var itemCallback: ((View, ImStrangerBean?, Int) -> Unit)? = null

    /** Told when a row is long-pressed (the activity shows the row's menu). */
    fun setItemCallback(callback: (View, ImStrangerBean?, Int) -> Unit) {
        itemCallback = callback
    }

    override fun onBindViewHolder(holder: ViewHolderView, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
        // The position is read at press time, not bind time, so it follows later moves; it is
        // RecyclerView.NO_POSITION (-1) if the row has since been removed.
        holder.itemView.setOnLongClickListener {
            itemCallback?.invoke(it, item, holder.bindingAdapterPosition)
            true
        }
    }

    fun interface StrangerModelListener {
        fun onStrangerModelChanged(strangerModel: StrangerListener)
    }

    inner class ViewHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nickText: TextView = itemView.findViewById(R.id.nickTv)
        private val messageText: TextView = itemView.findViewById(R.id.messageTv)
        private val timeText: TextView = itemView.findViewById(R.id.timeTv)
        private val avatarView: SimpleComposeAvatarView = itemView.findViewById(R.id.composeAv)
        private val redDot: ImageView = itemView.findViewById(R.id.redDot)
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

        fun loadUserInfo(data: ImStrangerBean) {
            // A missing or non-numeric id becomes 0 and is skipped, e.g. "abc" gives 0, so no
            // request is made.
            val strangerId = data.strangerId.toLongOrNull() ?: 0L
            if (strangerId <= 0) {
                return
            }
            //没有玩家基本信息时走接口获取
            coroutineScope.launch {
                var playerInfoRes = ServiceManager.getService(UserService2::class.java).userInfoCtrl.fetchPlayerSimpleList(
                    strangerId
                )
                playerInfoRes.data?.apply {
                    if (players.isEmpty()) {
                        return@launch
                    }
                    // Only the first returned player is used, and only when its id matches the
                    // bean's own id string.
                    if (data.strangerId == players[0].id.toString()) {
                        data.strangerIcon = players[0].icon
                        data.strangerName = players[0].nickname
                    }
                }

                // Rebinding with an empty name would call loadUserInfo again from bind, so it
                // stops here and avoids a fetch loop.
                if (data.strangerName.isNullOrEmpty()) {
                    return@launch
                }
                // bind touches views, so it runs on the main thread, and it is skipped once the
                // hosting activity is destroyed.
                withContext(Dispatchers.Main) {
                    if (ActivityUtil2.getActivity(context)?.isDestroyed == true) return@withContext
                    bind(data)
                }
            }
        }

        fun bind(stranger: ImStrangerBean) {
            this.messageText?.text = stranger.msgSummary
            this.timeText?.text = TimeFormatter.formatTime(stranger.msgTime)
            this.nickText?.text = "${stranger.strangerName}"
            this.avatarView?.setData(stranger.strangerIcon)
            redDot?.isVisible = stranger.unReadMsgCount > 0

            // A fetch that succeeds rebinds with a filled name, so this check does not fire a
            // second time.
            if (stranger.strangerName.isNullOrEmpty()) {
                loadUserInfo(stranger)
            }
            Logger.log("ImStrangerAdapter" , "stranger name ${stranger.strangerName} select ${stranger.isSelect}", 74, "_ImStrangerAdapter.kt")
            // The model decides the checkbox state for this bean on every bind, including rebinds
            // after a fetch.
            strangerModel?.onCheckChanged(checkBox,stranger)

        }
    }
}
