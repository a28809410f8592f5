/*
 * Runs a search screen that shows either a recommend list or search results in one RecyclerView,
 * with an empty view shown in their place when a list is null or empty. onCreate reads an optional
 * starting key and source from the intent, builds the views, attaches the listeners and then
 * subscribes to the view model's recommend, result and error streams. Any non-empty edit of the
 * text field runs startSearch, while clearing the field switches back to the recommend list.
 * startSearch may take the key from a "search" route uri, checks that protobuf can encode it,
 * reports it and asks the view model for results. The screen closes on a matching channel join or
 * an OK result for request 9999, and finish reports whether any search got past the checks.
 */
package com.talmero.pcgo.home.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmero.pcgo.common.ui.CommonEmptyView
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.viewmodelx.PageDataViewModel
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeSearchActivityBinding
import com.talmero.pcgo.home.search.adapter.HomeSearchDataAdapter
import com.google.protobuf.nano.CodedOutputByteBufferNano
import com.dalvenix.core.service.ServiceManager
import channel.community.CommunityMemberService
import decoration.ListDecorator
import log.Logger
import app.home.model.HomeSearchBean as HomeItem
import app.report.ReportHub
import app.report.ReportParams
import uriutil.UriParamReader
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import app.ui.ViewModelUtils
import pelbevio.nano.Common

class SearchActivity : AppCompatActivity() {
    companion object {
        const val NORMAL_STATUS = 0
        const val SEARCH_STATUS = 1
        const val TAG = "SearchActivity"
    }

    // Set once the keyboard has been shown for the first recommend list
    private var keyboardShown = false
    /**
     * Only afterTextChanged reads this: an emptied field reloads the recommend list only when the
     * status is not already NORMAL_STATUS, so repeated empty edits don't fetch it again;
     * startSearch sets SEARCH_STATUS.
     */
    private var status = NORMAL_STATUS
    /**
     * When the intent supplies it, setView puts it in the field and searches at once, and
     * observeData skips the first recommend load.
     */
    private var searchKey: String? = null
    private lateinit var binding: HomeSearchActivityBinding
    /**
     * Set only after a key passes every check in startSearch; finish reports it as 1 or 0.
     */
    private var hasSearched = false

    /**
     * Recommend and result lists share this adapter, so whichever stream emits last replaces what
     * is shown.
     */
    val adapter: HomeSearchDataAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeSearchDataAdapter(this)
    }

    val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getViewModel(this, SearchViewModel::class.java)
    }

    private fun initData() {
        searchKey = intent.getStringExtra("searchKey")
        // A missing extra falls back to "all" before it reaches the view model.
        val functionSource = intent.getStringExtra("function_source_key") ?: "all"
        Logger.info("SearchActivity", "initData SearchKey : " + searchKey + ",sourceKsy : " + functionSource, 91, "_SearchActivity.kt")
        viewModel.setFunctionSource(functionSource)
    }

    private fun setListener() {
        binding.backBtn.setOnClickListener { finish() }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = binding.searchEdit.text.toString()
                if (text.length == 0) {
                    if (status != NORMAL_STATUS) {
                        setStatus(NORMAL_STATUS)
                        viewModel.loadRecommendList()
                    }
                } else {
                    // Passing false keeps the cursor visible while typing; each such edit still
                    // sends a request and a search_event report.
                    startSearch(false)
                }
                binding.clearBtn.visibility = if (text.length > 0) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Brings back the cursor that startSearch with the default argument hides.
        binding.searchEdit.setOnClickListener { binding.searchEdit.isCursorVisible = true }
        binding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.action == actionId && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Runs only for a KEYCODE_ENTER key event whose action equals
                // actionId; a null event or any other key returns false, so the default editor
                // handling still applies.
                startSearch()
                true
            } else {
                false
            }
        }
        // Setting empty text fires afterTextChanged, which hides this button and returns to the
        // recommend list.
        binding.clearBtn.setOnClickListener { binding.searchEdit.setText("") }
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    private fun setView() {
        StatusBarUtils.setStatusBar(this)
        binding.emptyView.setEmptyStatus(CommonEmptyView.EmptyState.NO_DATA)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        val listDecorator = ListDecorator(this)
        listDecorator.attach(binding.recycleView)
        binding.recycleView.adapter = adapter
        val searchKey = this.searchKey
        if (searchKey != null) {
            binding.searchEdit.setText(searchKey)
            startSearch()
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recycleView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
    }

    private fun observeData() {
        viewModel.getRecommendList().observe(this, Observer<ArrayList<HomeItem>> { list ->
            if (!keyboardShown) {
                keyboardShown = true
                showKeyboard()
            }
            if (list != null && !list.isEmpty()) {
                updateEmptyState(false)
                adapter.setData(list)
            } else {
                updateEmptyState(true)
            }
        })
        // With a starting key, results come from the search that setView already started, so no
        // recommend list is fetched.
        if (searchKey == null) {
            viewModel.loadRecommendList()
        }
        viewModel.getSearchResultList().observe(this, Observer<ArrayList<HomeItem>> { list ->
            if (list != null && !list.isEmpty()) {
                updateEmptyState(false)
                adapter.setData(list)
            } else {
                updateEmptyState(true)
            }
        })
        // Any error message only switches to the empty view; its text is not shown.
        viewModel.getErrorMessage().observe(this, Observer<String> {
            updateEmptyState(true)
        })
        ServiceManager.getService(CommunityMemberService::class.java).channelViewModel.observeChannelInfo(this, Observer<Common.Channel> { channel ->
            val joinedId = ViewModelUtils.getViewModel(this, PageDataViewModel::class.java).bundle.getLong("joined_channel_id")
            Logger.info("SearchActivity", "joinedId=" + joinedId, 240, "_SearchActivity.kt")
            if (channel != null && joinedId == channel.channelId) {
                finish()
            }
        })
    }

    override fun finish() {
        // The report is sent on every finish call, after super.finish, including the back button,
        // a channel match and request 9999.
        super.finish()
        val reportParams = ReportParams("community_recommend_search_status")
        reportParams.putParam("status", (if (hasSearched) 1 else 0).toString())
        ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 9999 with RESULT_OK closes this screen; the result data is forwarded
        // only when present.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            if (data != null) {
                setResult(RESULT_OK, data)
            }
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeSearchActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // initData must run before setView, which reads searchKey; setView runs before
        // setListener, so its setText does not reach the text watcher and the search runs only
        // once.
        initData()
        setView()
        setListener()
        // Observers attach last, after the binding and adapter are in place.
        observeData()
    }

    fun showKeyboard() {
        binding.searchEdit.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only true hides the cursor; false and null leave it, and the soft keyboard is not touched
     * here.
     */
    fun startSearch(closeKeyBoardAndCursor: Boolean? = true) {
        if (closeKeyBoardAndCursor == true) {
            binding.searchEdit.isCursorVisible = false
        }
        // The field text is used, not the intent key, so a starting key and a typed key take the
        // same path.
        var searchKey = binding.searchEdit.text.toString()
        Logger.info("SearchActivity", "startSearch searchKey=" + searchKey, 165, "_SearchActivity.kt")
        if (searchKey.length == 0) {
            ToastUtils.show(ResourceUtil.getString(R.string.home_search_key_empty))
            return
        }
        // A router uri with the "search" route carries the real key as a parameter
        try {
            // Example: a route uri whose action is "search" and whose searchKey parameter is "abc"
            // makes the search run with "abc". An empty parameter shows a toast and stops, and an
            // exception while reading the uri is logged and the typed text is used as it stands.
            val parse = Uri.parse(searchKey)
            if ("search" == UriParamReader.parseAction(parse)) {
                val tempKey = UriParamReader.getString(parse, "searchKey")
                if (tempKey.length == 0) {
                    ToastUtils.show(ResourceUtil.getString(R.string.home_search_uri_key_empty))
                    return
                }
                searchKey = tempKey
            }
        } catch (e: Exception) {
            Logger.error("startSearch", e, 182, "_SearchActivity.kt")
        }
        // Rejects keys that cannot be encoded into the protobuf request
        try {
            // Only the size calculation runs; an exception from it means the key cannot be UTF-8
            // encoded for the request, such as text with an unpaired surrogate.
            CodedOutputByteBufferNano.computeStringSizeNoTag(searchKey)
        } catch (e: Exception) {
            Logger.error("SearchActivity", "startSearch illegal characters ", e, 187, "_SearchActivity.kt")
            ToastUtils.show(getString(R.string.home_search_illegal_characters))
            return
        }
        // Reached only by keys that passed the empty, route and encoding checks.
        hasSearched = true
        val reportParams = ReportParams("search_event")
        // The key reported is the one finally searched, so a route uri is reported as its
        // searchKey parameter.
        reportParams.putParam("is_new", ServiceManager.getService(UserService2::class.java).userSession.loginInfo.isNewUser.toString())
        reportParams.putParam("search_key", searchKey)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
        Logger.info("SearchActivity", "startSearch realSearchKey=" + searchKey, 200, "_SearchActivity.kt")
        // SEARCH_STATUS lets a later empty field reload the recommend list.
        setStatus(SEARCH_STATUS)
        // The keyword reaches the adapter before the request is made, so results arrive with the
        // current keyword already set.
        adapter.setKeyword(searchKey)
        viewModel.requestSearchSummary(searchKey)
    }
}
