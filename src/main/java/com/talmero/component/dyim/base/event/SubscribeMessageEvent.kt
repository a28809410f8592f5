package com.talmero.component.dyim.base.event

import org.greenrobot.eventbus.Subscribe

/**
 * The message panel posts its lifecycle events on its own org.greenrobot EventBus, so the observers'
 * handler mark is EventBus's @Subscribe under the name the IM code uses.
 */
typealias SubscribeMessageEvent = Subscribe
