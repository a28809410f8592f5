/*
 * Renders each chat room application as one row. A row shows the applicant avatar, a sentence
 * joining the applicant and chat room names with string resources, the community, the formatted
 * time and an optional answer. Depending on status, it shows either the Agree/Refuse buttons or a
 * coloured result line. Button taps pass the application id, the row position and the choice to
 * the view model's doOperation. The view model is looked up lazily through the FragmentActivity
 * passed in, by the same getOwnActivityViewModel call the activity uses.
 */
package com.talmero.pcgo.im.ui.applyMsg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImChatRoomApplyMsgItemBinding
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import app.user.ctrl.UserService2 as UserService
import app.util2.ResourceUtil
import app.util2.TimeFormatter
import app.ui.getOwnActivityViewModel
import pelbevio.nano.ChatRoomExt.ChatRoomApplicationInfo

class ImChatRoomApplyMsgAdapter(
    context: FragmentActivity
) : BaseRecyclerAdapter<ChatRoomApplicationInfo, ImChatRoomApplyMsgAdapter.Holder>(context) {

    /**
     * Holds the session user's nickname. It is read the first time a bound item has an empty
     * handlerName and is reused for every later fallback.
     */
    private val userId by lazy(LazyThreadSafetyMode.NONE) {
        ServiceManager.getService(UserService::class.java).userSession.userInfo.nickname
    }
    private val viewModel: ImChatRoomApplyMsgViewModel by lazy(LazyThreadSafetyMode.NONE) {
        context.getOwnActivityViewModel(ImChatRoomApplyMsgViewModel::class.java)
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): Holder {
        // The binding is given the parent for layout params but is not attached to it, because
        // RecyclerView adds the view itself.
        val inflater = ImChatRoomApplyMsgItemBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return Holder(inflater, mContext)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null item skips binding, so the holder's views keep whatever they showed before.
        val data = getItem(position) ?: return
        holder.bind(data, position)
    }

    inner class Holder(private val binding: ImChatRoomApplyMsgItemBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        
        fun bind(data: ChatRoomApplicationInfo, position: Int) {
            binding.sivAvatar.setImageUrl(data.applicantIcon)
            // Joins four parts with single spaces: applicant name, middle text, chat room name and
            // end text.
            binding.tvContent.text = data.applicantName + " " +
                    ResourceUtil.getString(R.string.im_apply_msg_content_middle) + " " +
                    data.chatRoomName + " " +
                    ResourceUtil.getString(R.string.im_apply_msg_content_end)
            binding.tvGroup.text = ResourceUtil.getString(R.string.im_apply_msg_community_prefix) + " " + data.communityName
            binding.tvTime.text = TimeFormatter.formatTime(data.applicationTime)
            // The answer view is hidden explicitly when the answer is null or empty, so a recycled
            // row does not keep a previous answer.
            if (!data.answer.isNullOrEmpty()) {
                binding.tvAction.isVisible = true
                binding.tvAction.text = data.answer
            } else {
                binding.tvAction.isVisible = false
            }

            // Names the user who handled the application and falls back to the session nickname.
            // It is computed for every status, pending included.
            val operateUserName = if (data.handlerName.isNullOrEmpty()) {
                userId
            } else {
                data.handlerName
            }
            // 0: pending, 1: accepted, 2: refused
            when (data.status) {
                // A status outside 0, 1 and 2 matches no branch, so the row keeps the button and
                // status visibility from its last bind.
                0 -> {
                    binding.operateGroup.isVisible = true
                    binding.tvStatus.isVisible = false
                }
                1 -> {
                    binding.operateGroup.isVisible = false
                    binding.tvStatus.isVisible = true
                    binding.tvStatus.text = "$operateUserName ${ResourceUtil.getString(R.string.im_apply_msg_agreed)}"
                    // The ARGB literal is a Long in Kotlin because it exceeds Int.MAX_VALUE, so
                    // toInt() is needed to get the colour Int.
                    binding.tvStatus.setTextColor(0xFF5E5EFF.toInt())
                    // The icon goes in the right slot, and 5 dp are converted to pixels for the
                    // gap between the text and the icon.
                    binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResourceUtil.getDrawable(R.drawable.im_apply_msg_agreed_icon),
                        null
                    )
                    binding.tvStatus.compoundDrawablePadding =
                        DensityUtil.dp2px(context, 5f)
                }
                2 -> {
                    binding.operateGroup.isVisible = false
                    binding.tvStatus.isVisible = true
                    binding.tvStatus.text = "$operateUserName ${ResourceUtil.getString(R.string.im_apply_msg_refused)}"
                    binding.tvStatus.setTextColor(0xFFF64749.toInt())
                    binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResourceUtil.getDrawable(R.drawable.im_apply_msg_refused_icon),
                        null
                    )
                    binding.tvStatus.compoundDrawablePadding =
                        DensityUtil.dp2px(context, 5f)
                }
            }
            // The listener is replaced on every bind, so the lambda captures this item's id and
            // the position it had when it was bound.
            binding.tvAgree.setClickListener800 {
                viewModel.doOperation(data.id, position, true)
            }
            binding.tvRefuse.setClickListener800 {
                viewModel.doOperation(data.id, position, false)
            }
        }
    }
}
