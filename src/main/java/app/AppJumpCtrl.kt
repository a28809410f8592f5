/*
 * Opens the task page through the /common/web route. It reads the URL from the dynamic config key
 * task_page_url and falls back to AppUrls.userToken when that value is null or empty.
 */
package app

import app.config.AppComponent
import app.config.WebUrls as AppUrls
import api.JumpTaskProvider
import com.dalvenix.core.service.ServiceManager
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter

class AppJumpCtrl : JumpTaskProvider {

    override fun jumpTaskPage() {
        val service =
            ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString("task_page_url")
        Logger.info("AppJumpCtrl", "jumpTaskPage configCtrlUrl=$service", 24, "_AppJumpCtrl.kt")
        val finalUrl = if (service.isNullOrEmpty()) AppUrls.userToken else service
        Logger.info("AppJumpCtrl", "jumpTaskPage finalUrl=$finalUrl", 28, "_AppJumpCtrl.kt")
        ARouter.getInstance().build("/common/web").withString("url", finalUrl).navigation()
    }

    companion object {
    }

}
