/*
 * Shows a paged list of chat room applications and lets the user accept or refuse each one through
 * the view model. onCreate inflates the layout, wires the list, listeners and observers, and then
 * requests data, so the observers are in place before the first result arrives. The apply-list
 * LiveData delivers (isFirstPage, list) pairs: a first page replaces the adapter's rows and later
 * pages append to them. The operation-result LiveData delivers (index, accepted) pairs, which
 * rewrite one row's status in place and redraw that row.
 */
package com.talmero.pcgo.im.ui.applyMsg

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import click.setClickListener800
import com.talmero.pcgo.common.kotlinx.view.setLoadMore
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.im.databinding.ImChatRoomApplyMsgActivityBinding
import app.util2.StatusBarUtils
import app.ui.getOwnActivityViewModel

class ImChatRoomApplyMsgActivity : AppCompatActivity(), CommonEmptyView.EmptyRefreshListener {

    private lateinit var binding: ImChatRoomApplyMsgActivityBinding

    private val adapter: ImChatRoomApplyMsgAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ImChatRoomApplyMsgAdapter(this)
    }

    private val viewModel: ImChatRoomApplyMsgViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getOwnActivityViewModel(ImChatRoomApplyMsgViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImChatRoomApplyMsgActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        setListener()
        observeData()
        // The first load, load-more and the empty-view refresh all call queryData with no
        // arguments, so the view model decides which page comes next.
        viewModel.queryData()
    }

    private fun initRecyclerView() {
        StatusBarUtils.setStatusBar(this)
        // The empty view's state is set once here; afterwards updateEmptyState only toggles its
        // visibility.
        binding.rvEmptyView.setState(CommonEmptyView.EmptyState.NO_DATA)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Exactly one of the empty view and the list is visible at a time.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding.rvEmptyView.isVisible = isEmpty
        binding.recyclerView.isVisible = !isEmpty
    }

    private fun setListener() {
        binding.tvBack.setClickListener800 { finish() }
        binding.recyclerView.setLoadMore { viewModel.queryData() }
        binding.rvEmptyView.setOnRefreshListener(this)
    }

    private fun observeData() {
        viewModel.getApplyListLive().observe(this) {
            val isFirstPage = it.first
            val list = it.second
            // An empty page after the first leaves the loaded rows and their visibility unchanged,
            // so reaching the end does not hide the list.
            if (!list.isNullOrEmpty()) {
                updateEmptyState(false)
                if (isFirstPage) adapter.setData(list) else adapter.addData(list)
            } else {
                if (isFirstPage) updateEmptyState(true)
            }
        }
        // This LiveData sets visibility directly, so true shows the empty view and false shows the
        // list.
        viewModel.getFirstPageLive().observe(this) {
            updateEmptyState(it)
        }
        viewModel.getOperationResultLive().observe(this) {
            val index = it.first
            val isAccept = it.second
            // 1: accepted, 2: refused
            adapter.dataList[index]?.status = if (isAccept) 1 else 2
            adapter.notifyItemChanged(index)
        }
    }

    override fun onRefreshClick() {
        viewModel.queryData()
    }
}
