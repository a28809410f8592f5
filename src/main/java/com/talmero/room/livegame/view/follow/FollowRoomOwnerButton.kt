/*
 * Shows a follow button for the room owner in a game room, driven by FollowRoomOwnerPresenter
 * through the FollowRoomOwnerView callbacks. Styling is read from XML attributes in init and
 * applied to the inner button in initData, which also hides the whole view when
 * presenter.isSelfRoom() is true. A click always asks the presenter to follow, and the presenter
 * reports back through updateFollowState; unfollowing goes through a confirmation dialog whose
 * confirm action calls unfollowRoomOwner.
 */
package com.talmero.room.livegame.view.follow

import follow.FollowRoomOwnerPresenter
import follow.FollowRoomOwnerView
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomViewFollowButtonBinding
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import room.RoomService2

/**
 * 用于游戏房中用户关注房主的关注按钮
 */
class FollowRoomOwnerButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : MVPBaseFrameLayout<FollowRoomOwnerView, FollowRoomOwnerPresenter>(
    context,
    attrs,
    defStyleAttr
), FollowRoomOwnerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated with attachToRoot true, so the layout becomes this frame's child; it is declared
     * before init, so it already exists when the init block runs.
     */
    private val binding = RoomViewFollowButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var backgroundRes = 0
    var textColorRes = 0
    var textSize = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoomFollowButton)
        backgroundRes = a.getResourceId(R.styleable.RoomFollowButton_followBackground, 0)
        textColorRes = a.getResourceId(R.styleable.RoomFollowButton_followTextColor, 0)
        // getDimension returns pixels, and the 14f fallback is also treated as pixels because
        // initData applies it with COMPLEX_UNIT_PX, so an unset attribute gives 14 px, not 14 sp.
        textSize = a.getDimension(R.styleable.RoomFollowButton_followTextSize, 14f)

        a.recycle()
    }

    override fun updateFollowState(isFollow: Boolean) {
        // A followed owner hides the button entirely; the checked state is the inverse of
        // isFollow, so checked means not yet followed.
        visibility = if (isFollow) View.GONE else View.VISIBLE
        binding.followButton.isChecked = !isFollow
        binding.followButton.text = if (isFollow) {
            context.getString(R.string.room_followed)
        } else {
            context.getString(R.string.room_follow)
        }
    }

    override fun showUnfollowDialog() {
        // The owner name comes from the current room session at the moment the dialog is built.
        val roomOwnerName = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomOwnerInfo().getName()
        val content = context.getString(R.string.room_alert_unfollow_content, roomOwnerName)
        NormalAlertDialogFragment.Builder()
            .title(context.getString(R.string.room_alert_unfollow_title))
            .content(highlightName(content, roomOwnerName))
            .confirmText(context.getString(R.string.room_alert_unfollow_confirm))
            .cancelText(context.getString(R.string.room_alert_unfollow_cancel))
            .onConfirm {
                presenter.unfollowRoomOwner()
            }.show(activity)
    }

    override fun initViews() {

    }

    override fun initListeners() {
        binding.followButton.setOnClickListener {
            presenter.followRoomOwner()
        }
    }

    override fun initData() {
        binding.followButton.setBackgroundResource(backgroundRes)
        binding.followButton.setTextColor(resources.getColorStateList(textColorRes))
        binding.followButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Visibility here is only the starting value; a later updateFollowState call sets it again
        // from the follow state.
        visibility = if (presenter.isSelfRoom()) View.GONE else View.VISIBLE
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun createPresenter(): FollowRoomOwnerPresenter {
        return FollowRoomOwnerPresenter()
    }

    // 如果有用户名则设置下用户名文字的颜色
    private fun highlightName(text: String, name: String?): CharSequence {
        // Returns the text unchanged when the name is null, empty or not found, so a missing name
        // never colors anything.
        if (name.isNullOrEmpty() || text.contains(name).not()) return text

        // Only the first occurrence is colored: for "Unfollow Alice?" and "Alice", start is 9 and
        // the span covers 9 up to 14.
        val start = text.indexOf(name)
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.highlight_text)),
            start,
            start + name.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
