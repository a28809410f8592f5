/*
 * Throttles the "restore purchase" action and opens the purchased-games web page from the "me"
 * screen. restorePurchase compares the current click time with lastRestoreClickTime, which is
 * shared across calls because this is a singleton object. If enough time has passed, it asks the
 * Google Pay controller to check and consume purchases, and RestorePurchaseCallback shows the
 * outcome as a toast. gotoPurchasedGamePage reads the list URL from dynamic config, falling back
 * to a constant, before routing to a web view.
 */
package mepage

import app.config.AppComponent
import app.config.WebUrls as UrlConstants
import app.navigation.RouterHelper
import app.util2.ResourceUtil
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.pay3.PayService
import com.talmero.pcgo.user.R as UserR

object MePageHelper {
    /**
     * Starts at 0, so the first click after launch always passes the throttle check.
     */
    private var lastRestoreClickTime: Long = 0

    fun restorePurchase() {
        val currentTimeMillis = System.currentTimeMillis()
        // The interval comes from dynamic config and defaults to 30000 ms. For example, clicks at
        // 100000 and 120000 ms differ by 20000, which is below 30000, so the second click only
        // shows the "too frequently" toast.
        val clickLimit = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getNumber("purchase_restore_click_limit", 30000)
        if (currentTimeMillis - lastRestoreClickTime < clickLimit) {
            Logger.info("MePageHelper", "checkPurchasesAndConsume limit", 48, "_MePageHelper.kt")
            ToastUtils.showToast(R.string.click_too_frequently)
            return
        }
        // The time is stored before the request is sent, so a request that later fails still
        // counts toward the throttle window.
        lastRestoreClickTime = currentTimeMillis
        // The first parameter keeps its default value
        ServiceManager.getService(PayService::class.java).getGooglePayCtrl().checkPurchasesAndConsume(from = "click", callback = RestorePurchaseCallback())
    }

    fun gotoPurchasedGamePage() {
        var string = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getString("game_purchased_list_url")
        // A missing or empty config value both fall back to the built-in constant.
        if (string == null || string.length == 0) {
            string = UrlConstants.PURCHASED_LIST_URL
        }
        var url: String = string
        // The "from" query is appended only to a non-empty URL.
        if (url.length > 0) {
            url = url + "?" + "from" + "=" + "PurchasedPage"
        }
        Logger.info("MePageHelper", "gotoPurchasedGamePage, purchasedList: " + url, 40, "_MePageHelper.kt")
        RouterHelper.toWeb(url, "me")
    }

    /**
     * Reports the restore result to the user with a toast, whether it succeeds or fails.
     */
    class RestorePurchaseCallback : ResultCallback<String> {
        override fun onSuccess(data: String?) {
            Logger.info("MeFragment", "restore purchase success", 58, "_MePageHelper.kt")
            ToastUtils.showText(ResourceUtil.getString(UserR.string.restore_purchase_success))
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            Logger.info("MeFragment", "restore purchase onError: " + errorMsg, 63, "_MePageHelper.kt")
            // A null error message shows an empty toast text.
            ToastUtils.showText(errorMsg ?: "")
        }
    }
}
