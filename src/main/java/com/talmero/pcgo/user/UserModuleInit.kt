package com.talmero.pcgo.user

import app.config3.AppLogger
import user.router.UserRouter
import app.prefs.LoginService
import app.user.ctrl.GameAccountService
import app.user.ctrl.UserService2
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub

/**
 * The user module's startup hook (loaded by name by LaunchHelper): binds the user service (session,
 * controllers, Me tab), the login-screen service and the game-account service to their classes.
 */
class UserModuleInit : BaseModuleInit() {
    // The user router hears the kick-out and other-device pushes' events and sends the user to login.
    override fun init() {
        AppLogger.registerSafely(UserRouter())
    }

    override fun registerServices() {
        ServiceHub.getInstance().register(UserService2::class.java, "com.talmero.pcgo.user.service.UserService")
        ServiceHub.getInstance().register(LoginService::class.java, "com.talmero.pcgo.user.service.UserLoginModuleService")
        ServiceHub.getInstance().register(GameAccountService::class.java, "com.talmero.pcgo.user.service.GameLoginAccountService")
    }
}
