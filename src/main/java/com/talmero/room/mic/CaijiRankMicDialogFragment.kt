/*
 * Bottom dialog that lists the mic rank queue and lets the user leave it, while the room owner can
 * also move or remove queued users. RankMicPresenter holds the queue and session data and calls
 * back through RankMicView: refreshStatus fills the user's own queue row, showChairQueue feeds the
 * list, and showClearRank closes the dialog. The binding is set in bindViews and the adapter is
 * created in initViews. bindListeners attaches adapter callbacks that forward each user id to the
 * presenter and report an event.
 */
package com.talmero.room.mic

import log.Logger
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.rank.mic.RankMicPresenter
import app.rank.mic.RankMicView
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.DialogFragmentUtils
import app.util2.ScreenUtils
import app.util2.reportEvent
import click.ClickSupport
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomDialogRankMicBinding
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import pelbevio.nano.RoomExt

class CaijiRankMicDialogFragment : MVPBaseDialogFragment<RankMicView, RankMicPresenter>(),
    RankMicView {

    companion object {

        @JvmStatic
        fun show(activity: Activity) {
            // The simple class name passed here is the same one passed to showDialogByClass, so a
            // second call while the dialog is showing in this activity only logs a warning and
            // returns.
            if (DialogFragmentUtils.isShowingInActivity(
                    CaijiRankMicDialogFragment::class.java.simpleName, activity
                )
            ) {
                Logger.warn(
                    CaijiRankMicDialogFragment::class.java.simpleName,
                    "show return",
                    43,
                    "_CaijiRankMicDialogFragment.kt"
                )
                return
            }
            Logger.info(CaijiRankMicDialogFragment::class.java.simpleName, "show", 46, "_CaijiRankMicDialogFragment.kt")
            DialogFragmentUtils.showDialogByClass(
                CaijiRankMicDialogFragment::class.java.simpleName,
                activity,
                CaijiRankMicDialogFragment::class.java
            )
        }
    }

    private var binding: RoomDialogRankMicBinding? = null
    private var adapter: RankMicAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_rank_mic
    }

    override fun initData() {
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        binding = RoomDialogRankMicBinding.bind(view)
    }

    override fun bindListeners() {
        binding?.cancelButton?.let { it ->
            ClickSupport.setClickListener800(it) {
                Logger.info(
                    CaijiRankMicDialogFragment::class.java.simpleName,
                    "click btnCancelQueue",
                    61,
                    "_CaijiRankMicDialogFragment.kt"
                )
                // Cancels the current user's own queue entry, using the presenter's myRoomerId.
                presenter.cancelRank(presenter.myRoomerId)
                reportEvent("room_mic_rank_opt_cancel")
            }
        }

        // adapter is nullable, so these callbacks are set only if initViews has already created
        // it.
        adapter?.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<RoomExt.ScenePlayer> {
            override fun onItemClick(data: RoomExt.ScenePlayer?, position: Int) {
                data?.let {
                    presenter.showUserCard(it.id)
                }
            }
        })
        adapter?.setListener(object : RankMicAdapter.OnRankMicListener {
            override fun onTop(uid: Long) {
                // Top forwards the uid to removeFromChair; kick out reuses cancelRank with the
                // other user's uid instead of myRoomerId.
                presenter.removeFromChair(uid)
                reportEvent("room_mic_rank_opt_top")
            }

            override fun onKickOut(uid: Long) {
                presenter.cancelRank(uid)
                reportEvent("room_mic_rank_opt_kick_out")
            }

        })
    }

    override fun initViews() {
        binding?.emptyView?.showState(CommonEmptyView.EmptyState.NO_DATA)
        adapter = RankMicAdapter(mActivity)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        // Fills the header row and the list from the presenter's current state once the adapter
        // exists, before any later presenter callbacks.
        refreshStatus()
        showChairQueue(presenter.chairQueue)
    }


    override fun createPresenter(): RankMicPresenter {
        return RankMicPresenter()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height follows screen width, not height: a 1080 px wide screen gives a 702 px tall
            // dialog.
            height = (ScreenUtils.getScreenWidth() * (0.65)).toInt()
            windowAnimations = com.talmero.pcgo.common.R.style.DialogBottomAnimation
        }
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0) //消除边距
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置window背景
        }
    }

    override fun refreshStatus() {
        binding?.apply {
            // The own-position row shows only when the chairs are not full and myChairIndex is
            // above -1, so -1 hides it.
            leftLayout.isVisible =
                presenter.isChairFull.not() && presenter.myChairIndex > -1
            val userInfo = presenter.userSession
            val data = UserNameViewData.create(
                userInfo.nickname,
                userInfo.vipInfo,
                userInfo.stamp,
                SourceType.FROM_ROOM_MIC_RANK
            )
            // Takes the image of the makeup entry at index 1, falling back to an empty string when
            // the array or that entry is null.
            val userMakeup = userInfo.makeupArray?.get(1)?.image ?: ""
            // The index is zero-based, so index 0 is shown as 1.
            firstTextView.text = (presenter.myChairIndex + 1).toString()
            avatarView.setAvatar(userInfo.icon, userMakeup)
            nameDecorateView.setData(data)
        }

    }

    override fun showClearRank() {
        // Allowing state loss lets the dismiss go ahead even after the fragment's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun showChairQueue(list: List<RoomExt.ScenePlayer>) {
        Logger.info(
            CaijiRankMicDialogFragment::class.java.simpleName,
            "updateRankList list.count:${list.size}, isMeRoomOwner:${presenter.roomSession.isSelfRoom}",
            150,
            "_CaijiRankMicDialogFragment.kt"
        )
        // The empty view and the list area are exclusive: an empty list shows only the empty view.
        binding?.emptyView?.isVisible = list.isNullOrEmpty()
        binding?.rightLayout?.isVisible = !list.isNullOrEmpty()
        adapter?.setItems(list)
    }

    fun dismissLoading() {
        // do nothing
    }


}
