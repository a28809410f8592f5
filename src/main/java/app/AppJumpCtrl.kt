package app

import app.config.AppComponent
import api.AppUrls
import api.JumpTaskProvider
import com.dalvenix.core.service.ServiceManager
import log.Logger
import s.a_2

class AppJumpCtrl : JumpTaskProvider {

    override fun jumpTaskPage() {
        val service =
            ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString("task_page_url")
        Logger.info("AppJumpCtrl", "jumpTaskPage configCtrlUrl=$service", 24, "_AppJumpCtrl.kt")
        // If the config "task_page_url" is missing or empty, AppUrls.userToken is opened instead.
        val finalUrl = if (service.isNullOrEmpty()) AppUrls.userToken else service
        Logger.info("AppJumpCtrl", "jumpTaskPage finalUrl=$finalUrl", 28, "_AppJumpCtrl.kt")
        a_2.c().a("/common/web").Y("url", finalUrl).D()
    }

    companion object {
    }

}
