/*
 * Shows the list of stranger conversations, with a view model whose LiveData streams feed the
 * adapter, the delete counter and the select-all box. The adapter holds one of two
 * StrangerListener strategies that decide how rows react: normal mode opens a chat and offers a
 * popup menu, and select mode shows checkboxes that write selection into the view model. The
 * popup's action switches to select mode and the cancel button switches back. Pull-to-refresh is
 * enabled only while the normal listener is current. Setup in onCreate must create the adapter
 * before wiring listeners and observers, then trigger the first load.
 */
package com.talmero.pcgo.im.ui.msgcenter.stranger

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import json.FriendBeanJsonCodec
import app.im.popup.StrangerPopup
import app.im.stranger.StrangerListener
import log.Logger
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.chat.util.StrangerIdChecker
import click.ClickSupport
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.kotlinx.view.applyRecyclerViewSupport
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.bean.ImStrangerBean
import com.talmero.pcgo.im.databinding.ImActivityStrangerConversationsBinding
import com.dalvenix.core.service.ServiceManager

class ImStrangersActivity : AppCompatActivity() {
    private lateinit var mBinding: ImActivityStrangerConversationsBinding
    private var adapter: ImStrangerAdapter? = null
    val viewModel: ImStrangersViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, ImStrangersViewModel::class.java)
    }
    /**
     * In normal mode a tap builds a minimal FriendBean from the stranger's id, icon and name,
     * passes it as JSON to the chat route, and hides the row checkbox.
     */
    private val normalModeListener = object : StrangerListener {
        override fun bindItemView(stranger: ImStrangerBean, itemView: View) {
            showItemMenu(stranger, itemView)
        }

        override fun onItemClick(stranger: ImStrangerBean, position: Int) {
            val string =
                FriendBeanJsonCodec.toJson(FriendBean.createSimpleBean(stranger.strangerId, stranger.strangerIcon, stranger.strangerName))
            ARouter.getInstance().build("/im/chatActivity").withString("FriendBean", string).navigation()
            // The stranger-chat event is reported only for ids the checker does not exclude.
            if (!StrangerIdChecker.isExcluded(stranger.strangerId)) {
                ServiceManager.getService(ReportHub::class.java)
                    .reportWithCompass("dy_im_type_stranger_chat", mapOf("id" to stranger.strangerId.toString()))
            }
        }

        override fun onCheckChanged(checkBox: CheckBox?, data: ImStrangerBean) {
            checkBox?.visibility = View.GONE
        }
    }
    /**
     * In select mode taps and the item menu do nothing, so rows respond only through their
     * checkbox.
     */
    private val selectModeListener = object : StrangerListener {
        override fun bindItemView(stranger: ImStrangerBean, itemView: View) {
        }

        override fun onItemClick(stranger: ImStrangerBean, position: Int) {
        }

        override fun onCheckChanged(checkBox: CheckBox?, data: ImStrangerBean) {
            checkBox?.visibility = View.VISIBLE
            // The old listener is removed before isChecked is restored, so rebinding a recycled
            // row does not report the previous item's state to the view model.
            checkBox?.setOnCheckedChangeListener(null)
            checkBox?.isChecked = data.isSelect
            checkBox?.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setStrangerSelected(isChecked, data)
            }
        }
    }

    private fun initRecyclerView() {
        adapter = ImStrangerAdapter(this, lifecycleScope, object : ImStrangerAdapter.StrangerModelListener {
            override fun onStrangerModelChanged(strangerModel: StrangerListener) {
                // Compares identity with the field, so any listener other than normalModeListener
                // counts as select mode and turns off pull-to-refresh.
                val isNormal = strangerModel == normalModeListener
                Logger.d(
                    "ImStrangersActivity",
                    "onModelChanged strangerModel $isNormal",
                    113,
                    "_ImStrangersActivity.kt"
                )
                mBinding.swipeRefreshLayout.isEnabled = isNormal
            }
        })
        // The screen starts in normal mode.
        adapter!!.updateStrangerModel(normalModeListener)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ResourceUtil.getDrawable(R.drawable.divider_line))
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.applyRecyclerViewSupport()
    }

    private fun onRefresh() {
        viewModel.loadStrangers()
    }

    private fun onItemClick(view: View, item: Any?, position: Int) {
        // The row is looked up by position, and the unused item argument is ignored; a missing
        // item ends the call.
        val stranger = adapter?.getItem(position) ?: return
        adapter?.getCurrentStrangerModel()?.bindItemView(stranger, view)
    }

    private fun onSelectAllClick(view: View) {
        val isChecked = mBinding.selectAllCheckBox.isChecked
        viewModel.setSelectAll(isChecked)
    }

    private fun setListener() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        ClickSupport.setClickListener800(mBinding.contactImageView) {
            ARouter.getInstance().build("/im/ContactIndexActivity").withString("from", "stranger").navigation()
        }
        ClickSupport.setClickListener800(mBinding.backImageView) {
            onBackPressed()
        }
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<ImStrangerBean> {
            override fun onItemClick(stranger: ImStrangerBean?, position: Int) {
                if (stranger != null) {
                    adapter?.getCurrentStrangerModel()?.onItemClick(stranger, position)
                }
            }
        })
        adapter?.setItemCallback { view, item, position ->
            onItemClick(view, item, position)
        }
        // A click listener rather than a checked-change listener, so isChecked being set by the
        // selectAll observer does not loop back into setSelectAll.
        mBinding.selectAllCheckBox.setOnClickListener({
            onSelectAllClick(it)
        })
        ClickSupport.setClickListener800(mBinding.cancelTextView) {
            // Cancel clears every selection in the view model before returning to normal mode and
            // hiding the bottom bar.
            viewModel.setSelectAll(false)
            adapter!!.updateStrangerModel(normalModeListener)
            mBinding.selectAllCheckBox.isChecked = false
            mBinding.selectBottomLayout.visibility = View.GONE
        }
        ClickSupport.setClickListener800(mBinding.deleteTextView) {
            viewModel.deleteSelected()
        }
    }

    fun showItemMenu(stranger: ImStrangerBean, itemView: View) {
        val strangerPopup = StrangerPopup(this, stranger)
        strangerPopup.setDeleteListener(object : StrangerPopup.DeleteListener {
            override fun onDelete(stranger: ImStrangerBean) {
                viewModel.deleteStranger(stranger)
            }

            override fun onAction() {
                // notifyDataSetChanged rebinds every visible row, so the select-mode listener can
                // show and sync each checkbox.
                adapter!!.updateStrangerModel(selectModeListener)
                adapter!!.notifyDataSetChanged()
                mBinding.selectBottomLayout.visibility = View.VISIBLE
                mBinding.selectAllCheckBox.isChecked = false
            }
        })
        // The popup is aligned above the pressed row and centered horizontally on it.
        strangerPopup.showOnAnchor(itemView, RelativePopupWindow.ALIGN_TOP, RelativePopupWindow.CENTER, 0, 80)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ImActivityStrangerConversationsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        StatusBarUtils.setStatusBarStyle(this)
        // initRecyclerView must run before setListener, because setListener reaches the adapter
        // through safe calls and would silently wire nothing if it were still null.
        initRecyclerView()
        setListener()
        observeViewModel()
        viewModel.loadStrangers()
    }

    fun observeViewModel() {
        // Every new list also stops the refresh spinner, whether the load came from a swipe or
        // from onCreate.
        viewModel.strangers().observe(this) { strangers ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            adapter?.setData(strangers)
        }
        // Selection changes refresh only the affected row instead of rebinding the whole list.
        viewModel.changedPosition().observe(this) { position ->
            adapter?.notifyItemChanged(position)
        }
        viewModel.selectedCount().observe(this) { count ->
            mBinding.deleteTextView.text = "${ResourceUtil.getString(com.talmero.pcgo.im.R.string.im_delete)}($count)"
        }
        viewModel.selectAll().observe(this) { isSelectAll ->
            mBinding.selectAllCheckBox.isChecked = isSelectAll
        }
    }

    companion object {
    }
}
