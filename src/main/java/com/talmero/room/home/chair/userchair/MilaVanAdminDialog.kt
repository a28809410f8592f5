/*
 * Shows text options in a dialog 60 percent of the screen wide and reports the tapped row's
 * position to a listener. Callers use show. If a dialog with the same tag is already in the
 * foreground activity, show does nothing. Otherwise it puts the items and listener on a new
 * instance and routes it in. setupRecyclerView hands the items to an AdminDialogAdapter. A tap
 * calls onItemSelected and then dismisses with state loss allowed.
 */
package com.talmero.room.home.chair.userchair

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.databinding.MilaVanAdminOperationItemBinding
import com.talmero.pcgo.common.databinding.RoomChairsAdminDialogBinding
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import log.Logger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ScreenUtils

/**
 * MilaVanAdminDialog.kt
 * 房间管理选项弹窗
 */
class MilaVanAdminDialog : BaseDialogFragment() {

    //dialog绑定的点击
    private var listener: ItemClickListener? = null

    /**
     * Set only by show, then passed to the adapter as a list when the recycler view is set up.
     */
    private var items: Array<String>? = null

    /**
     * Assigned in bindViews; reading it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: RoomChairsAdminDialogBinding


    override fun getLayoutId(): Int = R.layout.room_chairs_admin_dialog

    override fun initData() {

    }

    override fun bindViews(root: View) {
        mBinding = RoomChairsAdminDialogBinding.bind(root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBeforeShow() {

    }

    override fun setupRecyclerView() {
        // context!! requires the dialog to be attached when setupRecyclerView runs.
        val adapter = AdminDialogAdapter(context!!).apply {
            setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<String> {
                override fun onItemClick(data: String?, position: Int) {
                    // The listener runs before dismissal and receives the adapter position, which
                    // matches the index into items.
                    this@MilaVanAdminDialog.listener?.onItemSelected(position)
                    dismissAllowingStateLoss()
                }
            })
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MilaVanAdminDialog.context)
            setAdapter(adapter)
            Logger.debug(TAG, "adapter=$adapter", 81, "_MilaVanAdminDialog.kt")
            (adapter as? AdminDialogAdapter)?.setData(items?.asList())
        }
    }

    override fun onStart() {
        super.onStart()
        // Window size is set in onStart. Width is 60 percent of screen width, e.g. 648 px on a
        // 1080 px screen, and height wraps content.
        val attributes = dialog?.window?.attributes?.apply {
            width = (ScreenUtils.getWidthPixels() * 0.6f).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = attributes
        // Replaces the default window background with a transparent one.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun setListeners() {
    }

    /**
     * 智能座位管理弹窗接口
     */
    fun interface ItemClickListener {
        fun onItemSelected(position: Int)
    }

    companion object {
        private const val TAG = "MilaVanAdminDialog"

        /**
         * 展示选项弹窗
         *
         * @param items  列表显示内容
         */
        fun show(
            items: Array<String>,
            listener: ItemClickListener?,
        ) {
            val foregroundActivity = ActivityUtil2.getForegroundActivity()
            // Prevents a second copy of the dialog from stacking on top of the first.
            if (DialogFragmentUtils.isShowingInActivity(TAG, foregroundActivity)) {
                Logger.warn(TAG, "return, dialog isShowing", 39, "_MilaVanAdminDialog.kt")
                return
            }
            val itemDialog = MilaVanAdminDialog()
            itemDialog.listener = listener
            itemDialog.items = items
            DialogFragmentUtils.showFragmentRoutedNow(
                TAG,
                foregroundActivity,
                itemDialog,
                null,
                false
            )
        }
    }

    /**
     * Dialog的Item适配器
     */
    class AdminDialogAdapter(private val context: Context) :
        BaseRecyclerAdapter<String, AdminDialogAdapter.AdminHolder>(context) {

        override fun createItemHolder(parent: ViewGroup?, viewType: Int): AdminHolder {
            val inflater = LayoutInflater.from(context)
            val binding = MilaVanAdminOperationItemBinding.inflate(inflater, parent, false)
            return AdminHolder(binding)
        }

        override fun onBindViewHolder(holder: AdminHolder, position: Int) {
            // Rows whose item is null are left unbound.
            val data = getItem(position)
            data?.let {
                holder.bindData(data, position)
            }
        }

        inner class AdminHolder(val binding: MilaVanAdminOperationItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(data: String, position: Int) {
                binding.tvItem.text = data
                // The divider shows on every row except the last. For example, with three items,
                // rows 0 and 1 get a line and row 2 does not.
                val hasDividerLine = position != dataList.size - 1
                // dividerLine is nullable in the binding, so a layout without it skips this step.
                binding.dividerLine?.isVisible = hasDividerLine
            }
        }
    }
}
