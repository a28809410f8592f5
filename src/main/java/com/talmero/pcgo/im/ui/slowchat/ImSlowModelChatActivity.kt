/*
 * Shows a screen where the user picks a slow-mode setting for one chat room and saves it to the
 * server. The room id and the current mode id come in as intent extras. The mode id goes to
 * ImSlowModelChatViewModel, which loads the configs into slowModels, and the observer pushes each
 * new list into the adapter. Tapping a row only moves the local mark through updateSelection,
 * while the e4 button sends the last tapped row. On back, RESULT_OK is set only when the view
 * model's saved mode differs from the mode the screen opened with.
 */
package com.talmero.pcgo.im.ui.slowchat

import log.Logger
import display.DensityUtil
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import click.ClickSupport
import com.talmero.pcgo.common.adapter.TalentAdapter
import com.talmero.pcgo.common.view.recyclerview.RecyclerViewDivider
import com.talmero.pcgo.im.R
import slowmode.SlowModeWrapper

@Suppress("NAME_SHADOWING")
class ImSlowModelChatActivity : AppCompatActivity() {

    companion object {
        private const val CHAT_ROOM_ID = "chat_room_id"
        private val SLOWMODELID = "chat_slow_mode_id"
        private val TAG = "ImSlowModelChatActivity_"
    }

    /**
     * Last row tapped. It stays null until a valid row is tapped, and while it is null the e4
     * button does nothing.
     */
    private var mSelectSlowModel: SlowModeWrapper? = null
    private var mChatRoomId: Long = 0
    /**
     * Mode id the screen was opened with. It is never updated after a save, because
     * setResultIfChanged compares against it.
     */
    private var mSlowModeId: Int = 0

    val viewModel by lazy {
        ViewModelUtils.getActivityViewModel(
            this, ImSlowModelChatViewModel::class.java
        )
    }
    private var mAdapter = TalentAdapter()

    private fun observeSlowModels() {
        viewModel.slowModels.observe(this, Observer {

            Logger.i(TAG, "addObserver slowModels $it", 110, "_ImSlowModelChatActivity.kt")
            mAdapter.setData(ArrayList(it))
        })
    }

    private fun initData() {
        // Missing extras fall back to 0 for both ids.
        this.mChatRoomId = intent.getLongExtra(CHAT_ROOM_ID, 0)
        this.mSlowModeId = intent.getIntExtra(SLOWMODELID,0)
        Logger.i(TAG, "mChatRoomId=$mChatRoomId mSlowModeId=$mSlowModeId", 130, "_ImSlowModelChatActivity.kt")
        viewModel.querySlowModel(mSlowModeId)

    }

    private fun initView() {
        findViewById<RelativeLayout>(R.id.T2).setBackgroundColor(
            ResourceUtil.getColor(
                com.talmero.pcgo.modules_api.R.color.t
            )
        )
        findViewById<View>(com.talmero.pcgo.common.R.id.U1).visibility = View.GONE
        findViewById<ImageView>(com.talmero.pcgo.common.R.id.e).let {
            ClickSupport.setClickListener800(it) {
                onBackPressed()
            }
        }
        findViewById<TextView>(com.talmero.pcgo.common.R.id.A2).let {
            it.text = ResourceUtil.getString(
                R.string.Y
            )
        }
        findViewById<TextView>(R.id.e4).let {
            it.setTextColor(
                ResourceUtil.getColor(
                    com.talmero.pcgo.modules_api.R.color.R
                )
            )
            it.text = ResourceUtil.getString(
                R.string.c0
            )
            // Sends only the tapped row's id. The view model shows the toast or the error, and the
            // screen stays open either way.
            ClickSupport.setClickListener800(it) {
                mSelectSlowModel?.let {
                    viewModel.postSelectedModel(
                        it.slowModel.slowModeId, mChatRoomId
                    )
                }
            }
        }

        findViewById<RecyclerView>(R.id.m2).let {
            mAdapter.register(
                ImSlowModelItemViewHolder::class.java, R.layout.d0
            )
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.layoutManager = layoutManager
            it.adapter = mAdapter
            val divider = RecyclerViewDivider.createWithPadding(
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.F),
                DensityUtil.dp2px(this, 0.5f),
                DensityUtil.dp2px(this, 20f),
                0,
                true
            )
            it.addItemDecoration(divider)

            // A tapped item that is not a SlowModeWrapper sets mSelectSlowModel to null, which
            // skips the refresh and disables the e4 action.
            mAdapter.setOnItemClickListener { itemView, item, pos ->

                mSelectSlowModel = item as? SlowModeWrapper

                mSelectSlowModel?.let {
                    updateSelection(it)
                }
            }

        }
    }

    private fun setResultIfChanged() {
        // Example: the screen opens with mode 2 and a save of mode 5 succeeds, so isSelected(2) is
        // false and RESULT_OK is set. With no successful save the view model still holds 2, and no
        // result is set.
        if (!viewModel.isSelected(mSlowModeId)) {
            setResult(RESULT_OK)
        }
    }

    // Rebuilds the list so that only the chosen mode is marked as selected
    fun updateSelection(selectSlowModel: SlowModeWrapper) {
        val items = mAdapter.getData()
        // Builds new wrappers rather than changing the old ones, and marks each row whose
        // slowModeId matches the tapped one. A null adapter list becomes an empty list.
        val updatedItems = items?.map {
            val item = (it as? SlowModeWrapper)!!
            SlowModeWrapper(item.slowModel, item.slowModel.slowModeId == selectSlowModel.slowModel.slowModeId)
        } ?: emptyList()

        mAdapter.setData(ArrayList(updatedItems))
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // will not receive it.
        setResultIfChanged()
        super.onBackPressed()
        Logger.i(TAG, "onBackPressed", 118, "_ImSlowModelChatActivity.kt")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.f)
        StatusBarUtils.setStatusBarStyle(this)
        // initView registers the holder and attaches the adapter before the observer can deliver a
        // list. initData starts the query last.
        initView()
        observeSlowModels()
        initData()

    }
}
