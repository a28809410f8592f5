/*
 * Passes logged-in users straight on; otherwise it opens the login screen and waits for login
 * events delivered on the main thread. It registers for events on enter and unregisters on exit. A
 * completed login calls next(), and a cancelled login fails with an empty message.
 */
package app.room.enter

import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.event.model.LongLoginCancelEvent
import app.event.model.LongLoginSuccessEvent
import app.prefs.LoginService
import com.dalvenix.core.service.ServiceManager
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.enter.RoomEnterManager
import app.user.ctrl.UserService2 as UserService

/**
 * 登录check
 */

class RoomEnterStepCheckLogin(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {



    override fun onStepEnter() {

        // Registration comes before the login check so that the result of the login screen opened
        // below reaches this step.
        AppLogger.registerSafely(this)



        val loginState = (ServiceManager.getService(UserService::class.java)).loginCtrl.isLoggedIn()
        Logger.info("RoomEnterStepCheckLogin", "onStepEnter login:$loginState", 25,"_RoomEnterStepCheckLogin.kt")

        if (loginState) {

            next()

        } else {

            (ServiceManager.getService(LoginService::class.java)).gotoLoginActivity()

        }

    }



    override fun onStepExit() {

        Logger.info("RoomEnterStepCheckLogin", "onStepExit", 35,"_RoomEnterStepCheckLogin.kt")

        AppLogger.unregisterSafely(this)

    }



    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onLongLoginSuccess(e: LongLoginSuccessEvent) {

        Logger.info("RoomEnterStepCheckLogin", "onStepEnter onLongLoginSuccess", 41,"_RoomEnterStepCheckLogin.kt")

        next()

    }



    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onLongLoginCancel(e: LongLoginCancelEvent) {

        Logger.info("RoomEnterStepCheckLogin", "onStepEnter onLongLoginCancel", 47,"_RoomEnterStepCheckLogin.kt")

        // The empty message means the base class shows no toast if the step was already
        // terminated.
        fail("")

    }



}
