/*
 * Sets up the game-key module. registerServices binds the game-key service interface to its
 * implementation in the ServiceHub by class name. delayInit then looks that service up through
 * ServiceManager, so the lookup relies on that binding.
 */
package com.talmero.pcgo.gamekey

import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceHub
import gamekey.GameKeyService as IGameKeyService
import log.Logger
import module.ModuleInit

class GameKeyInit : ModuleInit {

    companion object {
        private const val TAG = "GameKeyInit"
    }

    override fun registerRouterAction() {
    }

    override fun init() {
        Logger.e(TAG, "init", 35, "_GameKeyInit.kt")
    }

    override fun delayInit() {
        Logger.e(TAG, "delayInit", 21, "_GameKeyInit.kt")
        // The returned instance is discarded; the call is made only to obtain the service.
        ServiceManager.getService(IGameKeyService::class.java)
    }

    override fun initAfterLaunchCompleted() {
    }

    override fun registerARouter() {
    }

    override fun registerServices() {
        Logger.e(TAG, "registerServices", 29, "_GameKeyInit.kt")
        // The implementation is named by a string, so renaming or moving that class breaks the
        // binding without any compile error.
        ServiceHub.getInstance().register(IGameKeyService::class.java, "com.talmero.pcgo.gamekey.service.GameKeyService")
    }

}
