/*
 * A fixed-height header row for a dynamic detail page that shows the poster's avatar, name,
 * relative post time and a follow button. The layout is inflated in init, but it stays blank until
 * bindUgcDetail fills the views and sets the click handlers. bindUgcDetail also stores the detail
 * so that onFriendShipChanged can match later follow events against the poster's uid. Registration
 * with AppLogger happens on attach and is undone on detach, which ties event delivery to the
 * view's window lifecycle.
 */
package com.talmero.pcgo.dynamic.detail.view

import app.user.ctrl.UserService2
import app.config3.AppLogger
import click.setClickListener800
import org.greenrobot.eventbus.Subscribe
import friendship.FriendShipType
import friendevent.OperateListener
import log.Logger
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import app.im4.ImPageType as FriendSource
import app.im4.GroupService
import app.dynamic.compose.SolraFenUtil
import app.user.model.SourceType
import app.user.model.UserNameViewData

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.talmero.pcgo.dynamic.databinding.DynamicDetailUserInfoViewBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

import org.greenrobot.eventbus.ThreadMode

import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class DynamicDetailTopUserView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding: DynamicDetailUserInfoViewBinding

    /**
     * Holds the detail from the last bindUgcDetail call. While it is null, the uid comparison in
     * onFriendShipChanged cannot match.
     */
    private var ugcDetail: WebExt.UgcDetail? = null

    init {
        // Passing this as the parent inflates the binding's layout straight into this
        // ConstraintLayout.
        val inflatedBinding = DynamicDetailUserInfoViewBinding.inflate(LayoutInflater.from(context), this)
        binding = inflatedBinding

        // 35dp high, full width
        val dp35 = BaseApp.gContext.resources.displayMetrics.density * 35 + 0.5f
        // At density 3: 3 * 35 + 0.5 = 105.5, and toInt gives 105 px; the 0.5
        // rounds to nearest.
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp35.toInt())
        setLayoutParams(layoutParams)
    }

    /**
     * Registering here and unregistering in onDetachedFromWindow keeps the subscription tied to
     * the time the view is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendShipChanged(event: OperateListener.FriendShipChangeEvent) {
        // Only a FOLLOW of this view's user hides the button.
        if (event.getType() == FriendShipType.FOLLOW && event.getFriendId() == ugcDetail?.commonModule?.uid) {
            binding.followView.visibility = GONE
        }
    }

    /**
     * Returns this on every path so calls can be chained. A null formType falls back to
     * FROM_FOLLOW_PAGE_TEM. If ugcDetail or its commonModule is null, the views keep their old
     * content, but the ugcDetail field is still overwritten.
     */
    fun bindUgcDetail(
        ugcDetail: WebExt.UgcDetail?,
        formType: SourceType? = SourceType.FROM_FOLLOW_PAGE_TEM,
    ): DynamicDetailTopUserView {
        this.ugcDetail = ugcDetail
        if (ugcDetail != null) {
            val commonModule = ugcDetail.commonModule
            if (commonModule != null) {
                // A missing icon is passed as an empty string.
                binding.avatarView.setImageUrl(commonModule.icon ?: "")
                binding.userNameView.setData(
                    UserNameViewData(
                        userName = commonModule.userName,
                        userId = commonModule.uid,
                        stampInfo = commonModule.stamp,
                        fromType = formType ?: SourceType.FROM_FOLLOW_PAGE_TEM,
                        userVerify = commonModule.userVerify.toList(),
                    ),
                )
                binding.timeView.text = SolraFenUtil.formatRelativeTime(commonModule.createdAt)
                binding.avatarView.setClickListener800 {
                    // When dynamicOwnerId is 0, no profile page opens. When uniqueTag is null, the
                    // comparison is false, so navigation happens. The click is reported in both
                    // cases.
                    if (ugcDetail.uniqueTag?.dynamicOwnerId == 0L) {
                    } else {
                        ARouter.getInstance().build("/user/userinfo/UserInfoActivity")
                            .withLong("key_user_id", commonModule.uid).navigation()
                    }
                    ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_explore_follow_avatar_click")
                }
                // Hide the follow button for followed users and for the current user
                binding.followView.visibility =
                    if (commonModule.isFollow || commonModule.uid == ServiceManager.getService(
                            UserService2::class.java,
                        ).userSession.userInfo.userId
                    ) {
                        GONE
                    } else {
                        VISIBLE
                    }
                // The button does not hide itself on tap. It is hidden when onFriendShipChanged
                // receives a FOLLOW event for this uid.
                binding.followView.setClickListener800 {
                    ServiceManager.getService(GroupService::class.java).getFriendShipCtrl().changeFriendShip(
                        commonModule.uid, 1, FriendSource.DYNAMIC_DETAIL_PAGE.pageName,
                    )
                }
                return this
            }
        }
        // Reached only when ugcDetail or its commonModule is null.
        Logger.e("DynamicDetailTopUserView", "DynamicDetailTopUserView data=null", 95, "_DynamicDetailTopUserView.kt")
        return this
    }
}
