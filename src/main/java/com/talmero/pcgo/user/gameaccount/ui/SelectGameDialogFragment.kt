/*
 * Shows a bottom sheet listing game account types and reports the one the user taps. showDialog
 * opens it on the foreground activity unless it is already showing there. onViewCreated builds the
 * list and then wires listeners to the view model, whose creation sends the first query. Each list
 * the view model publishes replaces the adapter data, while a null list shows the empty view in
 * its failure state, and refreshing that view queries again. A tap posts the chosen item wrapped
 * in SelectedAccountHelper and closes the sheet.
 */
package com.talmero.pcgo.user.gameaccount.ui

import log.Logger
import app.annotation.ResourceAnnotation
import app.config3.AppLogger
import app.image.ImageLoader
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import accounthelper.SelectedAccountHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.TalentAdapter
import com.talmero.pcgo.common.adapter.TalentHolder
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.ui.widget.WrapContentLinearLayoutManager
import com.talmero.pcgo.user.R as UserR
import com.talmero.pcgo.user.databinding.UserSelectGameDialogBinding
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pelbevio.nano.WebExt.AccountHelperInfo
import kotlin.LazyThreadSafetyMode

class SelectGameDialogFragment : DyBottomSheetDialogFragment() {

    companion object {
        /**
         * The same tag string is used for the showing check and for showing, so a second call
         * while the sheet is up only logs and returns.
         */
        fun showDialog() {
            val topActivity = ActivityUtil2.getForegroundActivity()
            if (DialogFragmentUtils.isShowingInActivity("SelectGameDialogFragment", topActivity)) {
                Logger.debug("SelectGameDialogFragment", "show dialog return, cause isShowing", 148, "_SelectGameDialogFragment.kt")
            } else {
                DialogFragmentUtils.showFragmentRouted(
                    "SelectGameDialogFragment",
                    topActivity,
                    SelectGameDialogFragment(),
                    null,
                    false
                )
            }
        }
    }

    /**
     * Created on first use, which happens in bindListeners on the main thread, so no locking is
     * needed; the view model sends its query as it is constructed.
     */
    private val viewModel: SelectGameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[SelectGameViewModel::class.java]
    }

    init {
        setLayoutRes(UserR.layout.user_select_game_dialog)
    }

    private lateinit var mBinding: UserSelectGameDialogBinding

    private var talentAdapter: TalentAdapter? = null

    /**
     * Must run after setupRecyclerView: the click listener is set through talentAdapter?, so with
     * a null adapter it would be skipped without any error.
     */
    private fun bindListeners() {
        mBinding.emptyListView.setOnRefreshListener { viewModel.queryAccountTypes() }
        talentAdapter?.setOnItemClickListener(object : TalentAdapter.ItemClickListener<AccountHelperInfo?>{
            override fun onItemClick(view: View?, itemValue: AccountHelperInfo?, position: Int) {
                // Null items are ignored; dismissAllowingStateLoss still closes the sheet after
                // the activity's state has been saved.
                itemValue?.apply {
                    AppLogger.postCallback(SelectedAccountHelper(itemValue))
                    dismissAllowingStateLoss()
                }
            }
        })

        // LiveData delivers nothing until a value is set, so the empty view made visible in
        // setupRecyclerView stays on screen until the first result arrives.
        viewModel.accountTypes.observe(this, {
            if (it == null) {
                mBinding.emptyListView.visibility = View.VISIBLE
                mBinding.typeRv.visibility = View.GONE
                mBinding.emptyListView.state = CommonEmptyView.EmptyState.NO_NET_WORK_OR_FAIL
            } else {
                mBinding.emptyListView.visibility = View.GONE
                mBinding.typeRv.visibility = View.VISIBLE
                talentAdapter?.setData(it)
            }
        })
    }

    private fun setupRecyclerView() {
        mBinding.typeRv.layoutManager = WrapContentLinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If no drawable is returned, the decoration keeps its default divider.
        ResourceUtil.getDrawable(R.drawable.common_divider_line)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        mBinding.typeRv.addItemDecoration(dividerItemDecoration)

        talentAdapter = TalentAdapter().apply {
            registerHolder(GameTypeHolder::class.java)
        }
        mBinding.typeRv.adapter = talentAdapter

        // Starts with the empty view showing and the list hidden; the observer swaps them once a
        // list arrives.
        mBinding.emptyListView.visibility = View.VISIBLE
        mBinding.typeRv.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the view the base class returns; the !! throws if it returned null.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = UserSelectGameDialogBinding.bind(view!!)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The cast throws if the dialog is not a BottomSheetDialog; if the sheet view is not
        // found, the behavior is left unchanged.
        val d = dialog as BottomSheetDialog
        // Keep the sheet from being dragged away
        val bottomSheet = d.delegate?.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindListeners()
    }

    @ResourceAnnotation(resName = "user_item_game_account_select_type")
    class GameTypeHolder(itemView: View?) : TalentHolder<AccountHelperInfo>(itemView) {
        private var nameView: TextView? = null
        private var iconView: ImageView? = null

        override fun onFindViews() {
            super.onFindViews()
            iconView = findView(UserR.id.icon_view) as ImageView?
            nameView = findView(UserR.id.name_view) as TextView?
        }

        override fun onBind(data: AccountHelperInfo?) {
            val context = getContext()
            ImageLoader.loadWithTransformations(
                context,
                data?.iconUrl,
                iconView,
                R.drawable.common_icon_default,
                R.drawable.common_icon_fallback
            )
            nameView?.text = data?.name.toString()
        }
    }
}
