package com.talmero.pcgo.home

import app.home.ActivityService
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.router.action.RouterActionRegistry
import com.dalvenix.core.service.ServiceHub
import com.talmero.pcgo.home.router.HomeRouterAction
import com.talmero.pcgo.home.router.HomeSearchRouterAction

/**
 * The home module's startup hook (loaded by name by LaunchHelper): binds the home service and the
 * home deep-link actions ("home": the home screen and its tabs, "search": the search screen).
 */
class HomeModuleInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(ActivityService::class.java, "com.talmero.pcgo.home.service.HomeService")
    }

    override fun registerRouterAction() {
        RouterActionRegistry.register("home", HomeRouterAction::class.java)
        RouterActionRegistry.register("search", HomeSearchRouterAction::class.java)
    }
}
