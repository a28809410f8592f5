/*
 * A module startup hook that binds IGameInfoService to its implementation class by name in the
 * service hub. The router and delayed init steps do nothing.
 */
package com.talmero.pcgo.gameinfo

import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub
import gameinfoapi.IGameInfoService

class GameInfoModuleInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(IGameInfoService::class.java, "com.talmero.pcgo.gameinfo.service.GameInfoService")
    }

    override fun registerRouterAction() {}
    override fun delayInit() {}
}
