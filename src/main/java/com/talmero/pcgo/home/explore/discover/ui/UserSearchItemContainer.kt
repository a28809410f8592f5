/*
 * Lists players from a search as a vertical stack of rows, inflating one row per player. Each
 * setUsers call rebuilds every row from scratch. It fills in the avatar, gender, name, country
 * flag and ID, and wires a tap that opens that player's user card and logs a click event. A null
 * or empty list hides the container instead.
 */
package com.talmero.pcgo.home.explore.discover.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.image.ImageLoader
import app.user.ctrl.UserService2 as UserService
import user.model.UserInfoCard
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.ViewUtil
import app.util2.reportEventWithMap
import pelbevio.nano.Common

class UserSearchItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setUsers(list: List<Common.Player>?) {
        // The container is set to gone rather than invisible, so an empty result takes no space.
        // The old rows stay attached but hidden until the next non-empty call.
        if (list.isNullOrEmpty()) {
            isGone = true
            return
        }
        isVisible = true

        // 清空容器中的视图，避免重复添加
        removeAllViews()


        list.forEachIndexed { index, user ->
            val view = ViewUtil.inflateView(context, R.layout.o0, this, false)
            val avatar = view.findViewById<AvatarView>(R.id.c)
            val genderView = view.findViewById<ImageView>(R.id.r2)
            val userName = view.findViewById<NameDecorateView>(R.id.z1)
            val nation = view.findViewById<ImageView>(R.id.G)
            val uid = view.findViewById<TextView>(R.id.A3)
            // Rows are a fixed 72dp high, rounded to pixels, so at density 3 that is 216 px. Each
            // row after the first gets a 16dp (48 px) gap above it.
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                BaseApp.gContext.resources.displayMetrics.density.times(72).plus(0.5f).toInt()
            )
            if (index > 0) {
                layoutParams.topMargin =
                    BaseApp.gContext.resources.displayMetrics.density.times(16).plus(0.5f).toInt()
            }
            view.layoutParams = layoutParams
            view.setBackgroundResource(R.drawable.v1)

            // -------- 更新数据 --------
            // 更新头像、性别、昵称、标签、国家、ID
            avatar.setImageUrl(user.icon)
            // Only sex equal to 2 picks the first drawable; every other value falls back to the
            // second.
            genderView.setImageResource(
                if (user.sex == 2) {
                    com.talmero.pcgo.common.R.drawable.I
                } else {
                    com.talmero.pcgo.common.R.drawable.k0
                }
            )
            userName.setData(
                UserNameViewData(
                    userName = user.nickname ?: "",
                    playerId = user.id2,
                    fromType = SourceType.FROM_SEARCH,
                    userVerify = user.userVerifies?.toList(),
                )
            )
            // Each row is freshly inflated, so hiding the flag here never carries into another
            // player's row. A null country counts as empty.
            if (user.country?.image.isNullOrEmpty()) {
                nation?.isVisible = false
            } else {
                ImageLoader.loadWithDefaultDrawable(context, user.country?.image ?: "", nation)
            }
            uid.text = "ID:${user.id2}"

            // 绑定点击事件
            view.setOnClickListener { onUserClick(user, it) }

            // -------- 更新完成 --------

            // 视图加入容器
            addView(view)
        }
    }


    private fun onUserClick(friend: Common.Player, view: View) {
        // The card is opened by id while the row displays id2, and the report sends the same id as
        // a string.
        val userInfoCard = UserInfoCard(friend.id, 14)
        ServiceManager.getService(UserService::class.java).userCardCtrl.showUserCard(userInfoCard)
        reportEventWithMap("home_search_item_click_user", mapOf("user_id" to friend.id.toString()))
    }

}
