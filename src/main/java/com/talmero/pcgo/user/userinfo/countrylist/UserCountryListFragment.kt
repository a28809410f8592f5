/*
 * Shows a full-screen dialog listing countries and reports the user's choice through a callback.
 * The companion's show() checks that the activity is usable and that no dialog with the same tag
 * is already open. It then sets the callback and options directly on a new instance before showing
 * it. onViewCreated wires the adapter and click handlers, hands the selected code and the
 * all-regions flag to the view model, and requests the list, which comes back through LiveData
 * into the adapter. A row tap reports that country, while the back button reports null, and either
 * one dismisses the dialog.
 */
package com.talmero.pcgo.user.userinfo.countrylist

import log.Logger
import app.ui.ViewModelUtils
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickSupport
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.modules_api.R.color
import com.talmero.pcgo.user.R.string
import com.talmero.pcgo.user.databinding.UserCountryListBinding
import com.talmero.pcgo.user.userinfo.adapter.UserCountryListAdapter
import pelbevio.nano.Common.CountryInfo

class UserCountryListFragment : DialogFragment() {
    /**
     * Created lazily on first access; LazyThreadSafetyMode.NONE does no locking, so first access
     * has to happen on a single thread.
     */
    private val mViewModel: UserCountryViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelUtils.getFragmentViewModel(this, UserCountryViewModel::class.java) }

    private var mAdapter: UserCountryListAdapter? = null
    private var mBinding: UserCountryListBinding? = null
    /** 选中的国家代码，交给ViewModel用于把对应国家移到列表首位 */
    private var mSelectCountryCode: String? = ""
    /** 是否需要在列表首位添加一个全部地区的选项 */
    private var mNeedAddAllCountry: Boolean = false
    /**
     * Receives the tapped country, or null when the dialog is closed with the back button; it is a
     * plain field set only by show(), so it is not kept in the saved state.
     */
    private var mStateCallback: ((CountryInfo?) -> Unit)? = null

    companion object {
        private const val TAG = "UserCountryListFragment"

        /**
         * A null needAddAllCountry counts as false; selectCountryCode is passed on unchanged,
         * including null.
         */
        fun show(activity: Activity?, selectCountryCode: String? = "", needAddAllCountry: Boolean? = false, stateCallBack: ((CountryInfo?) -> Unit)?) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                Logger.i(TAG, "activity is valid", 52, "_UserCountryListFragment.kt")
                return
            }
            // Uses the same tag as showFragmentRouted below, so a second call while the dialog is
            // open does nothing.
            if (DialogFragmentUtils.isShowingInActivity("user_country_list_frag_tag", activity)) {
                Logger.i(TAG, "activity is showing", 56, "_UserCountryListFragment.kt")
                return
            }

            Logger.i(TAG, "show dialog", 59, "_UserCountryListFragment.kt")
            UserCountryListFragment().apply {
                mStateCallback = stateCallBack
                mNeedAddAllCountry = needAddAllCountry ?: false
                mSelectCountryCode = selectCountryCode
            }.run {
                DialogFragmentUtils.showFragmentRouted("user_country_list_frag_tag", activity, this, null, false)
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = UserCountryListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        //修改弹窗大小
        dialog!!.run {
            window!!.apply {
                val params = attributes
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(color.dialog_background)))
                attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A copy the system recreated has lost its callback and options, so a pick would reach
        // nobody: it closes, and the caller's button opens a new one.
        if (savedInstanceState != null && mStateCallback == null) {
            dismissAllowingStateLoss()
            return
        }

        // Relies on onCreateView having set mBinding; the adapter must exist before
        // setupClickListeners and observeCountryList, since both use it through safe calls that
        // would silently do nothing.
        mBinding!!.apply {
            titleBar.centerTitle.text = ResourceUtil.getString(string.user_country_list_title)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            mAdapter = UserCountryListAdapter(activity!!)
            recyclerView.adapter = mAdapter
        }
        setupClickListeners()
        observeCountryList()

        // The code is stored before the request, so moveSelectedCountryToTop can read it when the
        // asynchronous result arrives.
        mViewModel.setSelectedCountryCode(mSelectCountryCode, mNeedAddAllCountry)
        mViewModel.requestCountryList(mNeedAddAllCountry)
    }

    fun getViewModel(): UserCountryViewModel {
        return mViewModel
    }

    private fun setupClickListeners() {
        mAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<CountryInfo> {
            override fun onItemClick(data: CountryInfo, pos: Int) {
                // Marks the row, reports it, and then closes; the callback runs before the
                // dismissal.
                mAdapter?.setSelectedPos(pos)
                mStateCallback?.invoke(data)
                dismissAllowingStateLoss()
            }
        })
        ClickSupport.setClickListener800(mBinding!!.titleBar.imgBack) {
            mStateCallback?.invoke(null)
            dismissAllowingStateLoss()
        }
    }

    private fun observeCountryList() {
        // Each posted list replaces the adapter data, and nothing is posted on error or on an
        // empty result.
        mViewModel.countryListLiveData.observe(this) { countries ->
            mAdapter?.setData(countries)
        }
    }
}
