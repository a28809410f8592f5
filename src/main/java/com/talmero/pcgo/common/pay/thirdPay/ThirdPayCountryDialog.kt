/*
 * Bottom-sheet dialog that lists third-party payment countries and reports the confirmed choice
 * through a callback. The companion `show` creates the dialog and passes it the list, the current
 * country name and the callback through private fields. It then shows the dialog in the foreground
 * activity, unless one with the same tag is already showing there. Once the view is bound,
 * `setupAdapter` preselects the first entry whose name equals the current name and fills the list.
 * `bindListeners` makes item clicks move the selection, and makes confirm pass the selected item
 * to the callback and then dismiss.
 */
package com.talmero.pcgo.common.pay.thirdPay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import click.setClickListener800
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.databinding.CommonThirdPayCountryBinding
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.pay.thirdPay.adapter.ThirdPayCountryAdapter
import log.Logger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import pelbevio.nano.Common

/**
 * 第三方支付国家选择弹窗
 */
class ThirdPayCountryDialog : DyBottomSheetDialogFragment() {

    companion object {

        fun show(
            countryList: List<Common.ThirdPaymentCountryWay>?,
            currentCountryName: String?,
            block: ((Common.ThirdPaymentCountryWay?) -> Unit)?
        ) {
            val activity = ActivityUtil2.getForegroundActivity()
            Logger.info("ThirdPayCountryDialog", "showThirdPayCountryDialog activity=$activity")

            // The same tag is used both for the duplicate check and for showing the fragment, so
            // the check finds a dialog opened by an earlier call.
            val privacyDialogName = "ThirdPayCountryDialog"

            if (DialogFragmentUtils.isShowingInActivity(
                    privacyDialogName, activity
                )
            ) {
                Logger.debug(privacyDialogName, "showThirdPayCountryDialog isShowing")
                return
            }

            val dialog = ThirdPayCountryDialog()
            dialog.onCountrySelected = block
            dialog.countryWays = countryList
            // A null name becomes "", so the dialog preselects an entry only if that entry's name
            // is also "".
            dialog.currentCountryName = currentCountryName ?: ""

            DialogFragmentUtils.showFragmentRouted(
                privacyDialogName,
                activity,
                dialog,
                null,
                false
            )
        }
    }

    init {
        setLayoutId(R.layout.common_third_pay_country)
    }

    /**
     * Assigned in `onCreateView`. `setupAdapter` and `bindListeners` run afterwards from
     * `onViewCreated`, so they can use it.
     */
    private lateinit var mBinding: CommonThirdPayCountryBinding

    private var adapter: ThirdPayCountryAdapter? = null
    private var onCountrySelected: ((Common.ThirdPaymentCountryWay?) -> Unit)? = null

    private var countryWays: List<Common.ThirdPaymentCountryWay>? = null
    private var currentCountryName: String = ""


    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the layout registered in `init` through `setLayoutId`.
        mBinding = CommonThirdPayCountryBinding.bind(root!!)
        return root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        bindListeners()
    }

    private fun setupAdapter() {
        adapter = ThirdPayCountryAdapter(context!!)

        // Stays -1 when the list is null or no name matches. Otherwise the first match wins: with
        // the names [A, B, B] and current name B, the selection is 1.
        var selectedPosition = -1
        countryWays?.let {
            for (i in it.indices) {
                if (it[i].paymentCountryName == currentCountryName) {
                    selectedPosition = i
                    break
                }
            }
        }
        adapter?.setSelectedPosition(selectedPosition)

        mBinding.rvCountry.layoutManager = LinearLayoutManager(context)
        mBinding.rvCountry.adapter = adapter
        adapter?.setList(countryWays)
    }

    private fun bindListeners() {
        // item click
        adapter?.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<Common.ThirdPaymentCountryWay> {
            override fun onItemClick(item: Common.ThirdPaymentCountryWay, position: Int) {
                adapter!!.setSelectedPosition(position)
            }
        })
        // btn confirm
        mBinding.btnConfirm.setClickListener800 {
            // Passes whatever `getSelectedItem` returns, and the callback type allows that to be
            // null. Dismissing with state loss allowed avoids an exception if confirm is tapped
            // after the state has been saved.
            onCountrySelected?.invoke(adapter?.getSelectedItem())
            dismissAllowingStateLoss()
        }
    }

}
