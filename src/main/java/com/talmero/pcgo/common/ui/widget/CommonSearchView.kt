/*
 * Provides a search box whose text drives searches for a listener set with
 * setOnSearchClickListener. Styled attributes supply the hint, hint color and text size at
 * construction. Every edit runs a search that leaves the keyboard open, and the Enter key runs one
 * that hides it. A cleared box sends an empty string to the listener instead. Each search resolves
 * the key, which may come from a search URI, reports a "search_event" and then notifies the
 * listener.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonSearchViewBinding
import com.talmero.pcgo.modules_api.R.color
import com.dalvenix.core.service.ServiceManager
import ui.helper.SoftKeyboardHelper
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import uriutil.UriParamReader
import app.user.ctrl.UserService2

class CommonSearchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0, defStyleRes: Int = 0) :
    RelativeLayout(context, attributeSet, defaultStyle) {

    companion object {
        private const val TAG = "CommonSearchView"
        private const val STATUS_DEFAULT = 0
        private const val STATUS_SEARCHABLE = 1
    }

    private val binding = CommonSearchViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds STATUS_DEFAULT after the text is cleared and STATUS_SEARCHABLE after a search is
     * dispatched, and is written only through setStatus.
     */
    private var status = 0
    /**
     * Null until setOnSearchClickListener is called, and searches are then dropped silently. It
     * receives "" on clear and the resolved key on search.
     */
    private var searchListener: ((String) -> Unit)? = null

    val editText: EditText
        get() = binding.searchEdit

    init {
        initListeners()

        // Each attribute has a fallback: the common_search_hint string, the hint_text_color color
        // and a size of 12.
        val ta = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CommonSearchView,
            defaultStyle, defStyleRes
        )
        val hint = ta.getResourceId(R.styleable.CommonSearchView_search_hint, R.string.common_search_hint)
        val hintTextColor = ta.getColor(R.styleable.CommonSearchView_search_hint_color, ResourceUtil.getColor(color.hint_text_color))
        val hintTextSize = ta.getFloat(R.styleable.CommonSearchView_search_text_size, 12f)
        ta.recycle()

        binding.searchEdit.setHint(hint)
        binding.searchEdit.setHintTextColor(hintTextColor)
        // setTextSize with a float uses sp and sizes the typed text as well as the hint.
        binding.searchEdit.setTextSize(hintTextSize)
    }

    private fun setStatus(status: Int) {
        this.status = status
    }

    private fun initListeners() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A non-empty edit calls startSearch(false), so typing searches live without hiding
            // the keyboard. An empty edit resets the status and sends "" so the listener can clear
            // results. The icon then shows the search image when empty and the clear image
            // otherwise.
            override fun afterTextChanged(s: Editable?) {
                val txt = binding.searchEdit.text.toString()
                if (txt.isNullOrEmpty()) {
                    if (status != STATUS_DEFAULT) setStatus(STATUS_DEFAULT)
                    searchListener?.invoke("")
                } else {
                    startSearch(false)
                }

                binding.closeIcon.setImageResource(if (txt.isNullOrEmpty()) R.drawable.common_search_icon else R.drawable.common_search_clear_icon)
            }
        })

        binding.searchEdit.setOnClickListener {
            // Restores the cursor that startSearch hides.
            binding.searchEdit.setCursorVisible(true)
        }

        // Handles the action only when an event exists, its action equals actionId and the key is
        // Enter. Returning false leaves other actions to default handling.
        binding.searchEdit.setOnEditorActionListener { _, actionId, event ->
            var handled = false
            if (event != null && event.action == actionId) {
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    startSearch()
                    handled = true
                }
            }
            handled
        }

        // Clearing with setText("") fires afterTextChanged, which sends "" and swaps the icon
        // back. On an empty box a tap only logs.
        binding.closeIcon.setOnClickListener {
            val searchKey = binding.searchEdit.text.toString()
            if (searchKey.isNullOrEmpty()) {
                Logger.warn(TAG, "click mBinding!!.closeIcon return, cause searchKey.isNullOrEmpty", 113, "_CommonSearchView.kt")
            } else {
                Logger.info(TAG, "click closeIcon", 117, "_CommonSearchView.kt")
                binding.searchEdit.setText("")
            }
        }
    }

    /**
     * true, the default, hides the keyboard and cursor. false or null keeps them, because only ==
     * true counts.
     */
    private fun startSearch(closeKeyBoardAndCursor: Boolean? = true) {
        if (closeKeyBoardAndCursor == true) {
            SoftKeyboardHelper.toggleKeyboard(binding.searchEdit, false)
            binding.searchEdit.setCursorVisible(false)
        }

        var searchKey = binding.searchEdit.text.toString()
        Logger.info(TAG, "startSearch searchKey=$searchKey", 128, "_CommonSearchView.kt")
        // Mostly reached from Enter, since the text watcher calls in only with non-empty text. No
        // report or listener call happens.
        if (searchKey.isNullOrEmpty()) {
            ToastUtils.show(ResourceUtil.getString(R.string.common_search_key_empty))
            return
        }

        // A search uri is replaced by its searchKey parameter
        try {
            val uri = Uri.parse(searchKey)
            val host = UriParamReader.parseAction(uri)
            if ("search" == host) {
                searchKey = UriParamReader.getString(uri, "searchKey")
                if (searchKey.isNullOrEmpty()) {
                    ToastUtils.show(ResourceUtil.getString(R.string.common_search_uri_key_empty))
                    return
                }
            }
        } catch (e: Exception) {
            Logger.error("startSearch", e, 145, "_CommonSearchView.kt")
        }

        // The reported key is the resolved one, and reporting happens before the listener runs.
        val reportParams = ReportParams("search_event")
        reportParams.putParam("is_new",
            ServiceManager.getService(UserService2::class.java).userSession.loginInfo.isNewUser.toString())
        reportParams.putParam("search_key", searchKey)

        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)

        Logger.info(TAG, "startSearch realSearchKey=$searchKey", 151, "_CommonSearchView.kt")
        setStatus(STATUS_SEARCHABLE)
        searchListener?.invoke(searchKey)
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnSearchClickListener(searchClickListener: ((String) -> Unit)) {
        this.searchListener = searchClickListener
    }
}
