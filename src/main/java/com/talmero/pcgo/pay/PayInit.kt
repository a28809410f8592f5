package com.talmero.pcgo.pay

import app.pay3.GameMallService
import app.pay3.PayService
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub

/**
 * The pay module's startup hook (loaded by name by LaunchHelper): binds the pay service (orders,
 * Google Play billing, VIP) and the pay-module service (recharge tips, buy-game, mall detail).
 */
class PayInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(PayService::class.java, "com.talmero.pcgo.pay.service.PayService")
        ServiceHub.getInstance().register(GameMallService::class.java, "com.talmero.pcgo.pay.service.PayModuleService")
    }
}
