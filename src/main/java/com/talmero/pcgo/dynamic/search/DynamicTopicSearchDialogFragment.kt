/*
 * A bottom sheet, 74% of the screen height, for choosing topics for a post. Chosen topics come
 * from the activity-scoped DynamicPostViewModel's searchTopicList and show as removable chips. The
 * list below shows either the recommended topics or, during a search, results from the
 * fragment-scoped DynamicTopicSearchDialogViewModel. status 0 means browsing and 1 means
 * searching. setStatus switches the list source and the chip panel between these modes. Clicking a
 * list item passes the topic to the post view model and returns to browsing.
 */
package com.talmero.pcgo.dynamic.search

import log.Logger
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewModelUtils
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import click.ClickSupport
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.DynamicPostSearchDialogBinding
import com.talmero.pcgo.dynamic.post.DynamicPostViewModel
import com.talmero.pcgo.dynamic.post.iteamdecoration.DynamicPostSearchRecommendItemDecoration
import com.talmero.pcgo.dynamic.post.ui.DynamicTopicItemView
import com.talmero.pcgo.dynamic.search.adapter.DynamicSearchRecommendTopicAdapter
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Common.TopicDetailModule

class DynamicTopicSearchDialogFragment :
    DyBottomSheetDialogFragment(
        height = (ScreenUtils.getHeightPixels() * 0.74).toInt(),
        layoutId = R.layout.l
    ) {
    companion object {
        /**
         * Used only in the count label; the limit is not enforced here.
         */
        private const val maxCount = 10

        /**
         * Returns early when there is no activity or when a dialog with this tag is already
         * showing, so repeated calls do not stack sheets.
         */
        fun show(activity: Activity?) {
            Logger.info(
                "TopicSearchDialogFragment",
                "showTopicSearchDialog",
                41,
                "_DynamicTopicSearchDialogFragment.kt"
            )
            if (activity == null) {
                Logger.error(
                    "TopicSearchDialogFragment",
                    "showTopicSearchDialog top activity is null",
                    43,
                    "_DynamicTopicSearchDialogFragment.kt"
                )
                return
            }
            if (DialogFragmentUtils.isShowingInActivity(
                    "TopicSearchDialogFragment",
                    activity
                )
            ) {
                Logger.error(
                    "TopicSearchDialogFragment",
                    "showTopicSearchDialog dialog is showing",
                    47,
                    "_DynamicTopicSearchDialogFragment.kt"
                )
                return
            }
            DialogFragmentUtils.showFragmentRouted(
                "TopicSearchDialogFragment",
                activity,
                DynamicTopicSearchDialogFragment(),
                null,
                false
            )
        }
    }

    private var recommendAdapter: DynamicSearchRecommendTopicAdapter? = null
    /**
     * Resolved on first use through activity!!, so it must first be read while attached. NONE mode
     * adds no locking, so it should be used from one thread only.
     */
    private val postViewModel: DynamicPostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(
            activity!!,
            DynamicPostViewModel::class.java
        )
    }
    private val topicViewModel: DynamicTopicSearchDialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(
            this,
            DynamicTopicSearchDialogViewModel::class.java
        )
    }

    /**
     * 0 = browsing recommendations, 1 = showing search results.
     */
    private var status = 0

    private lateinit var mBinding: DynamicPostSearchDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonR.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates layoutId; its result is asserted non-null here before binding.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        mBinding = DynamicPostSearchDialogBinding.bind(view)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        observeViewModels()
    }

    private fun setupRecyclerView() {
        // The chip panel starts hidden until selected topics arrive.
        showLoading(false)
        recommendAdapter = DynamicSearchRecommendTopicAdapter(context!!)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = recommendAdapter
        mBinding.recyclerView.addItemDecoration(DynamicPostSearchRecommendItemDecoration())
        mBinding.tagsView.setHorizontalMargin((6 * BaseApp.gContext.resources.displayMetrics.density + .5f).toInt())
    }

    private fun setupListeners() {
        ClickSupport.setClickListener800(mBinding.closeIcon) {
            dismissAllowingStateLoss()
        }
        recommendAdapter?.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<TopicDetailModule?> {
            override fun onItemClick(data: TopicDetailModule?, position: Int) {
                data?.run {
                    // The mode passed to selectTopic is read before setStatus(0) resets it, so
                    // these two lines must keep this order.
                    postViewModel.selectTopic(this, if (status == 0) 0 else 1)
                    setStatus(0) // 清空布局效果
                    mBinding.searchView.editText.setText("")
                }
            }
        })
        // A non-empty query switches to searching, which clears the list until results arrive. An
        // empty query returns to browsing.
        mBinding.searchView.setOnSearchClickListener {
            if (it.isNotEmpty()) {
                setStatus(1)
                topicViewModel.searchTopic(it)
            } else {
                setStatus(0)
            }
        }
    }

    private fun observeViewModels() {
        // Each emission rebuilds every chip. An empty list only hides the panel, because addTags
        // returns early and keeps the old chips. The label shows, for example, 3 of 10.
        postViewModel.searchTopicList.observe(this) {
            val tags = buildTopicViews(it)
            if (tags.isNullOrEmpty()) {
                showLoading(false)
                return@observe
            }

            mBinding.tagsView.addTags(tags)
            mBinding.topicCountView.text = ResourceUtil.getString(R.string.q, tags.size, maxCount)
            // The panel is shown only while browsing.
            showLoading(status == 0)
        }
        // Both lists feed the same adapter; search results are applied only while searching.
        postViewModel.recommendTopicList.observe(this) {
            recommendAdapter?.setData(it)
        }
        topicViewModel.recommendTopics.observe(this) {
            // Results that arrive after the user has returned to browsing are dropped.
            if (status == 1) recommendAdapter?.setData(it)
        }
    }

    private fun setStatus(stat: Int) {
        // A repeated search while already searching returns here, so the list is not cleared
        // again. The new results replace it through the observer.
        if (status == stat) return
        status = stat
        if (stat == 0) { // 检索前的逻辑
            recommendAdapter?.setData(postViewModel.recommendTopicList.value)
            // True only when the selected-topic list is non-null and non-empty.
            val hasTopics =
                !postViewModel.searchTopicList.value.isNullOrEmpty() && (postViewModel.searchTopicList.value?.size
                    ?: 0) > 0
            showLoading(hasTopics)
        } else if (stat == 1) {
            recommendAdapter?.clear()
            showLoading(false)
        }
    }

    /**
     * Returns null for a null or empty list. Each chip's close icon removes that topic from the
     * post view model by ugcTopicId.
     */
    private fun buildTopicViews(itemList: List<TopicDetailModule>?): ArrayList<DynamicTopicItemView>? {
        return if (itemList.isNullOrEmpty()) null else ArrayList<DynamicTopicItemView>().apply {
            for (item in itemList) {
                val itemView = DynamicTopicItemView(context!!).apply {
                    setBackgroundResource(R.drawable.w)
                    bindTopic(item)
                    ClickSupport.setClickListener800(getCloseIcon()) {
                        postViewModel.removeTopic(item.ugcTopicId)
                    }
                }
                add(itemView)
            }
        }
    }

    private fun showLoading(isShow: Boolean) {
        // selectedLayout is nullable in the binding, so the safe call skips the update when it is
        // absent.
        mBinding.selectedLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
