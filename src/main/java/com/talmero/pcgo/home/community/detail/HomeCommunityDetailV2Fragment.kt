/*
 * Shows one community's detail screen: a list of items, a join toggle, a play button and a
 * one-time bulletin dialog. onCreateView passes the arguments to the fragment-scoped view model
 * and builds the list in a loading state. onViewCreated registers the LiveData observers, and
 * onResume asks for the detail again on every resume. A successful result hides the empty view,
 * fills the adapter, sets the title and forwards the base info to the optional receiver. The video
 * list helper exists only when the view model reports the source as "joinCommunity"; it is paused
 * on pause and stop and released with the view.
 */
package com.talmero.pcgo.home.community.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.AppIdUtil
import click.ClickSupport
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.common.anim.recyclerview.DyUpDownItemAnimator
import com.talmero.pcgo.common.floatview.dialog.ScrollTextDialogFragment
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.view.LoginCheckFrameLayout
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.adapter.HomeCommunityDetailExpandableAdapter
import com.talmero.pcgo.home.databinding.HomeCommunityDetailV2FragmentBinding
import com.talmero.pcgo.home.widget.hometab.HomeActivityViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import communityinfo.CommunityInfoReceiver
import gameentry.CommunityGameEntry
import app.game.entry.GameEntryFactory
import game.session.GameJoinService
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import storage.KeyValueStore
import live.video.helper.VideoFrom
import live.video.helper.VideoHelperFactory
import videolist.ListLoadHelper
import app.ui.ViewModelUtils

@StabilityInferred(parameters = 0)
class HomeCommunityDetailV2Fragment : Fragment() {

    /**
     * Activity-scoped model that the hosting activity also sees; its isExpandedCommunity value
     * decides whether the title shows. It is created on first access, in observeData, and the
     * `activity!!` throws if the fragment is not attached by then.
     */
    private val homeActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(activity!!, HomeActivityViewModel::class.java)
    }

    private lateinit var binding: HomeCommunityDetailV2FragmentBinding
    /**
     * Created on first use in onCreateView through setParams, so getFrom and getCommunityId
     * reflect the fragment arguments from then on.
     */
    private val communityDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(this, HomeCommunityDetailViewModel::class.java)
    }

    /**
     * Stays false until the first successful result has been handled, so scroll-to-top and the
     * display report run only on the second and later successes, such as the refresh fired by a
     * later onResume.
     */
    private var isInit = false
    private var adapter: HomeCommunityDetailExpandableAdapter? = null
    private var communityInfoReceiver: CommunityInfoReceiver? = null
    private var listLoadHelper: ListLoadHelper? = null

    /**
     * Every observer uses the fragment itself as lifecycle owner and writes to binding, so this
     * must run after onCreateView has bound the layout.
     */
    private fun observeData() {
        binding.contentEmptyView.setOnRefreshListener(object : CommonEmptyView.EmptyRefreshListener {
            override fun onRefreshClick() {
                Logger.info(TAG, "click contentEmptyView", 158, "_HomeCommunityDetailV2Fragment.kt")
                communityDetailViewModel.requestCommunityDetail()
            }
        })

        // On failure the list is hidden: a result marked failed shows the network or fail state,
        // and any other unsuccessful result shows the no-data state.
        communityDetailViewModel.gcoomunityDetail.observe(this) {
            if (!it.isSuccess) {
                Logger.warn(TAG, "communityDetailObserver.observe return, cause failed, isInit:$isInit", 165, "_HomeCommunityDetailV2Fragment.kt")
                if (it.isFailed) updateViewState(true, isFailed = true)
                else updateViewState(true)
                return@observe
            }

            val communityId = it.data?.baseInfo?.communityId
            // Captured before the rest of the handler runs; the bulletin dialog is offered only
            // when this is true.
            val isResumed = isResumed
            val isEmpty = isCloudGameListEmpty()
            Logger.info(TAG, "communityDetailObserver.observe success, communityId:$communityId, isInit:$isInit, isResumed:$isResumed, cloudGameList.isNullOrEmpty:$isEmpty", 174, "_HomeCommunityDetailV2Fragment.kt")
            // The join icon is written here from the detail and also by the communityJoined
            // observer, so whichever of the two fires last decides the icon.
            if (it.data?.baseInfo?.isJoined == true) {
                binding.favourImg.setImageResource(R.drawable.home_community_joined)
            } else {
                binding.favourImg.setImageResource(R.drawable.home_community_unjoined)
            }
            if (isInit) {
                binding.contentRv.scrollToPosition(0)
                val reportParams = ReportParams("community_display").apply {
                    putParam("community_id", it.data?.baseInfo?.communityId.toString())
                    putParam("community_name", it.data?.baseInfo?.name.toString())
                    putParam("from", communityDetailViewModel.getFrom())
                    putParam("source_type", AppIdUtil.getSourceType())
                }
                ServiceManager.getService(ReportHub::class.java).reportEntryEventValueWithFirebase(reportParams)
                AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), "community_display", reportParams.params)
            }
            isInit = true
            updateViewState(false)
            // When data is null the empty view is still hidden, but the title, receiver and list
            // keep their previous contents.
            it.data?.let { detail ->
                binding.mTvTitle.text = detail.baseInfo.name
                communityInfoReceiver?.onReceiveCommunityInfo(detail.baseInfo)
                // A null flatItemList clears the list rather than keeping the old rows.
                adapter?.submitList(it.flatItemList ?: emptyList())
                if (isResumed) showCommunityNote()
            }
        }

        communityDetailViewModel.communityJoined.observe(this) {
            Logger.info(TAG, "joinCommunityObserver.observe isSubscribe:$it", 225, "_HomeCommunityDetailV2Fragment.kt")
            if (it) {
                binding.favourImg.setImageResource(R.drawable.home_community_joined)
            } else {
                binding.favourImg.setImageResource(R.drawable.home_community_unjoined)
            }
            // Rebinds every row so that item views reading the join state pick up the change.
            adapter?.notifyDataSetChanged()
        }

        // Each entry is converted to an Int adapter position; the "refresh_new_msg" payload lets
        // the adapter do a partial bind instead of a full rebind.
        communityDetailViewModel.refreshItem.observe(this) {
            it.forEach {
                adapter?.notifyItemChanged(it.toInt(), "refresh_new_msg")
            }
        }

        homeActivityViewModel.isExpandedCommunity.observe(this) { isExpanded ->
            Logger.info(TAG, "isExpandedCommunity:$isExpanded $this", 247, "_HomeCommunityDetailV2Fragment.kt")
            binding.mTvTitle.isVisible = isExpanded
        }
    }

    private fun initView() {
        adapter = HomeCommunityDetailExpandableAdapter(context, communityDetailViewModel.getFrom(), viewModelStore)
        binding.contentRv.adapter = adapter
        binding.contentRv.layoutManager = LinearLayoutManager(context)
        binding.contentRv.itemAnimator = DyUpDownItemAnimator()
        // Adds bottom spacing only below the last adapter position. For example, with 5 items the
        // row at position 4 gets the dimension and every other row gets 0.
        binding.contentRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemCount = adapter!!.itemCount
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.bottom = ResourceUtil.getDimension(R.dimen.home_community_detail_last_item_bottom).toInt()
                } else {
                    outRect.bottom = 0
                }
            }
        })
        ClickSupport.setClickListener800(binding.playBtn) {
            Logger.info(TAG, "clickPlay", 111, "_HomeCommunityDetailV2Fragment.kt")
            // Clicks before any detail has arrived do nothing.
            val detail = communityDetailViewModel.gcoomunityDetail.value?.data ?: return@setClickListener800
            val cloudGameList = detail.gameInfo?.cloudGameList
            if (null == cloudGameList || cloudGameList.isEmpty()) {
                Logger.warn(TAG, "PlayGame return, cause cloudGameList.count() <= 0", 115, "_HomeCommunityDetailV2Fragment.kt")
                ToastUtils.show(R.string.home_community_no_cloud_game)
                return@setClickListener800
            }
            val share = detail.wishChoice != null
            // A null answer counts as 0. For example, an answer of 3 gives mode 2, an answer of 0
            // gives mode 1, and no wishChoice gives mode 0.
            val openWish = detail.wishChoice != null && (detail.wishChoice?.answer ?: 0) > 0
            // Falls back to 0 when baseInfo is missing.
            val gameInfoId = detail.baseInfo?.gameInfoId ?: 0
            // 2: wish choice answered, 1: wish choice present but unanswered, 0: no wish choice
            val gameMode = when {
                openWish && share -> 2
                share -> 1
                else -> 0
            }
            val communityEntry = CommunityGameEntry(gameMode, communityDetailViewModel.getCommunityId(), gameInfoId, detail.wishChoice)
            Logger.info(TAG, "PlayGame communityId:${communityDetailViewModel.getCommunityId()}", 130, "_HomeCommunityDetailV2Fragment.kt")
            // The community id comes from the view model's parameters, not from the loaded detail.
            ServiceManager.getService(GameJoinService::class.java).joinGame(GameEntryFactory.createFromCommunity(communityDetailViewModel.getCommunityId(), detail.gameInfo, communityEntry))
        }

        ClickSupport.setClickListener800(binding.favourBtn) {
            Logger.info(TAG, "clickFavor", 137, "_HomeCommunityDetailV2Fragment.kt")
            // A null joined value counts as not joined, so the click sends a join request.
            if (communityDetailViewModel.communityJoined.value == true) {
                communityDetailViewModel.quitCommunity()
            } else {
                communityDetailViewModel.joinCommunity()
            }
        }

        // Shows the loading state until the first result arrives.
        updateViewState(true, loading = true)
        setupVideoHelper()
    }

    private fun setupVideoHelper() {
        // Otherwise listLoadHelper stays null, and the pause, resume and release calls reached
        // through `?.` do nothing.
        if (communityDetailViewModel.getFrom() == "joinCommunity") {
            listLoadHelper = VideoHelperFactory.create(VideoFrom.FROM_DETAIL_COMMUNITY)
            listLoadHelper?.attach(binding.contentRv)
        }
    }

    /**
     * Returns true when there is no result, no data, no gameInfo, or a null or empty list. It is
     * used only for logging.
     */
    private fun isCloudGameListEmpty(): Boolean {
        return communityDetailViewModel.gcoomunityDetail.value?.data?.gameInfo?.cloudGameList.isNullOrEmpty()
    }

    /**
     * Must be set before a result arrives to receive it; each later success with data passes the
     * latest baseInfo.
     */
    fun setCommunityInfoReceiver(communityInfoReceiver: CommunityInfoReceiver) {
        this.communityInfoReceiver = communityInfoReceiver
    }

    private fun showCommunityNote() {
        // Only the first bulletin is considered; an empty or null list leaves it null.
        val bulletin = communityDetailViewModel.gcoomunityDetail.value?.data?.bulletins?.takeIf { it.isNotEmpty() }?.firstOrNull()
        if (bulletin == null) {
            Logger.warn(TAG, "showCommunityNote return, cause bulletins == null", 295, "_HomeCommunityDetailV2Fragment.kt")
            return
        }
        if (!bulletin.isNoticeMember) {
            Logger.warn(TAG, "showCommunityNote noticeId:${bulletin.noticeId} return, cause isn't notice member", 276, "_HomeCommunityDetailV2Fragment.kt")
            return
        }
        // Only notices newer than the last shown one are displayed
        val noticeId = KeyValueStore.getInstance(BaseApp.getContext()).getInt(KEY_COMMUNITY_NOTICE, 0)
        if (bulletin.noticeId <= noticeId) {
            Logger.warn(TAG, "showCommunityNote noticeId:${bulletin.noticeId} return, cause is showed", 286, "_HomeCommunityDetailV2Fragment.kt")
            return
        }
        // The id is stored before the dialog is shown, so the same notice is not offered again
        // even if showing it does not complete.
        KeyValueStore.getInstance(BaseApp.getContext()).putInt(KEY_COMMUNITY_NOTICE, bulletin.noticeId)
        Logger.info(TAG, "showCommunityNote noticeId:${bulletin.noticeId}", 291, "_HomeCommunityDetailV2Fragment.kt")
        ScrollTextDialogFragment.show(bulletin.content)
    }

    /**
     * A failure takes priority over loading. For example, (true, loading = true) shows LOADING,
     * and (false) hides the empty view and shows the list.
     */
    private fun updateViewState(isEmpty: Boolean, loading: Boolean = false, isFailed: Boolean = false) {
        if (isEmpty) {
            when {
                isFailed -> binding.contentEmptyView.setEmptyStatus(CommonEmptyView.EmptyState.NO_NET_WORK_OR_FAIL)
                loading -> binding.contentEmptyView.setEmptyStatus(CommonEmptyView.EmptyState.LOADING)
                else -> binding.contentEmptyView.setEmptyStatus(CommonEmptyView.EmptyState.NO_DATA)
            }
            binding.contentEmptyView.visibility = View.VISIBLE
        } else binding.contentEmptyView.visibility = View.GONE
        // INVISIBLE keeps the list's layout space while the empty view covers it.
        binding.contentRv.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
    }

    /**
     * setParams must run before initView, because initView reads getFrom for the adapter and the
     * video helper.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.home_community_detail_v2_fragment, container, false)
        binding = HomeCommunityDetailV2FragmentBinding.bind(root)
        communityDetailViewModel.setParams(arguments)
        initView()
        // The returned view is a LoginCheckFrameLayout wrapping the inflated layout, while binding
        // refers to the inner root. `context!!` throws if the fragment is detached.
        return LoginCheckFrameLayout(context!!).apply { addView(root) }
    }

    override fun onDestroyView() {
        // Releases the helper before the view hierarchy is torn down.
        listLoadHelper?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Logger.info(TAG, "onPause", 308, "_HomeCommunityDetailV2Fragment.kt")
        // onPause and onStop both call pause(true), so a stop that follows a pause calls it a
        // second time.
        listLoadHelper?.pause(true)
    }

    override fun onResume() {
        super.onResume()
        Logger.info(TAG, "onResume", 301, "_HomeCommunityDetailV2Fragment.kt")
        // Runs on every resume, so returning to the screen reloads the detail and, once isInit is
        // set, scrolls to the top and reports the display.
        communityDetailViewModel.requestCommunityDetail()
        listLoadHelper?.resume()
    }

    override fun onStop() {
        super.onStop()
        Logger.info(TAG, "onStop", 314, "_HomeCommunityDetailV2Fragment.kt")
        listLoadHelper?.pause(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered only after the view exists, since every handler touches
        // binding.
        observeData()
    }

    companion object {
        private const val TAG = "HomeCommunityDetailV2Fragment"
        /**
         * Shared across every community, so a notice id stored for one community is compared
         * against bulletins from all others.
         */
        private const val KEY_COMMUNITY_NOTICE = "key_community_notice"
    }
}
