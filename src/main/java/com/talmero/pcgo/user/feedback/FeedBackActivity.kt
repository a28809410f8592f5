/*
 * Shows a feedback form where the user picks one suggestion type from a two-column grid, types a
 * description and submits both. onCreate inflates the binding, then runs setView, setListener and
 * observeData in that order, so the views and adapter exist before any listener or observer uses
 * them. FeedBackViewModel loads the type list into suggestionTypeRes, which fills FeedBackAdapter.
 * The adapter holds the chosen index that the submit button reads back. Submitting shows a loading
 * view that stays up until submitResult reports, and success closes the screen.
 */
package com.talmero.pcgo.user.feedback

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserFeedBackActivityBinding
import ui.helper.SoftKeyboardHelper
import log.Logger
import display.DensityUtil
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import pelbevio.nano.ReportDataExt.ListSuggestionTypeRes
import pelbevio.nano.ReportDataExt.SuggestionType

@StabilityInferred(parameters = 0)
class FeedBackActivity : AppCompatActivity() {
    private lateinit var binding: UserFeedBackActivityBinding
    /**
     * Created on first access with no locking, which fits use from the main thread only;
     * observeData is the first to touch it.
     */
    private val viewModel: FeedBackViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnActivityViewModel(this, FeedBackViewModel::class.java)
    }
    /**
     * One adapter instance is shared by the grid, the item click listener and the submit check, so
     * the selection lives in one place.
     */
    private val adapter: FeedBackAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        FeedBackAdapter(this)
    }
    /**
     * Registered in setListener and unregistered in onDestroy against the same root view.
     */
    private val keyboardHelper: SoftKeyboardHelper = SoftKeyboardHelper()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserFeedBackActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setView()
        setListener()
        observeData()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy while binding is still usable; onCreate always assigns it
        // before this can run.
        keyboardHelper.unregister(binding.root)
        super.onDestroy()
    }

    /**
     * 监听数据
     */
    private fun observeData() {
        // The request starts before the observers attach, but the LiveData keeps the posted value,
        // so a result that arrives first is still delivered once this activity observes.
        viewModel.fetchSuggestionTypes()
        viewModel.suggestionTypeRes.observe(this, object : Observer<ListSuggestionTypeRes?> {
            override fun onChanged(res: ListSuggestionTypeRes?) {
                // A null response or a null type list leaves the grid unchanged; otherwise the
                // list is copied into a mutable list for the adapter.
                res?.suggestionTypes?.let { adapter.setData(it.toMutableList()) }
            }
        })
        viewModel.submitResult.observe(this, object : Observer<Boolean> {
            override fun onChanged(success: Boolean) {
                // The loading view shown by the submit click is hidden for both outcomes; on
                // failure the screen stays open for another try, and the view model shows the
                // error toast.
                binding.loadingView.visibility = View.GONE
                if (success) {
                    finish()
                }
            }
        })
    }

    /**
     * 设置监听事件
     */
    private fun setListener() {
        binding.titleBar.imgBack.setOnClickListener {
            finish()
        }

        adapter.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<SuggestionType> {
            override fun onItemClick(t: SuggestionType?, position: Int) {
                // Only the index is stored; the adapter rebinds every row so the old choice is
                // cleared.
                adapter.selectPosition(position)
            }
        })

        keyboardHelper.register(
            binding.root,
            keyboardListener,
            this
        )

        binding.tvSubmit.setOnClickListener {
            // Validation order: empty content is reported before a missing type, and each failure
            // returns without showing the loading view.
            if (binding.etContent.text.isNullOrEmpty()) {
                ToastUtils.show(ResourceUtil.getString(R.string.user_feedback_content_empty_tips))
                return@setOnClickListener
            }
            val type = adapter.getSelectedType()
            if (type == null) {
                ToastUtils.show(ResourceUtil.getString(R.string.user_feedback_type_empty_tips))
                return@setOnClickListener
            }
            binding.loadingView.visibility = View.VISIBLE
            // The image path, contact and network speed arguments are passed as empty strings, so
            // the request carries fileFlag "false" and an empty contact.
            viewModel.submitFeedback(type.type, binding.etContent.text.toString(), "", "", "")
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled once any text is entered and disabled again when the text
                // is cleared; the click handler still checks for empty content.
                binding.tvSubmit.isEnabled = binding.etContent.text.toString().isNotEmpty()
            }
        })
    }

    /**
     * 设置view
     */
    private fun setView() {
        StatusBarUtils.setStatusBarStyle(
            this,
            drawable = ColorDrawable(
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.common_bg_color)
            )
        )
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_feedback_title)
        binding.tvContentTitle.text = ResourceUtil.getString(R.string.user_feedback_content_title)
        // Builds the type heading as a colored asterisk, a space, then the title text.
        val builder =
            SpannableStringBuilder("*")
        // The span covers index 0 to 1 with an exclusive end, so the space and title appended from
        // index 1 onward keep the default color.
        builder.setSpan(
            ForegroundColorSpan(
                ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.common_required_color)
            ),
            0,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(" ")
        builder.append(ResourceUtil.getString(R.string.user_feedback_type_title))
        binding.tvTypeTitle.text = builder
        // Two columns, with 12dp passed for both spacing arguments of the decoration.
        binding.rvTag.layoutManager = GridLayoutManager(this, 2)
        binding.rvTag.addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtil.dp2px(this, 12f),
                DensityUtil.dp2px(this, 12f), false
            )
        )

        binding.rvTag.adapter = adapter
    }

    /**
     * Although written after the methods, this property is initialized when the activity is
     * constructed, so it already exists when setListener passes it to keyboardHelper.
     */
    private val keyboardListener: SoftKeyboardHelper.KeyboardListener =
        object : SoftKeyboardHelper.KeyboardListener {
            /**
             * 输出键盘弹出时后的高度
             */
            override fun onKeyboardPop(keyboardHeight: Int) {
                Logger.d(
                    "FeedBackActivity",
                    "onKeyBoardShow keyboardHeight=$keyboardHeight",
                    144,
                    "_FeedBackActivity.kt"
                )
                // Requires contentLayout to sit in a FrameLayout. A bottom margin equal to the
                // keyboard height, for example 800 px, lifts the content clear of the keyboard,
                // and reassigning the params makes the view lay out again.
                val fl = (binding.contentLayout.layoutParams as? FrameLayout.LayoutParams)!!
                fl.bottomMargin = keyboardHeight
                binding.contentLayout.layoutParams = fl
            }

            override fun onKeyboardClose(keyboardHeight: Int) {
                Logger.d(
                    "FeedBackActivity",
                    "onKeyboardClose keyboardHeight=$keyboardHeight",
                    151,
                    "_FeedBackActivity.kt"
                )
                val fl = (binding.contentLayout.layoutParams as? FrameLayout.LayoutParams)!!
                // Resets the margin to 0 whatever height is reported, restoring the full-height
                // layout.
                fl.bottomMargin = 0
                binding.contentLayout.layoutParams = fl
            }
        }
}
