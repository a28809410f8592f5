/*
 * Bottom sheet that lets the user pick which channel a chat group belongs to. The companion show
 * is the entry point: it checks its inputs and the foreground activity, then fills a new
 * instance's fields before handing it to the fragment manager. So the list, preselection and
 * callback are all in place before onViewCreated runs. onViewCreated passes them to a
 * ChatGroupBelongAdapter. The save button reports the adapter's current choice, or null, to the
 * callback and then dismisses.
 */
package com.talmero.pcgo.channel.chatgroupsetting.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickSupport
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.channel.chatgroupsetting.adapter.ChatGroupBelongAdapter
import com.talmero.pcgo.channel.databinding.ChatGroupBelongListDialogBinding
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import display.DensityUtil
import log.Logger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import pelbevio.nano.WebExt.ChannelSettingData

class ChatGroupBelongListDialog : DyBottomSheetDialogFragment(
    layoutId = R.layout.chat_group_belong_list_dialog
) {

    companion object {

        /**
         * Returns without showing anything when the list is null or empty, when there is no
         * foreground activity, or when a dialog with this tag is already showing there.
         */
        fun show(
            dataList: MutableList<ChannelSettingData>?,
            selectGroupName: String?,
            block: (ChannelSettingData?) -> Unit
        ) {
            Logger.info(
                "ChatGroupBelongList",
                "showDialog dataListSize=${dataList?.size},selectGroupName=$selectGroupName",
                38,
                "_ChatGroupBelongListDialog.kt"
            )
            if (dataList.isNullOrEmpty()) {
                Logger.info("ChatGroupBelongList", "list is null", 43, "_ChatGroupBelongListDialog.kt")
                return
            }
            val topActivity = ActivityUtil2.getForegroundActivity()
            if (topActivity == null) {
                Logger.e("ChatGroupBelongList", "topActivity is null", 48, "_ChatGroupBelongListDialog.kt")
                return
            }
            // The same tag is used when showing, so this check stops a second copy from stacking
            // on top of the first.
            val isShowing = DialogFragmentUtils.isShowingInActivity(
                "ChatGroupBelongList",
                topActivity
            )
            if (isShowing) {
                Logger.e("ChatGroupBelongList", "dialog is showing", 52, "_ChatGroupBelongListDialog.kt")
                return
            }
            Logger.info("ChatGroupBelongList", "show ChatGroupBelongListDialog", 55, "_ChatGroupBelongListDialog.kt")
            val dialog = ChatGroupBelongListDialog().apply {
                onItemSelected = block
                // The entries are copied into the dialog's own list, so the caller's list is not
                // handed to the adapter.
                this.dataList.addAll(dataList)
                // Preselection matches by name, not id. For example, with names A, B, B and
                // selectGroupName "B", index is 1, so the second entry's channelId is preselected.
                // With no match, the selection stays -1.
                val index = dataList.indexOfFirst { it.name == selectGroupName }
                if (index != -1) {
                    selectedChannelId = dataList[index].channelId.toLong()
                }
            }
            DialogFragmentUtils.show(
                "ChatGroupBelongList",
                topActivity,
                dialog,
                null,
                false
            )
        }
    }

    private var binding: ChatGroupBelongListDialogBinding? = null
    private var adapter: ChatGroupBelongAdapter? = null
    private var onItemSelected: ((ChannelSettingData?) -> Unit)? = null
    private val dataList = ArrayList<ChannelSettingData>()
    /**
     * Stays -1 when no name matched, which leaves the adapter with no row selected.
     */
    private var selectedChannelId = -1L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatGroupBelongListDialogBinding.bind(view)
        setupRecyclerView()
        setupSaveButton()
    }

    private fun setupSaveButton() {
        // Safe to dereference here because this runs from onViewCreated, after binding is
        // assigned.
        ClickSupport.setClickListener800(binding!!.save) {
            // Null when the user never picked a row and nothing was preselected; the callback
            // receives that null as is.
            val selectItem = adapter?.getSelectedBelongItem()
            Logger.info(
                "ChatGroupBelongList",
                "click mBinding!!.save channelId=${selectItem?.channelId},name=${selectItem?.name}",
                98,
                "_ChatGroupBelongListDialog.kt"
            )
            onItemSelected?.invoke(selectItem)
            // Dismissing with state loss allowed avoids the exception thrown when the host's state
            // has already been saved.
            this.dismissAllowingStateLoss()
        }
    }

    private fun setupRecyclerView() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.addItemDecoration(
            DividerSpacingItemDecoration(
                com.talmero.pcgo.modules_api.R.drawable.list_divider,
                DensityUtil.dp2px(context, 2f),
                RecyclerView.VERTICAL
            )
        )
        adapter = ChatGroupBelongAdapter(context!!)
        binding!!.recyclerView.adapter = adapter
        // The selection is set before the data because both calls rebind, so the order does not
        // affect the highlighted row.
        adapter?.apply {
            setSelectedChannelId(selectedChannelId)
            setDataList(dataList)
        }
    }
}
