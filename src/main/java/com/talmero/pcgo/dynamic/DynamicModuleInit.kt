/*
 * The posts ("dynamic") module's startup hook, loaded by name from LaunchHelper: it binds the
 * module's service to its implementation class by name, under both names callers look it up by.
 */
package com.talmero.pcgo.dynamic

import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub

class DynamicModuleInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(IDynamicService::class.java, "com.talmero.pcgo.dynamic.DynamicServiceImpl")
    }

    override fun registerRouterAction() {}
    override fun delayInit() {}
}
