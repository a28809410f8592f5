/*
 * Builds the signal badge beside a user name: an icon with an optional stroked level label.
 * createView inflates it only when stampInfo is present and stores the source type;
 * createLayoutParams restyles the label and returns params sized from that type; bindData sets the
 * icon, label and visibility. It uses levelSmallIcon and image and sets no click listener.
 */
package app.usernameview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.loadImageWithAlpha
import app.user.model.SourceType
import app.user.model.UserNameViewData
import display.DensityUtil
import app.util2.LayoutDirectionUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonUserWidgetSignalBinding
import com.talmero.pcgo.common.view.CommonStrokeTextView
import com.dalvenix.core.app.BaseApp

class SignalViewProvider : NameDecorator {

    /**
     * Source type from the latest createView or bindData call, used for heights and text sizes.
     */
    private var nameType: SourceType? = null

    /**
     * Null until createView inflates; applyTextStyle and bindData do no view work without it.
     */
    private var rootView: View? = null

    /**
     * In RTL the label is anchored to the icon's start with 8dp; in LTR it is anchored to the
     * icon's end with 8dp. The source-type branch then sets 7sp text and a 5dp end margin for room
     * rows, or 9sp and 6dp for others, replacing the LTR 8dp.
     */
    private fun applyTextStyle(type: SourceType?) {
        rootView?.let {
            val textView = it.findViewById<TextView>(R.id.level_text)
            val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            if (LayoutDirectionUtils.isRtl()) {
                layoutParams.startToStart = R.id.stamp_icon
                layoutParams.marginStart = (8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                layoutParams.endToEnd = R.id.stamp_icon
                layoutParams.marginEnd = (8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
            when(type) {
                SourceType.FROM_ROOM_CHAT, SourceType.FROM_ROOM_ONLINE, SourceType.FROM_ROOM_CHAT_WELCOME -> {
                    textView.textSize = 7f
                    layoutParams.bottomMargin = (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    layoutParams.marginEnd = (5 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                }
                else -> {
                    textView.textSize = 9f
                    layoutParams.bottomMargin = (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    layoutParams.marginEnd = (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                }
            }
            textView.layoutParams = layoutParams
        }
    }

    override fun createView(nameData: UserNameViewData?, context: Context): View? {
        nameType = nameData?.fromType
        // The let yields Unit, so null is returned only when stampInfo is null.
        nameData?.stampInfo?.let {
            val binding = CommonUserWidgetSignalBinding.inflate(LayoutInflater.from(context))
            rootView = binding.root
            binding.root.scaleX = 1f
        } ?: return null
        return rootView
    }

    override fun getView(): View? = rootView

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // Called before the params are built so the label follows nameType; it does nothing if no
        // view was inflated.
        applyTextStyle(nameType)
        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        when(nameType) {
            SourceType.FROM_ROOM_CHAT, SourceType.FROM_ROOM_ONLINE, SourceType.FROM_ROOM_CHAT_WELCOME -> {
                layoutParams.height = (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
            else -> {
                layoutParams.height = (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
        layoutParams.marginStart = DensityUtil.dp2px(BaseApp.getContext(), 3f)
        return layoutParams
    }

    override fun bindData(nameData: UserNameViewData?) {
        nameType = nameData?.fromType
        val stamp = nameData?.stampInfo
        val view = rootView
        // GONE, so a row with no stamp keeps no space for the badge.
        if (stamp == null) {
            view?.visibility = View.GONE
            return
        }
        view?.let {
            it.visibility = View.VISIBLE

            if (stamp.stampType == 1L) {      //等级
                it.findViewById<View>(R.id.level_text).visibility =
                    View.VISIBLE
                // The third stroke argument stays a float, density + 0.5, e.g. 3.5 at density 3,
                // and is not truncated like the pixel sizes.
                it.findViewById<CommonStrokeTextView>(R.id.level_text).setStroke(
                    ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.level_text_stroke),
                    3f,
                    1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f
                )
                // e.g. stampLevel 7 shows "Lv.7".
                it.findViewById<TextView>(R.id.level_text).text =
                    "Lv.${stamp.stampLevel}"
                loadImageWithAlpha(
                    it.findViewById(R.id.stamp_icon),
                    stamp.levelSmallIcon,
                    true
                )
            } else {
                // Non-level stamps show image and hide the label.
                loadImageWithAlpha(
                    it.findViewById(R.id.stamp_icon),
                    stamp.image,
                    true
                )
                it.findViewById<View>(R.id.level_text).visibility = View.GONE
            }
        }
    }
}
