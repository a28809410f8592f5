/*
 * Gates showing on whether a user id is present in the user session. Two different logout event
 * types and a login success event all signal a condition change. This lets the id check run again
 * after any of these transitions.
 */
package ixmelor

import org.greenrobot.eventbus.Subscribe
import app.event.model.LogoutEvent as LoginOutEventB
import userevent.LoginOutEventA
import app.event.model.LongLoginSuccessEvent as LoginedEvent
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService
import org.greenrobot.eventbus.ThreadMode
import app.net.protocol.BaseConditionListener

class LogoutIxmeLor(type: Int) : BaseConditionListener(type) {

    companion object {
        private const val TAG = "LogoutIxmeLor"
    }

    override fun shouldShow(): Boolean {
        val service = ServiceManager.getService(UserService::class.java)
        // A userId of 0 or below, for example 0 before login, gives false, and any positive id
        // gives true.
        return service.userSession.userInfo.userId > 0L
    }

    override fun getTag(): String = TAG

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(loginOutEvent: LoginOutEventB) {
        notifyConditionChange()
    }

    /**
     * This is a second logout event type, handled the same way as the first, so either kind of
     * logout leads to a re-check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutWhenKicuOut(loginOutEvent: LoginOutEventA) {
        notifyConditionChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginedEvent) {
        notifyConditionChange()
    }
}
