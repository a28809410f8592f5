/*
 * Shows a four-column grid of games the user can pick, with search and paged loading, and closes
 * once one is chosen. onCreate inflates the binding, wires the views and listeners, starts
 * observing the view model's list, then asks for the first page. The view model posts pairs of a
 * page number and games. Page 1 replaces the adapter contents and chooses between the empty view
 * and the grid, while later pages are appended. Tapping an item wraps the chosen node in
 * GameNodeHolder, passes it to AppLogger.postCallback and then finishes.
 */
package com.talmero.room.game.select

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.ActivityRoomSelectGameBinding
import com.talmero.pcgo.common.adapter.TalentAdapter
import com.talmero.pcgo.common.kotlinx.view.setOnLoadMore
import com.talmero.pcgo.common.kotlinx.view.setupRecyclerView
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.dalvenix.core.ui.baseview.SupportActivity
import display.DensityUtil
import app.config3.AppLogger
import app.util2.ResourceUtil
import app.room3.GameNodeHolder
import app.ui.ViewModelUtils
import pelbevio.nano.Common.GameSimpleNode

class RoomSelectGameActivity : SupportActivity() {
    companion object

    /**
     * Assigned in onCreate before initViews runs, so every other method may read it only after
     * that point.
     */
    private lateinit var mBinding: ActivityRoomSelectGameBinding
    private lateinit var mTvTitle: TextView
    private lateinit var mBtnBack: ImageView

    /**
     * Created lazily on first use, which happens when observeData runs during onCreate.
     */
    private val viewModel: RoomSelectGameViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, RoomSelectGameViewModel::class.java)
    }
    private val talentAdapter = TalentAdapter()

    /**
     * The text of the last search, which later pages of its results are asked with.
     */
    private var searchMsg = ""

    private fun initViews() {
        mTvTitle = findViewById(com.talmero.pcgo.common.R.id.A2)
        mBtnBack = findViewById(com.talmero.pcgo.common.R.id.e)

        mTvTitle.text = ResourceUtil.getString(R.string.Z0)

        mBinding.skeletonEmptyView.setState(CommonEmptyView.EmptyState.NO_DATA)
        // Each row the adapter creates is a RoomSelectGameHolder inflated from this layout.
        talentAdapter.registerHolder(RoomSelectGameHolder::class.java, R.layout.k0)
        mBinding.rvChannel.setupRecyclerView()
        mBinding.rvChannel.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Replaces any offset set by super with a 16dp top gap and no side or bottom gap,
                // on every item including the first row.
                outRect.set(0, DensityUtil.dp2px(this@RoomSelectGameActivity, 16f), 0, 0)
            }
        })
        mBinding.rvChannel.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvChannel.adapter = talentAdapter
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun observeData() {
        viewModel.gameListLiveData.observe(this) { gameList ->
            if (gameList.first == 1) {
                talentAdapter.setData(gameList.second)
                mBinding.skeletonEmptyView.isVisible =
                    gameList.second.isNullOrEmpty()
                mBinding.rvChannel.isVisible =
                    gameList.second.isNullOrEmpty().not()
            } else {
                talentAdapter.addData(gameList.second)
                mBinding.skeletonEmptyView.isVisible = false
                mBinding.rvChannel.isVisible = true
            }
        }
    }

    private fun setListener() {
        talentAdapter.setOnItemClickListener(object : TalentAdapter.ItemClickListener<GameSimpleNode> {
            override fun onItemClick(view: View?, data: GameSimpleNode?, position: Int) {
                // A null item still closes the screen, but only a non-null node is posted.
                data?.let {
                    AppLogger.postCallback(GameNodeHolder(it))
                }
                finish()
            }
        })

        // 上拉加载更多
        mBinding.rvChannel.setOnLoadMore {
            // Skipped when the last response reported no more data, and also while a refresh has
            // reset hasMore to false and not yet returned.
            if (viewModel.hasMore) {
                viewModel.getChannelMoreData(false, searchMsg)
            }
        }

        // 返回按钮
        mBtnBack.setOnClickListener {
            onBackClick(it)
        }

        // 搜索
        mBinding.editRoomSearch.setOnSearchClickListener {
            // Searching restarts at page 1 with the entered text.
            searchMsg = it
            viewModel.getChannelMoreData(true, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initViews runs, and initViews must run before setListener
        // because it assigns mBtnBack.
        mBinding = ActivityRoomSelectGameBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        initViews()
        setListener()
        observeData()
        // Requests page 1 with empty search text once the observer is attached.
        viewModel.getChannelMoreData(true)
    }
}
