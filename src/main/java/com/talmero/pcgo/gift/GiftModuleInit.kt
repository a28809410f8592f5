package com.talmero.pcgo.gift

import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub
import giftapi.GiftAvailabilityService
import giftapi.GiftModuleApi

/**
 * The gift module's startup hook (loaded by name by LaunchHelper): binds the gift config / send
 * service and the gift panel / receive-observer service.
 */
class GiftModuleInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(GiftAvailabilityService::class.java, "com.talmero.pcgo.gift.service.GiftService")
        ServiceHub.getInstance().register(GiftModuleApi::class.java, "com.talmero.pcgo.gift.service.GiftModuleService")
    }
}
