/*
 * Shows the VIP badge image beside a user name, built on ImageViewWidget. Its height follows the
 * source type. bindData picks an icon or background resource by source type, then sets visibility.
 * Home and profile sources show any non-zero resource; chat, follow and mic-rank sources also need
 * a VIP level. Other sources leave visibility unchanged.
 */
package app.usernameview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import app.user.model.SourceType
import app.user.model.UserNameViewData
import display.DensityUtil
import app.vip.VipHelper
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Common.VipShowInfo

class VipViewProvider : ImageViewWidget() {

    /**
     * 15dp on the home VIP card, 20dp in IM chat, 16dp in room chat and welcome; every other
     * source wraps content, so the image's own size decides.
     */
    private fun applyHeight(layoutParams: MarginLayoutParams, type: SourceType?) {
        when (type) {
            SourceType.FROM_HOME_VIP_INFO ->
                layoutParams.height =
                    (15 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            SourceType.FROM_IM_CHAT_ME, SourceType.FROM_IM_CHAT_OTHER ->
                layoutParams.height =
                    (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            SourceType.FROM_ROOM_CHAT, SourceType.FROM_ROOM_CHAT_WELCOME ->
                layoutParams.height =
                    (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            else ->
                layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
        }

    }

    override fun createView(nameData: UserNameViewData?, context: Context): View? =
        createImageView(nameData, context)

    /**
     * The cast requires the base params to be MarginLayoutParams; the source type comes from the
     * inherited userNameViewData.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams =
        (super.createLayoutParams() as MarginLayoutParams).apply {
            applyHeight(this, userNameViewData?.fromType)
            marginStart = DensityUtil.dp2px(BaseApp.getContext(), 3f)

        }

    override fun bindData(nameData: UserNameViewData?) {
        super.bindData(nameData)
        val vipInfo = nameData?.vipInfo
        val hasVip = VipHelper.hasVipLevel(vipInfo)
        // 0 means no resource and hides the view in both branches below.
        val resId = pickResId(nameData?.fromType, vipInfo)


        getView()?.let {
            // Switches on the inherited userNameViewData's type, while resId above used the
            // nameData argument; types outside both lists leave visibility as it was.
            when (userNameViewData?.fromType) {
                SourceType.FROM_ME, SourceType.FROM_HOME_DRAWER, SourceType.FROM_DIALOG_QUEUE, SourceType.FROM_HOME_VIP_INFO -> {
                    if (resId != 0) {
                        it.visibility = View.VISIBLE
                        it.setImageResource(resId)
                    } else {
                        it.visibility = View.GONE
                    }
                }
                SourceType.FROM_IM_CHAT_OTHER, SourceType.FROM_IM_CHAT_ME, SourceType.FROM_ROOM_CHAT, SourceType.FROM_ROOM_CHAT_WELCOME, SourceType.FROM_FOLLOW, SourceType.FROM_ROOM_MIC_RANK -> {
                    if (hasVip && resId != 0) {
                        it.visibility = View.VISIBLE
                        it.setImageResource(resId)
                    } else {
                        it.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    override fun createImageView(userNameViewData: UserNameViewData?, context: Context): ImageView? =
        (super.createImageView(userNameViewData, context))?.apply {
            // Keeps the image's aspect ratio within the fixed heights set for chat and home rows.
            this.adjustViewBounds = true
        }

    /**
     * IM and room chat rows get getVipIconRes, every other type getVipBgRes; both receive the same
     * vipInfo, which may be null.
     */
    fun pickResId(type: SourceType?, vipInfo: VipShowInfo?): Int{
        return when(type) {
            SourceType.FROM_IM_CHAT_ME, SourceType.FROM_IM_CHAT_OTHER, SourceType.FROM_ROOM_CHAT, SourceType.FROM_ROOM_CHAT_WELCOME ->
                VipHelper.getVipIconRes(vipInfo)
            else ->
                VipHelper.getVipBgRes(vipInfo)
        }
    }
}
