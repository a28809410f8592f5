/*
 * Base of the chat page's message observers. The panel view model registers each one on its
 * message event bus (the subclasses mark their handlers with @SubscribeMessageEvent) and calls
 * destroy when it unregisters it.
 */
package com.talmero.component.dyim.viewmodel.observer

import androidx.fragment.app.FragmentActivity
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import app.ui.ViewModelUtils

abstract class BaseMessageObserver(context: FragmentActivity) {
    protected val mContext: FragmentActivity = context

    /** The page's panel view model, shared at activity scope; null once the page is finishing. */
    protected val mViewModel: ImMessagePanelViewModel?
        get() = if (mContext.isFinishing) null
        else ViewModelUtils.getActivityViewModel(mContext, ImMessagePanelViewModel::class.java)

    /** Present so that every observer has a handler the bus can register; subclasses may override. */
    @SubscribeMessageEvent
    open fun onEvent(event: MessageLifecycleEvent.OnPageCloseEvent) {
    }

    open fun destroy() {
    }
}
