package com.talmero.pcgo.app

import app.config.AppComponent
import app.config.AppConfig
import app.config.PushObserver
import app.report.ReportHub
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import navigation.IntentNavigator

/**
 * The app module's startup hook (loaded by name by LaunchHelper): binds the app-level controllers
 * (dynamic config, switches, pushes, jumps, country list, page time report), the client config,
 * the push intent handler and the server dialog push handler.
 */
class AppInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(AppComponent::class.java, "app.AppComponentImpl")
        ServiceHub.getInstance().register(AppConfig::class.java, "app.AppConfigController")
        ServiceHub.getInstance().register(IntentNavigator::class.java, "app.push.FirebasePushHandler")
        // The server dialog push (600036) handler.
        ServiceHub.getInstance().register(PushObserver::class.java, "app.AppDialogCtrl")
        // The report hub (Firebase, compass, AppsFlyer) that the whole app calls.
        ServiceHub.getInstance().register(ReportHub::class.java, "com.talmero.pcgo.extras.report.ReportService")
        // The bag (gem and diamond balances, normal items) that the pay and gift dialogs read.
        ServiceHub.getInstance().register(app.gift.BagService2::class.java, "com.talmero.pcgo.extras.bag.BagService")
        // The gold balance and gold-expiry reminder that sign-in, the wallet and the "me" tab read.
        ServiceHub.getInstance().register(valuebox.AssetsService::class.java, "com.talmero.pcgo.extras.assets.AssetsService")
        // The upload service (screenshots, feedback log bundles, typed files to OSS).
        ServiceHub.getInstance().register(log.upload.IUploadSvr::class.java, "log.upload.UploadSvr")
    }

    override fun delayInit() {
        // Starts the controllers (ModuleLoader runs init before registerServices, so not there).
        ServiceManager.initService(AppComponent::class.java)
        ServiceManager.initService(PushObserver::class.java)
        // The bag, so that its onLogin query has the counts before the gift board first reads them.
        ServiceManager.initService(app.gift.BagService2::class.java)
    }
}
