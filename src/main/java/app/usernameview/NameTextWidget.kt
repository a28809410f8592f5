/*
 * Shows the user's name in a single ellipsized line. Its size is chosen once, at creation, from
 * the data's source type. bindData hides the view on an empty name; otherwise it sets the text and
 * picks a color by source type, which a red-name VIP overrides with the VIP default color.
 */
package app.usernameview

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.ResourceUtil
import app.vip.VipHelper
import com.talmero.pcgo.modules_api.R

class NameTextWidget : TextViewWidget() {
    override fun createView(userNameViewData: UserNameViewData?,context: Context): View? {
        return createTextView(userNameViewData,context)
    }

    override fun bindData(userNameViewData: UserNameViewData?) {
        super.bindData(userNameViewData)
        val textView = getView() ?: return
        // A null data object or null name becomes empty, which hides the view and leaves the color
        // untouched.
        val userName = userNameViewData?.userName ?: ""
        if(userName.isEmpty()){
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = userName
        // True only when a VIP level exists and isRedName is exactly true; a null VIP info gives
        // false.
        val vipShowInfo =userNameViewData?.let { userNameViewData ->
            VipHelper.hasVipLevel(userNameViewData.vipInfo) && userNameViewData.vipInfo?.isRedName == true
        } ?:  false
        // -1 means no color change, so types with no branch here, a null fromType or
        // FROM_DYNAMIC_DETAIL for example, keep the TextView's current color.
        var colorId = -1
        // Each branch sets a base color and then lets a red-name VIP override it. For example,
        // FROM_ROOM_ONLINE gives R.color.X, or the VIP default color when vipShowInfo is true.
        when (userNameViewData?.fromType) {
            SourceType.FROM_ROOM_CHAT,
            SourceType.FROM_SEARCH, SourceType.FROM_FOLLOW -> {
                colorId = R.color.Z
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }

            SourceType.FROM_ROOM_ONLINE-> {
                colorId = R.color.X
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }

            SourceType.FROM_ROOM_CHAT_WELCOME, SourceType.FROM_FOLLOW_PAGE_TEM,SourceType.FROM_ME,SourceType.FROM_HOME_DRAWER,SourceType.FROM_DIALOG_QUEUE,SourceType.FROM_HOME_VIP_INFO-> {
                colorId = R.color.L
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }
            SourceType.FROM_FOLLOW_PAGE_INFO_ITEM->{
                colorId = R.color.p
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }
            SourceType.FROM_FOLLOW_PAGE_OFFICIAL_ITEM->{
                colorId = R.color.h
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }
            SourceType.FROM_IM_CHAT_ME->{
                colorId = R.color.z
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }
            SourceType.FROM_IM_CHAT_OTHER -> {
                colorId = R.color.z
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }
            // This is the only branch with no VIP override, so the user card always uses
            // R.color.L.
            SourceType.FROM_USER_CARD_DIALOG->{
                colorId = R.color.L
            }
            SourceType.FROM_ROOM_MIC_RANK -> {
                colorId = R.color.n
                if (vipShowInfo) {
                    colorId = VipHelper.getDefaultColorRes()
                }
            }
            else -> {}
        }
        if (colorId != -1){
            textView.setTextColor(ResourceUtil.getColor2(colorId))
        }
    }

    override fun createTextView(userNameViewData: UserNameViewData?,context: Context): TextView? {
        val textView = super.createTextView(userNameViewData,context) ?: return null
        textView.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            id = R.id.b
        }
        // The size depends on the fromType given at creation; binding later data with another
        // fromType does not resize the text.
        applyTextSize(textView, userNameViewData?.fromType)
        return textView
    }

    /**
     * Sizes are in dp, from 12 for chat lists up to 18 for the user card; any other type, or null,
     * keeps the TextView's default size.
     */
    fun applyTextSize(nameText: TextView, type: SourceType?) {
        when (type) {
            SourceType.FROM_IM_CHAT_OTHER,
            SourceType.FROM_IM_CHAT_ME,
            SourceType.FROM_ROOM_CHAT_WELCOME,
            SourceType.FROM_ROOM_CHAT,
            SourceType.FROM_ROOM_ONLINE -> {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }

            SourceType.FROM_SEARCH,
            SourceType.FROM_FOLLOW-> {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }


            SourceType.FROM_DYNAMIC_DETAIL-> {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }

            SourceType.FROM_FOLLOW_PAGE_TEM,
            SourceType.FROM_ME,
            SourceType.FROM_HOME_DRAWER,
            SourceType.FROM_DIALOG_QUEUE,
            SourceType.FROM_FOLLOW_PAGE_INFO_ITEM,
            SourceType.FROM_FOLLOW_PAGE_OFFICIAL_ITEM-> {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }

            SourceType.FROM_HOME_VIP_INFO -> {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }

            SourceType.FROM_ROOM_MIC_RANK -> {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }

            SourceType.FROM_USER_CARD_DIALOG->{
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            }
            else -> {
            }
        }
    }
}
