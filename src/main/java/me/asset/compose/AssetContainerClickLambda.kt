/*
 * Handles a click by logging it and navigating through the router to the wallet route; the object
 * itself is the () -> Unit callback.
 */
package me.asset.compose

import log.Logger
import com.alibaba.android.arouter.launcher.ARouter

object AssetContainerClickLambda : () -> Unit {

    fun clickAssetContainer() {
        Logger.log("MeFragment", "click asset container", 100, "_MeFragmentAssetExt.kt")
        ARouter.getInstance().build("/user/me/WalletActivity").navigation()
    }

    override fun invoke() = clickAssetContainer()
}
