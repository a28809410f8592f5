/*
 * Decides whether to show the VIP invite and shows it through the static show. show returns early
 * when the activity is missing, the user is signed out (id 0 or less) or already has a VIP level,
 * or the page's key already holds today's date. Otherwise it builds the dialog with the base
 * builder and records today only when a dialog comes back.
 */
package com.talmero.pcgo.pay.dialog

import android.app.Activity
import android.os.Bundle
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import app.vip.VipHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.pay.R
import log.Logger
import storage.KeyValueStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Invites a signed-in user without VIP to the VIP page; each page (pageSource) shows it at most
 * once a day. Confirm opens /pay/vip/VipPageActivity with the page as its source.
 */
class UserVIPGuideDialogFragment : NormalAlertDialogFragment() {

    companion object {
        private const val TAG = "UserVIPGuideDialogFragment"
        /**
         * pageSource is appended to this prefix, so each page keeps its own shown date.
         */
        private const val KEY_SHOWN_DAY = "key_vip_guide_shown_day_"

        fun show(activity: Activity?, bundle: Bundle?, pageSource: String) {
            if (activity == null) {
                Logger.warn(TAG, "show return, cause activity == null")
                return
            }
            val userInfo = ServiceManager.getService(UserService2::class.java).userSession.userInfo
            if (userInfo.userId <= 0L || VipHelper.hasVipLevel(userInfo.vipInfo)) {
                return
            }
            val store = KeyValueStore.getInstance(BaseApp.gContext)
            // Locale.US keeps the digits ASCII on every device; days are compared by the local
            // calendar, so a new day starts at local midnight.
            val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            if (store.getString(KEY_SHOWN_DAY + pageSource, "") == today) {
                return
            }
            Logger.info(TAG, "show pageSource=$pageSource")
            val dialog = Builder()
                .title(ResourceUtil.getString(R.string.pay_vip_guide_title))
                .content(ResourceUtil.getString(R.string.pay_vip_guide_content))
                .confirmBtnText(ResourceUtil.getString(R.string.pay_vip_guide_confirm))
                .arguments(bundle ?: Bundle())
                .confirmListener {
                    ARouter.getInstance().build("/pay/vip/VipPageActivity")
                        .withString("page_source", pageSource)
                        .navigation(activity)
                }
                .show(activity, TAG, UserVIPGuideDialogFragment::class.java)
            // When show returns no dialog, today is not recorded, so a later call can try again
            // the same day.
            if (dialog != null) {
                store.putString(KEY_SHOWN_DAY + pageSource, today)
            }
        }
    }
}
