/*
 * Shows a dialog listing countries with their dialing codes, lets the user search the list, and
 * passes the chosen code to a callback before closing. show() finds the foreground activity and
 * returns early if a dialog with the same tag is already showing there; otherwise it attaches the
 * callback and routes a new instance into that activity. onViewCreated builds the list, fetches
 * UserBindPhoneViewModel, wires the listeners and then subscribes to the full and filtered country
 * lists, in that order. searchStatus is shared by the search listener and the filtered-list
 * observer, and it decides whether filtered results may replace the adapter's data.
 */
package com.talmero.pcgo.user.bindphone.list

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.kotlinx.view.applyDefaultConfig
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.bindphone.UserBindPhoneViewModel
import com.talmero.pcgo.user.bindphone.adapter.UserPhoneCodeListAdapter
import com.talmero.pcgo.user.databinding.UserPhoneCodeListBinding
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.LiveDataDisposer as ObserverHolder
import app.util2.LiveDataUtils as LiveDataHelper
import click.ClickSupport
import log.Logger
import pelbevio.nano.Common.CountryInfo

class UserPhoneCodeListDialog : DialogFragment() {
    private lateinit var binding: UserPhoneCodeListBinding
    private var viewModel: UserBindPhoneViewModel? = null
    private var adapter: UserPhoneCodeListAdapter? = null
    private var searchStatus: Int = 0
    private val disposables = ObserverHolder()

    companion object {
        // block receives the countryNum of the tapped item, or an empty string when the item or
        // its number is null.
        fun show(block: (phoneCode: String) -> Unit) {
            val topActivity = ActivityUtil2.getForegroundActivity()
            Logger.info(
                "UserPhoneCodeListDialog",
                "showUserPhoneCodeListDialog topActivity=$topActivity",
                37,
                "_UserPhoneCodeListDialog.kt"
            )
            // Checking the tag in the foreground activity stops repeated taps from stacking a
            // second copy of the dialog.
            if (DialogFragmentUtils.isShowingInActivity("UserPhoneCodeListDialog", topActivity)) {
                Logger.info(
                    "UserPhoneCodeListDialog",
                    "showUserPhoneCodeListDialog is showing",
                    39,
                    "_UserPhoneCodeListDialog.kt"
                )
                return
            }

            Logger.info("UserPhoneCodeListDialog", "show", 42, "_UserPhoneCodeListDialog.kt")
            val dialog = UserPhoneCodeListDialog().apply {
                this.onPhoneCodeSelected = block
            }
            DialogFragmentUtils.showFragmentRouted("UserPhoneCodeListDialog", topActivity, dialog, null, false)
        }
    }

    /**
     * Invoked through a safe call, so with no callback set a tap on an item only dismisses the
     * dialog.
     */
    private var onPhoneCodeSelected: ((phoneCode: String) -> Unit)? = null

    // Returns true only when the status actually changed
    private fun changeSearchStatus(status: Int): Boolean {
        if (searchStatus != status) {
            searchStatus = status
            return true
        }
        return false
    }

    private fun setupRecyclerView() {
        // The adapter must exist before bindListeners runs; setItemClickListener is a safe call
        // and would silently do nothing on a null adapter.
        adapter = UserPhoneCodeListAdapter(context!!)
        binding.recyclerView.adapter = adapter
        applyDefaultConfig(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context!!)
    }

    private fun initViewModel() {
        viewModel = ViewModelUtils.getActivityViewModel(activity!!, UserBindPhoneViewModel::class.java)
    }

    private fun bindListeners() {
        // For a non-empty query, status becomes 1 and filtering is requested, and the results
        // arrive through the filtered-list observer. For an empty query, the full list is restored
        // only on the change from 1 to 0. For example, clearing "ger" resets the list once, and
        // further empty searches do nothing.
        binding.searchView.setOnSearchClickListener { queryText ->
            if (queryText.isNotEmpty()) {
                // The return value is ignored, so filtering runs on every non-empty query even
                // when the status is already 1.
                changeSearchStatus(1)
                viewModel?.filterCountryList(queryText)
            } else {
                if (changeSearchStatus(0)) {
                    adapter?.apply {
                        setData(viewModel?.getCountryList()?.value)
                    }
                }
            }
        }

        ClickSupport.setClickListener800(binding.ivClose) {
            dismissAllowingStateLoss()
        }

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<CountryInfo> {
            override fun onItemClick(t: CountryInfo?, position: Int) {
                Logger.info(
                    "UserPhoneCodeListDialog",
                    "itemClick countryName=${t?.name} countryNum=${t?.countryNum}",
                    131,
                    "_UserPhoneCodeListDialog.kt"
                )
                onPhoneCodeSelected?.invoke(t?.countryNum ?: "")
                dismissAllowingStateLoss()
            }
        })
    }

    private fun observeCountryList() {
        viewModel?.apply {
            // Both lists feed the same adapter; search results are shown only while searching;
            // subscriptions are held in disposables.
            LiveDataHelper.observe(getCountryList(), this@UserPhoneCodeListDialog, disposables) {
                // Every emission of the full list replaces the adapter data, whatever searchStatus
                // is.
                adapter?.apply {
                    setData(it)
                }
            }

            LiveDataHelper.observe(getFilteredCountryList(), this@UserPhoneCodeListDialog, disposables) {
                // A filtered result that arrives after the query was cleared is dropped, so it
                // cannot overwrite the restored full list.
                if (this@UserPhoneCodeListDialog.searchStatus == 1) {
                    adapter?.apply {
                        setData(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserPhoneCodeListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Styling is applied here because the dialog's window exists by onStart. The same colour
        // is used for the background and the status bar.
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(ModulesApiR.color.dialog_window_bg)))
            window.statusBarColor = ResourceUtil.getColor(ModulesApiR.color.dialog_window_bg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // The view model must be set before observeCountryList, whose viewModel?.apply would
        // otherwise subscribe to nothing.
        initViewModel()
        bindListeners()
        observeCountryList()
    }
}
