/*
 * Shows one user's stamps on a profile card: the stamp marked as worn (status 1), a level badge
 * for type-1 stamps, a more button and a mall link. Callers pass the list and the owner id to
 * setData. It decides whether the viewer is the owner, picks the worn stamp, and sets child views
 * through updateVisibility and bindStamp. It also stores the list that the more button checks
 * before opening the dress page. Tapping the stamp opens its describe dialog, and the view
 * registers with AppLogger only while attached to a window.
 */
package com.talmero.pcgo.user.me

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import click.setClickListener800
import com.talmero.pcgo.common.ui.usernameview.dialog.UserStampDescribeDialog
import com.talmero.pcgo.modules_api.R
import com.talmero.pcgo.user.databinding.UserMeViewDisplayStampBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import event.StampChangedEvent
import app.image.loadImageWithAlpha
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.account.AccountReporter
import com.alibaba.android.arouter.launcher.ARouter
import app.user.model.SourceType
import app.user.ctrl.UserService2 as UserService
import app.util2.LayoutDirectionUtils
import app.util2.ResourceUtil
import pelbevio.nano.Common

class MyStampView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    companion object {
        const val TAG = "MyStampView"
    }

    val binding = UserMeViewDisplayStampBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Owner id from the last setData; the stamp tap reads null as 0 when comparing it with the
     * logged-in user.
     */
    private var userId: Long? = 0
    private var stampList: Array<Common.StampInfo>? = null

    /**
     * True only when setData got a non-null id equal to the logged-in user's id; updateVisibility
     * reads it, so it must be set before that call.
     */
    private var isSelf: Boolean = false

    /**
     * Worn stamp from the last setData, or null; it goes to the describe dialog on tap and, for
     * other users, decides whether the whole view shows.
     */
    private var currentStamp: Common.StampInfo? = null

    private var onClickListener: OnStampClickListener? = null

    interface OnStampClickListener {
        fun onClick()
    }

    init {
        // The level text is pinned to the icon's start edge in right-to-left layouts and to its
        // end edge otherwise, which puts it on the icon's right side either way.
        val lp = binding.tvStampLevel.layoutParams as LayoutParams
        if (LayoutDirectionUtils.isRtl()) {
            lp.startToStart = binding.ivStamp.id
        } else {
            lp.endToEnd = binding.ivStamp.id
        }
        binding.tvStampLevel.layoutParams = lp
        binding.ivStampMore.setClickListener800 {
            // run yields Unit, so the warning after ?: is logged only when no list has been
            // stored.
            stampList?.run {
                Logger.info(TAG, "click ivStampMore", 67, "_MyStampView.kt")
                // 跳转勋章展示框页面
                onClickListener?.onClick()
                ARouter.getInstance().build("/user/dress/UserPersonalDressActivity")
                    .withString("page", "badge").navigation()
                Unit
            } ?: Logger.warn(TAG, "click ivStampMore error, cause mStampList == null", 75, "_MyStampView.kt")
        }

        binding.ivStamp.setClickListener800 {
            UserStampDescribeDialog.show(
                currentStamp,
                SourceType.FROM_USER_CARD_DIALOG,
                (userId ?: 0L) == (ServiceManager.getService(UserService::class.java).userSession.userInfo
                    .userId)
            )
        }

        binding.tvGoMall.setClickListener800 {
            AccountReporter.reportBadgeClick("user_card")
            ARouter.getInstance()
                .build("/home/mall/HomeMallMoreActivity")
                .withInt("function_show", 1)
                .navigation()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        AppLogger.unregisterSafely(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStampChanged(event: StampChangedEvent) {
        throw NullPointerException()
    }

    fun setOnClickListener(listener: OnStampClickListener?) {
        onClickListener = listener
    }

    fun setData(stampList: Array<Common.StampInfo>?, userId: Long?) {
        val realUserId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        isSelf = userId != null && userId == realUserId
        this.userId = userId
        currentStamp = null
        Logger.info(TAG, "setData count:${stampList?.size}", 122, "_MyStampView.kt")
        // Visibility is set before the empty check below. An empty or null list therefore still
        // hides the icon and more button, and shows the mall link only to the owner.
        this@MyStampView.updateVisibility(!stampList.isNullOrEmpty())
        stampList?.apply {
            // This return leaves setData itself, because apply's lambda is inlined.
            if (this.isEmpty()) return
            var listToShow = this
            // Only the first stamp with status 1 counts as worn; any later ones are ignored.
            val wear =
                this.firstOrNull { image -> image.status == 1 }
            wear?.apply {
                binding.ivStamp.isVisible = true
                bindStamp(this, binding)
                currentStamp = this
            } ?: run {
                binding.ivStamp.isVisible = false
            }
            if (isSelf) {
                binding.ivStampMore.isVisible = true
            } else {
                binding.ivStampMore.isVisible = false
                this@MyStampView.isVisible = currentStamp != null
                // Example: statuses [0, 1, 0] for another user give a visible worn stamp and a
                // stored list of the two status-0 entries.
                listToShow = filter { t -> t.status != 1 }.toTypedArray()
            }
            this@MyStampView.stampList = listToShow
        }
    }

    /**
     * The owner with no stamps sees only the mall link, and another user with no stamps hides the
     * whole view. Showing stamps does not set the view back to VISIBLE here.
     */
    fun updateVisibility(showStamp: Boolean) {
        binding.ivStamp.isVisible = showStamp
        binding.ivStampMore.isVisible = showStamp
        binding.tvGoMall.isVisible = !showStamp && isSelf
        if (!showStamp && !isSelf) {
            visibility = GONE
        }
    }

    fun bindStamp(stampInfo: Common.StampInfo, binding: UserMeViewDisplayStampBinding) {
        // Type 1 shows the level icon with the text badge; every other type shows the plain icon
        // and hides the badge.
        when (stampInfo.stampType) {
            1L -> {
                binding.tvStampLevel.isVisible = true
                // The last argument is 2.3dp in pixels plus 0.5, e.g. 7.4 at density 3.
                binding.tvStampLevel.setRoundBackground(
                    ResourceUtil.getColor(R.color.b),
                    6F,
                    BaseApp.gContext.resources.displayMetrics.density * 2.3f + 0.5f
                )
                binding.tvStampLevel.text = " Lv.${stampInfo.stampLevel} "
                binding.ivStamp.loadImageWithAlpha(stampInfo.levelIcon, true)
            }
            else -> {
                binding.ivStamp.loadImageWithAlpha(stampInfo.icon, true)
                binding.tvStampLevel.isVisible = false
            }
        }
    }
}
