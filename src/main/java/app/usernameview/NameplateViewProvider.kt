/*
 * Builds the stamp nameplate shown beside a user name: a badge with an icon and an optional level
 * label. createView inflates it only when the data has stampInfo and stores the source type.
 * createLayoutParams and updateTextLayout size the badge and label from that stored type, so they
 * must run after createView or bindData has set it. bindData fills or hides the badge and sets a
 * click that may open the stamp description dialog.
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
import app.user.ctrl.UserService2
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.usernameview.stamp.StampUtils
import display.DensityUtil
import app.util2.LayoutDirectionUtils
import click.ClickSupport
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonUserWidgetNameplateBinding
import com.talmero.pcgo.common.ui.usernameview.dialog.UserStampDescribeDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

class NameplateViewProvider : NameDecorator {

    /**
     * Source type from the latest createView or bindData call, read when choosing heights and text
     * sizes.
     */
    private var nameType: SourceType? = null

    /**
     * Stays null until createView sees stampInfo; every other method skips its view work while it
     * is null.
     */
    private var rootView: View? = null

    /**
     * Room chat, room online and welcome rows get 16dp, all other sources 18dp. dp * density + 0.5
     * truncated rounds to the nearest pixel: at density 2.625, 18dp gives 47.25 + 0.5 = 47.75, so
     * 47 px.
     */
    private fun applyHeight(layoutParams: MarginLayoutParams, type: SourceType?) {
        when (type) {
            SourceType.FROM_ROOM_CHAT,
            SourceType.FROM_ROOM_ONLINE,
            SourceType.FROM_ROOM_CHAT_WELCOME -> {
                layoutParams.height =
                    (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
            else -> {
                layoutParams.height =
                    (18 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }

        }
    }


    override fun createView(nameData: UserNameViewData?, context: Context): View? {
        nameType = nameData?.fromType
        // The let block yields Unit, not null, so the elvis return fires only when stampInfo is
        // null; then nothing is inflated and an earlier rootView is left as it was.
        nameData?.stampInfo?.let {
            val binding = CommonUserWidgetNameplateBinding.inflate(LayoutInflater.from(context))
            binding.root.scaleX = 1f
            rootView = binding.root
        } ?: return null
        return rootView
    }

    override fun getView(): View? = rootView

    override fun createLayoutParams(): ViewGroup.LayoutParams {

        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        applyHeight(layoutParams, nameType)
        // Restyles the label with the same nameType that set the height.
        updateTextLayout(nameType)
        layoutParams.marginStart = DensityUtil.dp2px(BaseApp.getContext(), 8f)
        return layoutParams
    }

    /**
     * In RTL the label is anchored to the icon's start with an 8dp start margin; in LTR it is
     * anchored to the icon's end with 8dp, but the branch below replaces marginEnd, so the final
     * LTR end margin is 5 or 6dp.
     */
    fun updateTextLayout(type: SourceType?) {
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

            when (type) {
                SourceType.FROM_ROOM_CHAT,
                SourceType.FROM_ROOM_ONLINE,
                SourceType.FROM_ROOM_CHAT_WELCOME -> {
                    // A bare float to setTextSize is in sp, so room rows get 7sp and all others
                    // 9sp.
                    textView.textSize = 7f
                    layoutParams.bottomMargin =
                        (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    layoutParams.marginEnd =
                        (5 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                }
                else -> {
                    textView.textSize = 9f
                    layoutParams.bottomMargin =
                        (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    layoutParams.marginEnd =
                        (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                }
            }
            textView.layoutParams = layoutParams

        }
    }


    override fun bindData(nameData: UserNameViewData?) {
        nameType = nameData?.fromType
        val stamp = nameData?.stampInfo
        val view = rootView
        // GONE, so a row without a stamp keeps no space for the badge.
        if (stamp == null) {
            view?.visibility = View.GONE
            return
        }
        view?.let {
            it.visibility = View.VISIBLE

            // The label reads "Lv." plus stampLevel, e.g. level 12 gives "Lv.12", over levelIcon;
            // other stamp types use icon and hide the label.
            if (stamp.stampType == 1L) {      //等级
                it.findViewById<TextView>(R.id.level_text).visibility =
                    View.VISIBLE
                it.findViewById<TextView>(R.id.level_text).text =
                    "Lv.${stamp.stampLevel}"
                loadImageWithAlpha(
                    it.findViewById(R.id.stamp_icon),
                    stamp.levelIcon,
                    true
                )
            } else {
                loadImageWithAlpha(
                    it.findViewById(R.id.stamp_icon),
                    stamp.icon,
                    true
                )
                it.findViewById<View>(R.id.level_text).visibility = View.GONE
            }
            // A new listener is set on each bind and captures this call's nameData. The dialog
            // opens only for data StampUtils reports as IM or room chat; its last argument is true
            // when userId, with null read as 0, equals the session user's id.
            ClickSupport.setClickListener800(it) {
                nameData?.let { data ->
                    if (StampUtils.instance.isImOrRoomChat(data)) {
                        UserStampDescribeDialog.show(
                            data.stampInfo,
                            data.fromType,
                            (data.userId ?: 0L) == ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
                        )
                    }
                }
            }
        }
    }
}
