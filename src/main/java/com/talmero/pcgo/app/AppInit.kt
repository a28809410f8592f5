package com.talmero.pcgo.app

import app.config.AppComponent
import app.config.AppConfig
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager

/**
 * The app module's startup hook (loaded by name by LaunchHelper): binds the app-level controllers
 * (dynamic config, switches, pushes, jumps, country list, page time report) and the client config.
 */
class AppInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(AppComponent::class.java, "app.AppComponentImpl")
        ServiceHub.getInstance().register(AppConfig::class.java, "app.AppConfigController")
    }

    override fun delayInit() {
        // Starts the controllers (ModuleLoader runs init before registerServices, so not there).
        ServiceManager.initService(AppComponent::class.java)
    }
}
