/*
 * Shows a fixed-size popup that lists chat room management actions and runs the one the user taps.
 * At construction, initView inflates the layout and fills the adapter from buildOperateList. It
 * then looks up the group for the content view; if one is found, it stores it in groupStub and
 * rebuilds the list, whose first entry depends on the group's mute flag. operateList is shared
 * state: the click listener reads it by position, so it must keep the same order as the adapter's
 * data. A tap goes to doManage, which matches the label and calls the group module, and the popup
 * closes after every tap.
 */
package com.talmero.pcgo.im.ui.msgGroup.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.im.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import app.im4.GroupInfo
import app.im4.GroupService
import im.event.EmptyPayload
import imgroup.GroupStubFinder
import app.im.util.ImUserUtil
import log.Logger
import display.DensityUtil

/**
 * 聊天室管理操作弹出窗口
 */
class ChatRoomManagePopupWindow(context: Context, attrs: AttributeSet? = null) : RelativePopupWindow(context) {

    companion object {
        /**
         * Log tag passed to every Logger call in this class.
         */
        private const val tag = "ChatRoomManagePopupWindow"

        /**
         * These labels are shown in the list and are also the keys doManage compares against, so
         * each constant drives both the display and the action.
         */
        private const val shutUpAllLabel = "全体禁言"
        private const val unmuteLabel = "解除禁言"
        private const val clearScreenLabel = "清屏"
        private const val announcementLabel = "公告"
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: ChatRoomManageAdapter? = null

    /**
     * Stays null until initView finds the group; while it is null, isAllMuted reports false and
     * doManage does nothing.
     */
    private var groupStub: GroupInfo? = null
    /**
     * Reused by every buildOperateList call, which clears and refills it in place; the click
     * listener reads it by adapter position.
     */
    private val operateList = ArrayList<String>()

    init {
        initView(context = context)
    }

    ///////////////////////////////////////////////////////////////////////////
    // private function
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 初始化view的
     */
    private fun initView(context: Context) {
        // Runs while groupStub is still null, so this first list is built without any group.
        val actionList = buildOperateList()

        val mLayoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mOptionView: View = mLayoutInflater.inflate(R.layout.im_chat_room_manage_popup, null)
        recyclerView = mOptionView.findViewById(R.id.recyclerView)
        setContentView(mOptionView)

        isFocusable = true //设置弹出窗体可获取焦点

        //设置弹出窗体的背景
        val dw = ColorDrawable(Color.TRANSPARENT)
        setBackgroundDrawable(dw)

        val popupWidth = DensityUtil.dp2px(BaseApp.gContext, 65f)
        val popupHeiget = DensityUtil.dp2px(BaseApp.gContext, 324f)

        //设置弹出窗体的宽
        width = popupWidth
        //设置弹出窗体的高
        height = popupHeiget

        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        adapter = ChatRoomManageAdapter(context)
        recyclerView?.adapter = adapter
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<String> {
            override fun onItemClick(t: String, position: Int) {
                // Guards against a position outside operateList; dismiss below still runs in that
                // case.
                if (position < operateList.size) {
                    val operate = operateList[position]
                    doManage(operate)
                }
                dismiss()
            }
        })

        recyclerView?.isFocusable = true

        adapter?.setData(actionList)
        // Looks the group up from the content view set above, so setContentView must come before
        // this call.
        val group: GroupInfo? = GroupStubFinder.findGroupStub(contentView)

        if (group == null) {
            Logger.warn(tag, "initView, groupStub = null, return", 85, "_ChatRoomManagePopupWindow.kt")
            // Without a group, the first list stays in place and every action in doManage returns
            // early.
            return
        }

        groupStub = group
        // The list is built again now that the group (and the user's role in it) is known.
        adapter?.setData(buildOperateList())
        Logger.infoFormat(tag, "initView GroupStub %s", arrayOf<Any?>(group.toString()), 89, "_ChatRoomManagePopupWindow.kt")
    }

    /**
     * 构建管理操作列表
     */
    private fun buildOperateList(): List<String> {
        operateList.clear()

        // For an online group the first entry toggles between unmute and mute-all, followed by
        // clear screen and announcement; otherwise only the last two appear. For example, a mute
        // flag of 1 gives unmute, clear screen, announcement.
        if (ImUserUtil.isOnline(groupStub)) {
            if (isAllMuted()) {
                operateList.add(unmuteLabel)
            } else {
                operateList.add(shutUpAllLabel)
            }

            operateList.add(clearScreenLabel)
            operateList.add(announcementLabel)
        } else {
            operateList.add(clearScreenLabel)
            operateList.add(announcementLabel)
        }

        return operateList
    }

    /**
     * 是否全员禁言
     */
    private fun isAllMuted(): Boolean {
        groupStub?.let {
            // Only the exact value 1 counts as muted; any other value, or a null groupStub,
            // returns false.
            if (it.getAllShutUpFlag() == 1) {
                return true
            }
        }

        return false
    }

    /**
     * 执行管理操作
     */
    private fun doManage(operate: String) {
        // Without a stored group, no action runs and nothing is logged.
        val group = groupStub ?: return

        val groupId = group.getGroupId()

        if (operate == shutUpAllLabel) {
            Logger.info(tag, "requestShutUpAllMemberReq shutUp %b", 118, "_ChatRoomManagePopupWindow.kt")

            // A null group id skips the service call, but the log line at the end still runs with
            // the null id.
            if (groupId != null) {
                ServiceManager.getService(GroupService::class.java).getGroupModule().setMuted(groupId, true)
            }
        } else if (operate == unmuteLabel) {
            Logger.info(tag, "requestShutUpAllMemberReq un shutup", 124, "_ChatRoomManagePopupWindow.kt")
            if (groupId != null) {
                ServiceManager.getService(GroupService::class.java).getGroupModule().setMuted(groupId, false)
            }
        } else if (operate == clearScreenLabel) {
            if (groupId != null) {
                ServiceManager.getService(GroupService::class.java).getGroupModule().deleteGroup(groupId)
            }

        } else if (operate == announcementLabel) {
            // The announcement action posts an EmptyPayload and does not use the group id.
            AppLogger.postCallback(EmptyPayload())
        }
        Logger.infoFormat(tag, "doManage groupId %d operation %s", arrayOf<Any?>(groupId, operate), 133, "_ChatRoomManagePopupWindow.kt")
    }
}
