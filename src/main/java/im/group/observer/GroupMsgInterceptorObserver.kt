/*
 * Installs a message filter on the view model that sends every message through an
 * InterceptorChain. In that chain, interceptors are registered under the simple class name of a
 * custom or system message type. The chain is built when the sticky OnInitEvent arrives and is
 * cleared in destroy.
 */
package im.group.observer

import log.Logger
import androidx.fragment.app.FragmentActivity
import chat.dialog.StabilityMarker
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.im.api.data.bean.ImDeclareGetMessagesAttitudeResBean
import com.talmero.pcgo.im.api.data.custom.CustomMessageChatRoomSlowMode
import com.talmero.pcgo.im.api.data.custom.CustomMessageRecallMsg
import com.talmero.pcgo.im.api.data.custom.CustomMessageTopping
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgClearScreen
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgEnter
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgExit
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUp
import com.talmero.pcgo.im.api.data.custom.GroupSystemMsgShutUpAll
import com.talmero.pcgo.im.api.data.custom.GroupTipsModifyInfo
import im.interceptor.ClearScreenInterceptor
import im.interceptor.GroupEnterInterceptor
import im.interceptor.GroupExitInterceptor
import im.interceptor.GroupNoteModifyInterceptor
import im.interceptor.InterceptorChain
import im.interceptor.DeclareAttitudeInterceptor
import im.interceptor.RecallInterceptor
import im.interceptor.ShutUpAllInterceptor
import im.interceptor.ShutUpInterceptor
import im.interceptor.SlowModeInterceptor
import im.interceptor.SelfKickOffInterceptor
import im.interceptor.ToppingInterceptor

/**
 * 会话 自定义消息拦截
 */
class GroupMsgInterceptorObserver(context: FragmentActivity) : BaseMessageObserver(context) {

    /** Assigned in OnInitEvent, which the panel posts sticky, so it reaches this observer when it registers. */
    private lateinit var interceptorChain: InterceptorChain
    /**
     * This requires that OnInitEvent has already assigned interceptorChain. Reading the lateinit
     * property before then throws UninitializedPropertyAccessException.
     */
    override fun destroy() {
        super.destroy()
        interceptorChain.clear()
    }

    @SubscribeMessageEvent(sticky = true)
    fun onEvent(event: MessageLifecycleEvent.OnInitEvent) {
        Logger.info(TAG, "OnInitEvent $event", 25, "_GroupMsgInterceptorObserver.kt")
        // A fresh chain is created on every OnInitEvent and replaces any earlier one.
        interceptorChain = InterceptorChain()
        interceptorChain.setViewModel(mViewModel)
        // The filter lambda reads the interceptorChain property when it runs, so it uses whichever
        // chain was assigned last and returns that chain's intercept result.
        mViewModel?.setMessageFilter filter@{
            return@filter interceptorChain.intercept(it)
        }
        // Each key is the simple name of a message class, for example "CustomMessageRecallMsg" for
        // the recall interceptor. Registering twice under one key depends on how
        // InterceptorChain.register handles it.
        interceptorChain.register(GroupTipsModifyInfo::class.simpleName,GroupNoteModifyInterceptor())
        interceptorChain.register(CustomMessageRecallMsg::class.simpleName,RecallInterceptor())
        interceptorChain.register(GroupSystemMsgShutUp::class.simpleName,ShutUpInterceptor())
        interceptorChain.register(GroupSystemMsgShutUpAll::class.simpleName,ShutUpAllInterceptor())
        interceptorChain.register(GroupSystemMsgEnter::class.simpleName,GroupEnterInterceptor())
        interceptorChain.register(StabilityMarker::class.simpleName,SelfKickOffInterceptor())
        interceptorChain.register(GroupSystemMsgExit::class.simpleName,GroupExitInterceptor())
        interceptorChain.register(GroupSystemMsgClearScreen::class.simpleName,ClearScreenInterceptor())
        interceptorChain.register(ImDeclareGetMessagesAttitudeResBean::class.simpleName,DeclareAttitudeInterceptor())
        interceptorChain.register(CustomMessageTopping::class.simpleName,ToppingInterceptor())
        interceptorChain.register(CustomMessageChatRoomSlowMode::class.simpleName,SlowModeInterceptor())
    }

    companion object {
        private const val TAG = "GroupMsgInterceptorObserver"
    }
}
