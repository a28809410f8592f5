package com.talmero.pcgo.user.gameaccount.ui

import app.user.ctrl.GameAccountService
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import gameaccount.GameAccountView
import log.Logger

/**
 * The settings of one saved game account (a row of the game account list): asks whether to delete
 * it; on confirm the account is deleted and the list on screen shows the accounts left.
 */
class AccountSettingDialogFragment {
    companion object {
        private const val TAG = "AccountSettingDialog"

        fun show(account: GameLoginAccount?) {
            val activity = ActivityUtil2.getForegroundActivity()
            if (account == null || activity == null) {
                Logger.warn(TAG, "show return, account=$account, activity=$activity")
                return
            }
            NormalAlertDialogFragment.Builder()
                .setContent(ResourceUtil.getString(R.string.user_game_account_delete_tips))
                .setOnSureClickListener {
                    Logger.info(TAG, "delete account id=${account.id}")
                    val service = ServiceManager.getService(GameAccountService::class.java)
                    service.deleteGameAccount(account.id)
                    (activity as? GameAccountView)?.refreshList(service.getLoginGameAccountList())
                }
                .show(activity, "AccountSettingDialog")
        }
    }
}
