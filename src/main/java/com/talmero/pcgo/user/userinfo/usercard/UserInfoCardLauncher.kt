/*
 * Opens the user info card and its more-menu dialogs on the activity at the top of the app's
 * stack. showUserInfoCard builds the card, sends a report chosen by the bean's fromPage, shows the
 * card through DialogFragmentUtils and returns it. showMoreMenu checks that the top activity is a
 * live FragmentActivity, then picks the room menu or the plain menu by fromPage.
 */
package com.talmero.pcgo.user.userinfo.usercard

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.report.ReportHub
import app.report.ReportParams
import app.util2.DialogFragmentUtils
import com.talmero.pcgo.user.userinfo.usercard.more.UserInfoCardMoreMenuDialog
import com.talmero.pcgo.user.userinfo.usercard.more.UserInfoCardRoomMoreMenuDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import user.model.UserInfoCard

object UserInfoCardLauncher {

    fun showUserInfoCard(bean: UserInfoCard): DialogFragment {

        val dialog = UserInfoCardDialog.create(bean)

        // Only fromPage 1 and 9 send a report, each to its own event, and 9 adds the user id as
        // player_id; every other value shows the card without reporting.
        when (bean.fromPage) {
            1 -> ServiceManager.getService(
                ReportHub::class.java).report("dy_im_room_user_info")
            9 -> {
                ReportParams("show_user_card").also {
                    it.putParam("player_id", bean.userId.toString())
                    ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(it)
                }
            }
            else -> {}
        }

        // The card is shown on whatever activity is on top when this runs, with the arguments that
        // create put on the dialog.
        DialogFragmentUtils.showFragmentRouted("UserInfoCardDialog", BaseApp.gStack.getTopActivity(), dialog, dialog.arguments, true)
        return dialog
    }

    fun showMoreMenu(bean: UserInfoCard): DialogFragment? {
        val activity = BaseApp.gStack.getTopActivity()
        // Returns null and shows nothing when there is no top activity, or it is not a
        // FragmentActivity, or it is finishing or destroyed, so callers must handle a null result.
        if (activity==null || activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed) return null
        // fromPage 6 gets the room menu; any other value gets the plain menu.
        return if (bean.fromPage == 6) {
            showRoomMoreMenuDialog(activity, bean)
        } else {
            showMoreMenuDialog(activity, bean)
        }
    }

    /**
     * This public helper and showRoomMoreMenuDialog do no activity state check of their own, so a
     * direct caller must pass a live activity.
     */
    fun showMoreMenuDialog(activity: FragmentActivity, bean: UserInfoCard): DialogFragment {
        val dialog = UserInfoCardMoreMenuDialog.newInstance(bean)
        dialog.show(activity.supportFragmentManager, "UserInfoCardMoreMenuDialog")
        return dialog
    }

    fun showRoomMoreMenuDialog(activity: FragmentActivity, bean: UserInfoCard): DialogFragment {
        val dialog = UserInfoCardRoomMoreMenuDialog.newInstance(bean)
        dialog.show(activity.supportFragmentManager, "UserInfoCardRoomMoreMenuDialog")
        return dialog
    }
}
