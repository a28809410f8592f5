/*
 * On click, logs the event and asks the user service's limited-time gift controller to show itself
 * over the activity currently at the top of the stack.
 */
package me.asset.compose

import log.Logger
import app.user.ctrl.UserService2 as UserService
import app.util2.ActivityUtil2
import com.dalvenix.core.service.ServiceManager

object LimitGiftDialogLambda : () -> Unit {

    fun showLimitGiftDialog() {
        Logger.log("MeFragment", "click showLimitGiftDialog", 374, "_MeFragmentAssetExt.kt")
        val activity = ActivityUtil2.getTopActivity()
        ServiceManager.getService(UserService::class.java).userLimitTimeGiftCtrl.showDialog(activity)
    }

    override fun invoke() = showLimitGiftDialog()
}
