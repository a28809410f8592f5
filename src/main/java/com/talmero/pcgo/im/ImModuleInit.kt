/*
 * Startup hook of the IM module (LaunchHelper loads it by name): binds the IM service interfaces to
 * their implementation class names in the service hub.
 */
package com.talmero.pcgo.im

import app.im4.ChatRoomNavigator
import app.im4.CustomEmojiService
import app.im4.GroupService
import imservice.ImServiceProvider
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub

class ImModuleInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(CustomEmojiService::class.java, "com.talmero.pcgo.im.service.EmojiService")
        ServiceHub.getInstance().register(ImServiceProvider::class.java, "app.im2.ImServiceProviderImpl")
        ServiceHub.getInstance().register(GroupService::class.java, "app.im4.GroupServiceImpl")
        ServiceHub.getInstance().register(ChatRoomNavigator::class.java, "app.im4.ChatRoomNavigatorImpl")
    }

    override fun registerRouterAction() {}
    override fun delayInit() {}
}
