/*
 * Lays out a horizontal row of overlapping say-hi user avatars, each in its own FrameLayout with
 * an optional country flag centred over the avatar's lower edge. setData clears the row and
 * rebuilds it from the given list. addUserAvatars tucks each later avatar under the previous one
 * by using a negative start margin and a falling z value, so the first user is drawn on top.
 */
package com.talmero.pcgo.im.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.im.api.bean.ChatSayHiUserBean
import app.image.ImageLoader
import java.util.ArrayList
import display.DensityUtil

class ChatSayHiUserView(
    context: Context, attributeSet: AttributeSet?, defStyle: Int
) : LinearLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private val avatarSize = DensityUtil.dp2px(context, 55f)

    /**
     * This value is negative, so every avatar after the first overlaps the one before it by 7dp.
     */
    private val itemMarginStart = -DensityUtil.dp2px(context, 7f)

    private val countryIconWidth = DensityUtil.dp2px(context, 20f)

    private val countryIconInset = DensityUtil.dp2px(context, 13f)

    /**
     * Puts the flag's top edge half the inset above the avatar's bottom. For example, if dp2px
     * gives 110 for the avatar and 26 for the inset, the margin is 110 - 13 = 97 pixels.
     */
    private val countryIconTopMargin = avatarSize - countryIconInset / 2

    init {
        orientation = HORIZONTAL
    }

    private fun addUserAvatars(userList: List<ChatSayHiUserBean>) {
        val mZIndexBase = userList.size
        for (i in userList.indices) {
            if (userList[i] == null) continue

            FrameLayout(context).let { frameLayout ->
                val avatarView = AvatarView(context).apply {
                    setImageUrl(userList[i].userIcon)
                }

                frameLayout.addView(avatarView, FrameLayout.LayoutParams(avatarSize, avatarSize))
                if (userList[i].countryIcon.isNotEmpty()) {
                    val countryIconView = ImageView(context)
                    countryIconView.adjustViewBounds = true
                    ImageLoader.loadWithDefaultDrawable(context, userList[i].countryIcon, countryIconView)
                    frameLayout.addView(countryIconView, FrameLayout.LayoutParams(countryIconWidth, LayoutParams.WRAP_CONTENT).apply {
                        topMargin = countryIconTopMargin
                        gravity = Gravity.CENTER_HORIZONTAL
                    })
                }
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                }

                addView(frameLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                if (i != 0) {
                    (frameLayout.layoutParams as LayoutParams).marginStart = itemMarginStart
                }
                // z counts down from the list size. With three users the frames get 3, 2 and 1, so
                // earlier avatars draw over later ones.
                frameLayout.z = (mZIndexBase - i).toFloat()
            }
        }
    }

    fun setData(
        userList: ArrayList<ChatSayHiUserBean>?,
    ) {
        // Clearing first means a null or empty list leaves the row empty instead of still showing
        // the previous users.
        removeAllViews()

        userList?.ifEmpty { null }?.let { list ->
            addUserAvatars(userList)
        }
    }

}
