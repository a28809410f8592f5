/*
 * Binds a red-packet message row. Each bind records the message as seen, restarts the button
 * animation and sets a click listener through ClickSupport that tries to open the packet. Seen
 * state is a last sequence number in KeyValueStore, keyed from the panel view model's
 * lastMessageSeq. It only moves forward, and each advance posts an EmptyCustomPayload through
 * AppLogger. Opening posts a RedpacketHolder carrying the packet data once the network and packet
 * id checks pass.
 */
package chat.item

import android.view.View
import app.im.bubble.MessageBindHelper
import click.ClickSupport
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomMessageRedpacket
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.app.BaseApp
import im.event.EmptyCustomPayload
import im.event.RedpacketHolder
import app.config3.AppLogger
import log.Logger
import redpacket.key.RedPacketKeys
import app.svga.SvgaAnimProxy
import storage.KeyValueStore
import app.util.NetworkUtils
import app.ui.getViewViewModel

class RedpacketItemView: AbstractTipItem<MessageChat<CustomMessageRedpacket>>() {

    override fun getLayoutId(): Int {
        return R.layout.U
    }

    override fun getItemType(): Int {
        return 9
    }

    override fun bindView(
        holder: BaseViewHolder,
        msgMessage: MessageChat<CustomMessageRedpacket>,
        position: Int
    ) {
        val avatarView = holder.getView<View>(R.id.n)

        // 标记此红包已经阅读过了
        markRedpacketSeen(msgMessage, holder.itemView.getViewViewModel(ImMessagePanelViewModel::class.java))

        val redpacketBtn = holder.getView<SVGAImageView>(R.id.p2)
        // Stops any running animation before starting the button asset again, since a recycled
        // holder may still be playing it.
        redpacketBtn.stopAnimation()
        SvgaAnimProxy().apply { startAnim(redpacketBtn, "im_chat_redpacket_btn.svga", -1) }
        ClickSupport.setClickListener800(redpacketBtn) {
            openRedpacket(msgMessage)
        }
        MessageBindHelper(
            msgMessage,
            arrayOf<View>(redpacketBtn),
            avatarView,
        )
    }

    /**
     * Does nothing when the view model has no lastMessageSeq or the message seq is missing, zero
     * or negative. For example, with 40 stored and curSeq 42, it stores 42 and posts the payload;
     * with curSeq 40 or less, nothing changes.
     */
    private fun markRedpacketSeen(msgMessage: MessageChat<CustomMessageRedpacket>, viewModel: ImMessagePanelViewModel) {
        // 更新红包阅读位置
        viewModel.lastMessageSeq?.takeIf { msgMessage.message?.seq ?: 0L > 0L }?.let { key ->
            val lastSeq = KeyValueStore.getInstance(BaseApp.gContext)
                .getLong(RedPacketKeys.lastRedPacketKey(key.toLong()), 0L)
            val curSeq = msgMessage.message?.seq ?: 0L
            Logger.i(TAG, "ImRedpacketItemView onBindView lastSeq:$lastSeq, curSeq:$curSeq", 63, "_ImRedpacketItemView.kt")
            if (lastSeq < curSeq) {
                KeyValueStore.getInstance(BaseApp.gContext)
                    .putLong(RedPacketKeys.lastRedPacketKey(key.toLong()), curSeq)
                AppLogger.postCallback(EmptyCustomPayload())
            }
        }
    }

    private fun openRedpacket(msgMessage: MessageChat<CustomMessageRedpacket>) {
        val seq = msgMessage.message.seq

        // The checks run in order: without a network it shows a toast and returns; a null or empty
        // red_packet_id returns with only a log entry.
        if(NetworkUtils.isNetworkAvailable(BaseApp.gContext).not()) {
            ToastUtils.show(com.talmero.pcgo.common.R.string.s0)
            Logger.e(TAG, "click Redpacket(seq:$seq) return, cause network isnt available", 45, "_ImRedpacketItemView.kt")
            return
        }

        val redpacketId = msgMessage.customData?.red_packet_id
        if (redpacketId.isNullOrEmpty()) {
            Logger.e(TAG, "click Redpacket(seq:$seq) return, cause redpacketId is null", 51, "_ImRedpacketItemView.kt")
            return
        }

        Logger.i(TAG, "click Redpacket(seq:$seq), redpacketId:$redpacketId", 55, "_ImRedpacketItemView.kt")

        // Reached only after red_packet_id proved non-empty, which means customData was non-null
        // when it was read above.
        AppLogger.postCallback(RedpacketHolder(msgMessage.customData!!))
    }

    companion object {
        private const val TAG = "ImRedpacketItemView"
    }
}
