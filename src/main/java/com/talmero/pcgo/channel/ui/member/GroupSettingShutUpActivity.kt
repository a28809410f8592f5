/*
 * The chat room's mute settings (from the chat room screen's online count, for its owner and admins; extra
 * "chat_room_id"): the room's members page by page with a mute toggle each, and the mute-all switch
 * (GroupSettingShutUpViewModel).
 */
package com.talmero.pcgo.channel.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ResourceUtil
import com.talmero.pcgo.channel.ui.member.viewmodel.GroupSettingShutUpViewModel
import com.talmero.pcgo.common.R
import pelbevio.nano.WebExt.ChannelJoinPlayer

/**
 * Shows the chat room's members with a mute toggle on each row and a mute-all box. All data and
 * requests go through GroupSettingShutUpViewModel, which this screen observes.
 */
class GroupSettingShutUpActivity : AppCompatActivity() {
    /**
     * Lazy, so the view model is first fetched in onCreate, when the activity can act as the
     * ViewModelStoreOwner.
     */
    private val viewModel by lazy { ViewModelProvider(this)[GroupSettingShutUpViewModel::class.java] }
    /**
     * Safe to build at construction because members() reads the view model only when the list asks
     * for rows.
     */
    private val adapter = MemberAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.channel_group_setting_shut_up_activity)
        // When the extra is missing, the room id is 0.
        viewModel.chatRoomId = intent.getLongExtra("chat_room_id", 0L)
        val list = findViewById<RecyclerView>(R.id.shut_up_member_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // the next page when the list is scrolled to its end
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only on downward scrolls that reach the bottom, where
                // canScrollVertically(1) is false, and it may fire on each such scroll event.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.loadData()
            }
        })
        // A new member list or page range redraws every row, while changedPosition redraws just
        // the row at that index.
        viewModel.memberList.observe(this) { adapter.notifyDataSetChanged() }
        viewModel.pageRange.observe(this) { adapter.notifyDataSetChanged() }
        viewModel.changedPosition.observe(this) { adapter.notifyItemChanged(it) }
        val shutUpAll = findViewById<CheckBox>(R.id.shut_up_all_check)
        viewModel.isShutUpAll.observe(this) { shutUpAll.isChecked = it }
        // This is a click listener rather than a checked-change listener, so setting isChecked
        // from the observer does not call setShutUpAll again.
        shutUpAll.setOnClickListener { viewModel.setShutUpAll(shutUpAll.isChecked) }
        // Loads the first page once all observers are attached.
        viewModel.refresh()
    }

    private inner class MemberAdapter : RecyclerView.Adapter<MemberHolder>() {
        private fun members() = viewModel.memberList.value.orEmpty()

        override fun getItemCount() = members().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MemberHolder(LayoutInflater.from(parent.context).inflate(R.layout.channel_group_shut_up_item, parent, false))

        override fun onBindViewHolder(holder: MemberHolder, position: Int) {
            // Rows whose item is not a ChannelJoinPlayer are left unbound.
            val member = members()[position] as? ChannelJoinPlayer ?: return
            holder.id.text = ResourceUtil.getFormattedString(R.string.channelset_member_id, member.playerId)
            // A muted member's button offers unmute, and any other member's offers mute.
            holder.toggle.text = ResourceUtil.getString(if (member.isShutUp) R.string.channelset_unmute else R.string.channelset_mute)
            // The listener is set again on every bind so that it captures this row's current
            // member.
            holder.toggle.setOnClickListener { viewModel.setShutUp(member) }
        }
    }

    private class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        val id: TextView = view.findViewById(R.id.tv_member_id)
        val toggle: TextView = view.findViewById(R.id.tv_shut_up)
    }
}
