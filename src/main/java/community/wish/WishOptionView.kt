/*
 * Shows one wish option as a row with its text and a button that is disabled and labelled as
 * selected when it matches the current answer. A click reports the community id and the chosen
 * text through ReportHub, then hands the new answer id to the callback.
 */
package community.wish

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonDialogGameWishItemBinding
import com.dalvenix.core.service.ServiceManager
import log.Logger
import pelbevio.nano.WebExt

class WishOptionView(
    context: Context,
    val communityId: Int,
    val option: WebExt.OptionList,
    val answer: Int,
    val function: (Int) -> Unit,
) : RelativeLayout(context) {

    companion object {}

    /**
     * Inflated straight into this layout, so the row's views are in place before the init block
     * fills them.
     */
    private var binding =
        CommonDialogGameWishItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        Logger.info(
            "CommonGameWishItemView",
            "init communityId:$communityId, answer:$answer, option:$option",
            39,
            "_CommonGameWishItemView.kt"
        )
        binding.optionContent.text = option.content
        // An answer of 0 means nothing is chosen yet, so no option can show as selected even if
        // its id is 0.
        val isAnswered = 0 != answer && answer == option.id
        binding.optionButton.isEnabled = !isAnswered
        binding.optionButton.text = if (isAnswered) {
            ResourceUtil.getString(R.string.common_wish_option_selected)
        } else {
            ResourceUtil.getString(R.string.common_wish_option_unselected)
        }
        ClickSupport.setClickListener800(binding.optionLayout) {
            // Clicking the chosen option again clears the answer (id 0)
            val id = if (isAnswered) 0 else option.id
            // The report sends a fixed cancel label instead of the option text when the click
            // clears the answer.
            val content = if (isAnswered) "Cancel wish" else option.content
            Logger.info(
                "CommonGameWishItemView",
                "click option, id:${option.id}, content:${option.content}",
                57,
                "_CommonGameWishItemView.kt"
            )
            ReportParams("community_wish_option").apply {
                this.put("community_id", communityId.toString())
                this.put("option", content)
            }.let {
                ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(it)
            }
            // The callback runs after the report and gets either the option id or 0.
            function.invoke(id)
        }
    }
}
