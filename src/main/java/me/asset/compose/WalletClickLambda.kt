/*
 * Handles a wallet click: asks the assets service whether a gold expiry reminder is due, stores
 * today's day number if so, refreshes the asset balance, then opens the wallet route.
 */
package me.asset.compose

import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import storage.KeyValueStore
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import valuebox.AssetsService

object WalletClickLambda : () -> Unit {

    fun clickWallet() {
        val needRemindExpire =
            ServiceManager.getService(AssetsService::class.java).getAssetsGoldExpireCtrl().needRemindExpire()
        Logger.log("MeFragment", "click wallet, needRemindExpire:$needRemindExpire", 255, "_MeFragmentAssetExt.kt")
        if (needRemindExpire) {
            // Day number since the epoch
            val day = System.currentTimeMillis() / 86400000L
            KeyValueStore.getInstance(BaseApp.gContext).putLong("user_gold_expire_key", day)
        }
        // The balance query runs on every click, whether or not a reminder was due.
        ServiceManager.getService(AssetsService::class.java).queryAssetsMoney()
        ARouter.getInstance().build("/user/me/WalletActivity").navigation()
    }

    override fun invoke() = clickWallet()
}
