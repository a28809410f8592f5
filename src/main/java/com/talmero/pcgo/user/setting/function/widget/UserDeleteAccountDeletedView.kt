/*
 * Shows the final account-deleted screen: it fetches the shared delete-account view model for this
 * view, shows how many days remain until the view model's finish timestamp, and forwards taps on
 * the finish button to the view model. The timestamp comes from a LiveData observed against the
 * hosting fragment activity, and each emission rewrites both the title and the body. The observer
 * is registered through a holder that is cleared on detach, and the view-model reference is
 * dropped at the same time.
 */
package com.talmero.pcgo.user.setting.function.widget

import timeutil.DateFormatUtil
import log.Logger
import app.util2.ActivityUtil2
import app.util2.LiveDataUtils
import app.util2.LiveDataDisposer as ObserverHolder
import app.util2.ResourceUtil
import click.ClickSupport
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.ViewModelUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserViewDeleteAccountDeletedBinding
import com.talmero.pcgo.user.setting.function.UserDeleteAccountViewModel
import com.dalvenix.core.app.BaseApp
import kotlin.math.max

@StabilityInferred(parameters = 0)
class UserDeleteAccountDeletedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Inflating with this as the parent puts the layout's views directly inside this LinearLayout.
     */
    private val binding = UserViewDeleteAccountDeletedBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Keeps the finish-timestamp observer so that onDetachedFromWindow can release it.
     */
    private val observerHolder = ObserverHolder()
    private var viewModel: UserDeleteAccountViewModel? = null

    /**
     * The view model must be fetched before observeFinishTimestamp, which reads it only once. The
     * click lambda reads it again at each tap.
     */
    init {
        Logger.info("UserDeleteAccountDeletedView", "init", 39, "_UserDeleteAccountDeletedView.kt")
        viewModel = ViewModelUtils.getViewViewModel(this, UserDeleteAccountViewModel::class.java)
        applyPadding()
        bindDeleteClick()
        observeFinishTimestamp()
    }

    private fun bindDeleteClick() {
        ClickSupport.setClickListener800(binding.tvFinish) {
            viewModel?.finishDelete()
        }
    }

    private fun observeFinishTimestamp() {
        // If the view model or its LiveData is null, no observer is registered and both texts keep
        // their layout defaults.
        viewModel?.finishTimestamp()?.let { liveData ->
            LiveDataUtils.observe(liveData, ActivityUtil2.getFragmentActivity(this), observerHolder) { finishSeconds ->
                val finishMillis = finishSeconds * 1000
                // The timestamp arrives in seconds and is scaled to milliseconds. Example: a
                // finish time 1,000 s after now gives a delta of about 1,000,000 ms.
                val delta = finishMillis - System.currentTimeMillis()
                // The delta is clamped so that a finish time in the past counts as zero. Example:
                // a finish time 5 s ago gives -5000, which becomes 0.
                val deltaMillis = max(delta, 0L)
                val days = DateFormatUtil.toDays(deltaMillis)
                Logger.info(
                    "UserDeleteAccountDeletedView",
                    "finishTimestamp.observe deltaMillis:$deltaMillis, days:$days",
                    64,
                    "_UserDeleteAccountDeletedView.kt"
                )
                // The day count fills the string resource's format argument, and the result is
                // parsed as HTML so that markup in the resource is rendered.
                binding.tvDeletedTitle.text = Html.fromHtml(
                    ResourceUtil.getString(R.string.user_delete_account_deleted_title, days.toString())
                )
                binding.tvDeletedContent.text = Html.fromHtml(
                    ResourceUtil.getString(R.string.user_delete_account_deleted_content, days.toString())
                )
            }
        }
    }

    private fun applyPadding() {
        orientation = VERTICAL
        // 16dp converted to pixels, rounded
        val padding = (BaseApp.gContext.resources.displayMetrics.density * 16f + 0.5f).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun onDetachedFromWindow() {
        // Once this is cleared, finish taps no longer reach the view model.
        viewModel = null
        // The observer is released before super so that later emissions don't write into a
        // detached view.
        observerHolder.clear()
        super.onDetachedFromWindow()
    }

    companion object
}
