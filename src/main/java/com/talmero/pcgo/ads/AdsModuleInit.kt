package com.talmero.pcgo.ads

import ads.AdModule
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub

/**
 * The ads module's startup hook (loaded by name by LaunchHelper): binds the ads service.
 */
class AdsModuleInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(AdModule::class.java, "com.talmero.pcgo.ads.service.AdsService")
    }
}
