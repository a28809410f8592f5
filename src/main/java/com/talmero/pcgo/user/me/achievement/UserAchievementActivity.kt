/*
 * Shows the signed-in user's achievements in a grid. onCreate inflates the binding, styles the
 * status bar, sets up a three-column RecyclerView and the back button, subscribes to the view
 * model's achievement list and then asks it to fetch. Finally it reports a page-entry event tagged
 * with new-user and paying-user flags. Each list the view model posts fills the adapter and the
 * "finished/total" counter, and tapping a cell opens the receive dialog for that achievement. The
 * binding is assigned at the top of onCreate because every helper called after it dereferences it
 * with !!.
 */
package com.talmero.pcgo.user.me.achievement

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.ui.getOwnActivityViewModel
import app.user.ctrl.UserService2 as UserService
import display.DensityUtil
import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import click.setClickListener800
import com.talmero.pcgo.common.view.recyclerview.RecyclerViewDivider
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserActivityAchievementBinding
import com.talmero.pcgo.user.me.achievement.widget.UserAchievementReceiveDialogFragment
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.SupportActivity

class UserAchievementActivity : SupportActivity() {
    companion object {
        const val TAG = "UserAchievementActivity"
        const val SPAN_COUNT = 3
    }

    /**
     * Created on first access, which is the observeAchievements call in onCreate.
     */
    private val viewModel by lazy { getOwnActivityViewModel(UserAchievementViewModel::class.java) }

    /**
     * Passing true for displayStatus lets cells with status 1 show the finished marker, and the
     * lambda opens the receive dialog for the tapped item.
     */
    private val adapter by lazy {
        UserAchievementAdapter(this, true) { achievement ->
            Logger.debug(
                TAG,
                "click Achievement item, $achievement"
            )
            UserAchievementReceiveDialogFragment.show(this, achievement)
        }
    }

    /**
     * Stays null until onCreate inflates it, so any helper that runs earlier would throw on its !!
     * dereference.
     */
    private var binding: UserActivityAchievementBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityAchievementBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        StatusBarUtils.setStatusBarStyle(
            this,
            false,
            true,
            ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.common_page_background)),
        )

        setView()
        setListener()
        // The observer is registered before the fetch is launched, and the result comes back
        // through postValue into this observer.
        observeAchievements()
        viewModel.refreshAchievementList()

        // The flags are read from the user session and sent as strings, for example
        // "true"/"false", with the page-entry event.
        val isNewUser = ServiceManager.getService(UserService::class.java).userSession.loginInfo.isNewUser
        val isPayUser = ServiceManager.getService(UserService::class.java).userSession.userInfo.payUser
        val reportParams = ReportParams("dy_user_achievement_page")
        reportParams.putParam("isNewUser", "$isNewUser")
        reportParams.putParam("isPayUser", "$isPayUser")
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    private fun observeAchievements() {
        viewModel.achievementsLiveData.observe(this) {
            // finishCount is null only when the posted list itself is null, so an empty array
            // still shows "0/0" and does not log the error. Statuses 1 and 2 both count as
            // finished: with statuses [0,1,2,0,1] the count is 3, the size is 5 and the text reads
            // "3/5".
            val finishCount = it?.run {
                val count = this.count { achievement -> achievement.status == 1 || achievement.status == 2 }
                Logger.info(TAG, "achievementGroups finishCount:${count}, total:${size}")
                binding!!.countText.text = "$count/$size"
                adapter.setData(it.toList())
            }
            if (finishCount == null) {
                Logger.error(TAG, "achievementGroups is empty")
            }
        }
    }

    private fun setListener() {
        binding!!.titleBar.imgBack.setClickListener800 {
            finish()
        }
    }

    private fun setView() {
        binding!!.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_achievement_title)
        // The divider is 30dp wide and drawn in the page background colour, so it shows as spacing
        // between cells.
        binding!!.recyclerView.addItemDecoration(RecyclerViewDivider.createSimple(this, ResourceUtil.getColor(
            com.talmero.pcgo.modules_api.R.color.common_page_background), DensityUtil.dp2px(this, 30f)))
        binding!!.recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding!!.recyclerView.adapter = adapter
    }
}
