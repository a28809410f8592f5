/*
 * Shows a purchase prompt over the foreground activity and, on confirm, opens a web page for
 * buying the given game with its id added as a query parameter. The public companion function
 * builds the dialog with the inherited Builder. Its confirm listener hands control to the private
 * helper, which takes the URL from dynamic config or a built-in constant and routes to it.
 */
package com.talmero.pcgo.pay.dialog

import log.Logger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.config.AppComponent
import app.config.WebUrls as AppUrls
import app.navigation.RouterHelper
import android.net.Uri
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.pay.R
import com.dalvenix.core.service.ServiceManager

class BuyGameDialogFragment : NormalAlertDialogFragment() {
    companion object {
        fun showBuyGameDialog(gameId: Long) {
            val topActivity = ActivityUtil2.getForegroundActivity()
            Logger.i("BuyGameDialogFragment", "show gameId=$gameId, topActivity=$topActivity", 28, "_BuyGameDialogFragment.kt")
            // Returns early when a dialog with this tag is already showing in the foreground
            // activity, so repeated calls don't stack dialogs.
            if (DialogFragmentUtils.isShowingInActivity("BuyGameDialogFragment", topActivity)) {
                Logger.d("BuyGameDialogFragment", "displayBuyGameDialog isShowing", 30, "_BuyGameDialogFragment.kt")
                return
            }

            Builder()
                .title(ResourceUtil.getString(R.string.p))
                .confirmListener {
                    openBuyGameH5(gameId)
                }.show(topActivity, "BuyGameDialogFragment", BuyGameDialogFragment::class.java)
        }

        private fun openBuyGameH5(gameId: Long) {
            val appCpt = ServiceManager.getService(AppComponent::class.java)
            var gameBuyH5Url = appCpt.dyConfigCtrl.getString("buy_game_url")
            // A missing or empty config value falls back to the built-in URL.
            if (gameBuyH5Url.isNullOrEmpty()) {
                gameBuyH5Url = AppUrls.BUY_GAME_URL
            }
            // For example, for gameId 42 a base URL with no query gains ?game_id=42. An empty URL
            // skips this step and is routed unchanged.
            if (gameBuyH5Url.isNotEmpty()) {
                var uri = Uri.parse(gameBuyH5Url)
                val builder = uri.buildUpon().appendQueryParameter("game_id", gameId.toString())
                uri = builder.build()
                gameBuyH5Url = uri.toString()
            }
            // The fixed location tag is passed to the web router along with the URL.
            val location = "queue_fail"
            RouterHelper.toWeb(gameBuyH5Url, location)
            Logger.i("BuyGameDialogFragment", "BuyGameDialogFragment gameBuyH5Url=$gameBuyH5Url", 45, "_BuyGameDialogFragment.kt")
        }
    }
}
