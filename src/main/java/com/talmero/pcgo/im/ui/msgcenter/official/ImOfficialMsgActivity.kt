/*
 * Shows a paged list of system messages. onCreate inflates the binding and sets up the back
 * button, the title and a vertical RecyclerView. It then subscribes to ImOfficialMsgViewModel and
 * asks it for the first page. Three LiveData streams drive the adapter: a whole list replaces its
 * data, an (index, count) pair refreshes a range of rows, and a single message is pushed to the
 * top.
 */
package com.talmero.pcgo.im.ui.msgcenter.official

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.kotlinx.view.setLoadMore
import com.talmero.pcgo.common.kotlinx.view.setupRecyclerView
import com.talmero.pcgo.im.R as ImR
import com.talmero.pcgo.im.databinding.ImSystemOfficailMsgLayoutBinding
import kotlin.LazyThreadSafetyMode

class ImOfficialMsgActivity : AppCompatActivity() {

    /**
     * Resolved on first access with no locking. The first access is in observeViewModel during
     * onCreate.
     */
    private val viewModel: ImOfficialMsgViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, ImOfficialMsgViewModel::class.java)
    }
    private lateinit var mBinding: ImSystemOfficailMsgLayoutBinding

    private var adapter: ImOfficialMsgAdapter? = null

    private fun observeViewModel() {
        viewModel.msgListLiveData.observe(this) {
            adapter?.setData(it)
        }
        viewModel.changeLiveData.observe(this) {
            adapter?.notifyItemRangeChanged(it.first, it.second)
        }
        // addItem already inserts at position 0 and notifies the insert. The extra change
        // notification rebinds that top row.
        viewModel.newMsgLiveData.observe(this) {
            adapter?.addItem(it)
            adapter?.notifyItemChanged(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ImSystemOfficailMsgLayoutBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)

        StatusBarUtils.setStatusBarStyle(this)
        // initViews must run before observeViewModel and loadSystemMsg, so that the adapter exists
        // when the first page arrives.
        initViews()
        observeViewModel()
        loadSystemMsg()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onCloseClick()
        }

        findViewById<TextView>(R.id.tv_title).text = ResourceUtil.getString(ImR.string.im_system_message)
        adapter = ImOfficialMsgAdapter(this)
        val rv = mBinding.recyclerView
        rv.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        rv.adapter = adapter
        setupRecyclerView(rv)
        // Each load-more trigger goes to the view model, which ignores it while a page is loading
        // or after a reply said there is no more data.
        setLoadMore(mBinding.recyclerView) {
            viewModel.queryNextPageSystemMsg()
        }
    }

    private fun onCloseClick() {
        finish()
    }

    private fun loadSystemMsg() {
        viewModel.querySystemMsg()
    }

}
