/*
 * Shows the message center's conversation list in a RecyclerView and opens a different screen for
 * each conversation type when an item is tapped. onCreateView inflates the binding, and
 * onActivityCreated then sets up the adapter, the click handler and the LiveData observer before
 * asking the view model to check IM login and refresh. Rows come from the view model's
 * conversationList and replace the adapter's data on each emission. onResume and onPause pass
 * visibility to the view model, which uses it to hold back refreshes while the list is hidden.
 */
package com.talmero.pcgo.im.ui.msgcenter.friend

import log.Logger
import json.FriendBeanJsonCodec
import app.report3.HomeReporter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.util2.reportEvent
import com.talmero.pcgo.common.adapter.TalentAdapter
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.databinding.ImChatFriendConversationFragmentBinding
import com.talmero.pcgo.im.ui.msgcenter.viewholder.ChatAiItemViewHolder
import com.talmero.pcgo.im.ui.msgcenter.viewholder.ChatFriendItemViewHolder
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import im.chatroom.report.ChatRoomReporter
import com.alibaba.android.arouter.launcher.ARouter

class ImFriendConversationFragment : Fragment() {
    private var isActivityCreated = false

    /**
     * Null until onCreateView runs. Every later use dereferences it with !!, so any setup that
     * touches the binding must run after the view is inflated.
     */
    private var binding: ImChatFriendConversationFragmentBinding? = null

    /**
     * Created without synchronization on first access. That access comes from lifecycle callbacks:
     * onActivityCreated, onResume or onPause.
     */
    private val viewModel: ImFriendConversationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(this, ImFriendConversationViewModel::class.java)
    }
    /**
     * Belongs to the fragment instance rather than to the view. setupRecyclerView registers the
     * view holders on it and attaches it to the RecyclerView.
     */
    private var adapter: TalentAdapter = TalentAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImChatFriendConversationFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // The view model treats a paused fragment as off screen, so later refresh requests only
        // set its dirty flag.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Logger.d(
            "ImFriendConversationFragment",
            "ImFriendConversationFragment onActivityCreated"
        )
        isActivityCreated = true

        // The adapter must be attached before the observer starts calling setData. refresh runs
        // last and starts the queries whose results reach that observer.
        setupRecyclerView()
        setupItemClickListener()
        observeConversations()
        viewModel.checkImLogin()
        viewModel.refresh()
    }

    private fun setupRecyclerView() {
        // The same adapter takes two row layouts, one per view holder class, registered with the
        // ids 0 and 1.
        adapter.registerViewHolder(ChatFriendItemViewHolder::class.java, R.layout.im_chat_friend_conversation_item_view, 0)
        adapter.registerViewHolder(ChatAiItemViewHolder::class.java, R.layout.im_chat_friend_conversation_ai_item_view, 1)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Converts dp to pixels, with +0.5 rounding to the nearest pixel. At density 3,
                // the last row gets 78*3+0.5=234.5, which becomes 234 px of bottom spacing. Every
                // other row gets 24*3+0.5=72.5, which becomes 72 px. The density comes from the
                // application context, not the fragment's.
                val itemCount = adapter.itemCount
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.bottom = (78 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                } else {
                    outRect.bottom = (24 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                }
            }
        });
    }



    private fun setupItemClickListener() {
        adapter.setOnItemClickListener(object :
            TalentAdapter.OnItemClickListener<ChatFriendUIConversation> {
            // Taps on positions whose item is null are ignored.
            override fun onItemClick(view: View, item: ChatFriendUIConversation?, position: Int) {
                item?.let {
                    openConversation(it)
                }
            }
        })
    }

    /**
     * Routes by conversation type. Each handled type opens its own ARouter path and most also send
     * one or more report events. Types with no branch fall through to the empty else and do
     * nothing.
     */
    private fun openConversation(itemValue: ChatFriendUIConversation) {
        when (itemValue.type) {
            3 -> {
                // The friend's identify, icon and name are packed into a FriendBean and serialized
                // to JSON, because the route carries it as a single string extra.
                val data = FriendBean.createSimpleBean(itemValue.identify, itemValue.icon, itemValue.name)
                val friendNoteJson: String = FriendBeanJsonCodec.toJson(data)
                ARouter.getInstance().build("/im/chatActivity")
                    .withString("FriendBean", friendNoteJson)
                    .navigation()
                ChatRoomReporter.instance
                    .reportFriendChat(itemValue.name)
            }
            2 -> {
                ARouter.getInstance().build("/im/ui/ImChikiiAssistantActivity")
                    .navigation()
                ChatRoomReporter.instance.reportEvent("dy_im_type_system")
                ServiceManager.getService(ReportHub::class.java)
                    .reportUserTrackEvent("home_group_friends_assistant_click")
            }
            4 -> {
                // The chat room gets its id, name and icon from the tapped item, and a flag asking
                // it to scroll to the last read message.
                ARouter.getInstance().build("/im/ui/ChatRoomActivity")
                    .withLong("chat_room_id", itemValue.chatId)
                    .withInt("chat_room_type", 6)
                    .withString("chat_room_name", itemValue.name)
                    .withString("chat_room_icon", itemValue.icon)
                    .withBoolean("chat_room_scroll_last_read_seq", true)
                    .navigation()
                reportEvent("home_group_talk_click")
            }
            5 -> {
                ARouter.getInstance().build("/im/ui/SystemOfficialMsgActivity")
                    .navigation()
                reportEvent("home_system_notice_click")
            }
            1 -> {
                ARouter.getInstance().build("/im/ImStrangersActivity")
                    .navigation()
                ChatRoomReporter.instance.reportEvent("dy_im_type_stranger")
                ServiceManager.getService(ReportHub::class.java)
                    .reportUserTrackEvent("home_group_friends_strange_click")
            }
            9 -> {
                ARouter.getInstance().build("/home/comment/HomeCommentNotifyActivity")
                    .navigation()
                HomeReporter.instance.reportTab("message")
                ChatRoomReporter.instance.reportHomeCommentNotify()
                ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_group_friends_comment_click")
            }
            8 -> {
                ARouter.getInstance().build("/home/ChikiiActivityListActivity")
                    .navigation()
                ChatRoomReporter.instance.reportHomeActivityNotify()
                ServiceManager.getService(ReportHub::class.java)
                    .reportUserTrackEvent("home_group_friends_activity_click")
            }

            10 -> {
                ARouter.getInstance().build("/im/GroupNoticeActivity")
                    .navigation()
                reportEvent("home_group_notice_click")
            }
            // This branch passes its origin as "messageCenter" and sends no report.
            11 -> {
                ARouter.getInstance().build("/im/ContactIndexActivity")
                    .withString("from", "messageCenter")
                    .navigation()
            }
            12 -> {
                ARouter.getInstance().build("/aigc/index/AIGCIndexActivity")
                    .navigation()
                ServiceManager.getService(ReportHub::class.java).report("aigc_group_im_entry_click")
            }
            else -> {}
        }

    }

    /**
     * The observer is bound to the fragment's lifecycle, so it receives emissions only while the
     * fragment is started.
     */
    private fun observeConversations() {
        // 监听会话列表数据变化
        viewModel.conversationList.observe(this, Observer { e2CConversations ->
            Logger.i(
                "ImFriendConversationFragment",
                "c2cConversations list size " + e2CConversations.size
            )
            // The adapter gets a mutable copy, so it never holds the list stored in the LiveData.
            adapter.setData(e2CConversations.toMutableList())


        })
    }

}
