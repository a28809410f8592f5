/*
 * Shows a member list for a chat group or community in a dialog, either full-screen or as a bottom
 * sheet, and lets the user search, select, mute and save members. `show` creates the fragment in
 * the foreground activity and stores the entry parameters and result callback in plain fields.
 * `onViewCreated` wires a per-type `MemberListMgr` between the view model and the adapter.
 * LiveData from the view model then drives the list, the mute switch and the closing of the
 * dialog. `status` switches between the full list (0) and search results (1), and on dismissal
 * `notifyDismiss` sends the selected members and a changed flag to the callback.
 */
package com.talmero.pcgo.channel.memberlist

import log.Logger
import display.DensityUtil
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.member.MemberListEnterParams
import app.memberlist.MemberListMgrFactory
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.LiveDataDisposer as ObserverRegistry
import app.util2.ResourceUtil
import app.util2.observe
import click.setClickListener800
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.channel.databinding.MemberListActivityBinding
import com.talmero.pcgo.channel.memberlist.adapter.MemberListAdapter
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import com.talmero.pcgo.common.kotlinx.view.setLoadMoreListener
import com.talmero.pcgo.common.kotlinx.view.setupRecyclerView
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.dalvenix.core.app.BaseApp
import app.chat.common.DialogStyle
import app.chat.common.MemberType
import memberlist.mgr.MemberListMgr
import text.MemberTypeText
import pelbevio.nano.Common

class MemberListDialogFragment : DialogFragment(), CommonEmptyView.EmptyRefreshListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "MemberListDialogFragment"

        /**
         * Returns without doing anything if a dialog with this tag is already showing in the
         * foreground activity. The params and callback are set as fields, not fragment arguments,
         * so a recreated instance does not have them.
         */
        fun show(
            enterParams: MemberListEnterParams,
            block: ((List<Common.CommunityJoinedMember>?, Boolean) -> Unit)?
        ) {
            val topActivity = ActivityUtil2.getForegroundActivity()
            Logger.d(TAG, "showMemberListDialog enterParams=$enterParams,topActivity=$topActivity", 52, "_MemberListDialogFragment.kt")
            if (DialogFragmentUtils.isShowingInActivity(TAG, topActivity)) {
                Logger.d(TAG, "showMemberListDialog is showing", 54, "_MemberListDialogFragment.kt")
                return
            }
            val dialog = MemberListDialogFragment()
            dialog.enterParams = enterParams
            dialog.callback = block
            DialogFragmentUtils.showDialog(TAG, topActivity, dialog, null, false)
        }
    }

    // 0: full member list, 1: search results
    private var status = 0
    /**
     * Stays null unless set through `show`; a null value gives a null `memberType` to every lookup
     * in `initViews` and `setupDialogWindow`.
     */
    private var enterParams: MemberListEnterParams? = null
    private var adapter: MemberListAdapter? = null
    private var viewModel: MemberListViewModel? = null
    /**
     * Built in `initViews` from the member type and view model, then shared with both the adapter
     * and the view model; `notifyDismiss` reads its force-change flag.
     */
    private var selector: MemberListMgr? = null
    /**
     * Holds the observers that `observeData` adds; it is cleared in `onDestroyView` so no observer
     * outlives the view.
     */
    private val observerRegistry = ObserverRegistry()

    private var callback: ((List<Common.CommunityJoinedMember>?, Boolean) -> Unit)? = null

    private var binding: MemberListActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MemberListDialogTheme)
        // A non-null state means the system recreated the fragment. `enterParams` and `callback`
        // were not restored, so the dialog closes instead of showing an unconfigured list.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.d(TAG, "onCreateView =${hashCode()}", 75, "_MemberListDialogFragment.kt")
        binding = MemberListActivityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The order is required. `initViews` needs the view model to build the selector and to check
     * `canSelect`. Observers must be attached before `loadMembers` so that the first page reaches
     * the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(TAG, "onViewCreated =${hashCode()}", 113, "_MemberListDialogFragment.kt")
        initViewModel()
        initViews()
        bindListeners()
        observeData()
        loadMembers()
    }

    /**
     * The adapter and selector are kept, but after this `notifyDismiss` finds no view model or
     * callback and reports nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d(TAG, "onDestroyView =${hashCode()}", 260, "_MemberListDialogFragment.kt")
        observerRegistry.clear()
        viewModel = null
        callback = null
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.d(TAG, "onDismiss =${hashCode()}", 247, "_MemberListDialogFragment.kt")
        notifyDismiss()
    }

    override fun onRefreshClick() {
        Logger.d(TAG, "onRefreshClick", 223, "_MemberListDialogFragment.kt")
        onRefresh()
    }

    /**
     * Pull-to-refresh reloads only the full list. In search mode (`status` 1) the spinner is
     * simply stopped.
     */
    override fun onRefresh() {
        Logger.d(TAG, "onRefresh mStatus=$status", 228, "_MemberListDialogFragment.kt")
        if (status == 0) {
            viewModel?.refresh(isFromUser = true)
        } else {
            binding?.refreshView?.isRefreshing = false
        }
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    private fun initViewModel() {
        viewModel = ViewModelUtils.getOwnFragmentViewModel(this, MemberListViewModel::class.java)
        viewModel?.apply {
            initParams(enterParams)
        }
    }

    /**
     * Sets the title, builds the selector and adapter, and picks which controls are visible by
     * member type. For example, `SELECT_CHAT_GROUP_MEMBER` shows Save only when `canSelect()` is
     * not true, and unlisted types always show it. `context!!` throws if the fragment is not
     * attached.
     */
    private fun initViews() {
        val memberType = enterParams?.memberType
        Logger.d(TAG, "memberType =${memberType?.name}", 129, "_MemberListDialogFragment.kt")
        binding?.run {
            titleTv.text = MemberTypeText.toText(memberType)
            selector = MemberListMgrFactory.createMemberListMgr(memberType, viewModel)
            adapter = MemberListAdapter(context!!, selector)
            viewModel?.setSelector(selector)
            memberListRecyclerView.layoutManager = LinearLayoutManager(context)
            memberListRecyclerView.adapter = adapter
            memberListRecyclerView.setupRecyclerView()

            tvNoSettingMute?.isVisible =
                memberType == MemberType.SET_MUTE_FOR_CHAT_GROUP_MEMBER
            saveTv?.isVisible = when (memberType) {
                MemberType.SHOW_CHAT_GROUP_MEMBER,
                MemberType.SET_MUTE_FOR_CHAT_GROUP_MEMBER -> false
                MemberType.SELECT_CHAT_GROUP_MEMBER -> viewModel?.canSelect() != true
                else -> true
            }
            ivClose?.isGone = enterParams?.memberEnterType == DialogStyle.BOTTOM_DIALOG
        }
    }

    /**
     * For a non-empty query, the first switch into search mode saves the current adapter items as
     * the selected members, and only then does the search run. Clearing the query switches back
     * once and refills the adapter from `getSearchMembers()`.
     */
    private fun bindListeners() {
        binding?.run {
            refreshView.setOnRefreshListener(this@MemberListDialogFragment)
            emptyView.setOnRefreshListener(this@MemberListDialogFragment)
            headerBar.setOnSearchClickListener {
                if (it.isNotEmpty()) {
                    if (updateStatus(1)) {
                        viewModel?.setSelectedMembers(adapter?.getItems())
                    }
                    viewModel?.search(it)
                } else {
                    if (updateStatus(0)) {
                        adapter?.setData(viewModel?.getSearchMembers())
                    }
                }
            }
            // Paging requests the next page only while the view model reports more members.
            memberListRecyclerView.setLoadMoreListener {
                if (viewModel?.hasMore() == true) {
                    viewModel?.loadMore()
                }
            }
            ivClose.setClickListener800 {
                Logger.d(TAG, "click back", 175, "_MemberListDialogFragment.kt")
                dismissAllowingStateLoss()
            }
            // Only flips the flag in the view model; the switch image is updated later by the
            // `muteLiveData` observer.
            ivMuteSwitch.setClickListener800 {
                val muteOn = viewModel?.isMuteOn() == true
                viewModel?.setMuteOn(!muteOn)
            }
            ivClose.setClickListener800 {
                dismissAllowingStateLoss()
            }
            saveTv.setClickListener800 {
                Logger.d(TAG, "click saveTv", 186, "_MemberListDialogFragment.kt")
                viewModel?.save()
            }
        }
    }

    private fun observeData() {
        viewModel?.run {
            // Every page stops the refresh spinner. When the pair's first list is empty, the
            // adapter is cleared first, so the second list replaces the rows instead of extending
            // them.
            pageLiveData.observe(this@MemberListDialogFragment, observerRegistry) {
                binding?.refreshView?.isRefreshing = false
                if (it.first.isEmpty()) {
                    adapter?.clear()
                }
                adapter?.append(it.second)
            }

            // Replaces the whole adapter content, unlike `pageLiveData`, which appends.
            membersLiveData.observe(this@MemberListDialogFragment, observerRegistry) {
                adapter?.setData(it)
            }

            // Rebinds all rows so that per-row mute state matches the new flag, then sets the
            // switch without animation.
            muteLiveData.observe(this@MemberListDialogFragment, observerRegistry) {
                adapter?.notifyDataSetChanged()
                binding?.ivMuteSwitch?.setCheckedImmediately(it)
            }

            selectedLiveData.observe(this@MemberListDialogFragment, observerRegistry) {
                adapter?.notifyDataSetChanged()
            }

            // Lets the view model close the dialog; closing still goes through `onDismiss` and
            // reports results.
            dismissLiveData.observe(this@MemberListDialogFragment, observerRegistry) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns true only when the mode actually changes. For example, from 0, `updateStatus(1)`
     * returns true and a second call returns false, so work tied to entering or leaving a mode
     * runs once per change.
     */
    fun updateStatus(newStatus: Int): Boolean {
        if (status != newStatus) {
            status = newStatus
            return true
        }
        return false
    }

    fun loadMembers() {
        viewModel?.refresh(true)
    }

    /**
     * 设置windows，位置和style
     */
    fun setupDialogWindow() {
        // This runs from `onStart`, after the view exists, which `binding!!` relies on. For the
        // bottom style, the window takes 76% of the screen height: on a 2000 px screen that is
        // 1520 px. The window is anchored to the bottom, with a slide animation and a rounded
        // panel background. Other styles keep the default size and only tint the window background
        // and the status bar.
        dialog?.run {
            setCanceledOnTouchOutside(true)
            val windows = window ?: return
            if (enterParams?.memberEnterType == DialogStyle.BOTTOM_DIALOG) {
                val layoutParams = windows.attributes
                layoutParams.height = (0.76f * DensityUtil.getScreenHeight(BaseApp.getContext())).toInt()
                layoutParams.gravity = Gravity.BOTTOM
                windows.attributes = layoutParams
                windows.setWindowAnimations(com.talmero.pcgo.common.R.style.BottomDialogAnimation)
                binding!!.mainPanel.setBackgroundResource(R.drawable.member_list_bottom_dialog_bg)
            } else {
                windows.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_background)))
                windows.setStatusBarColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_background))
            }
        }
    }

    /**
     * The changed flag is true if either the selector forces a change or the view model recorded
     * one. The selected list may be null when no view model is present.
     */
    fun notifyDismiss() {
        val dataChange = selector?.isForceChange() == true
        val hasChange = viewModel?.hasChange() == true
        Logger.d(TAG, "dismissDialog hasChange=$hasChange forceChange=$dataChange", 254, "_MemberListDialogFragment.kt")
        callback?.invoke(viewModel?.getSelectedMembers(), hasChange || dataChange)
    }
}
