/*
 * Handles session-loss events on the main thread: being kicked off, a login on another device, and
 * a long-connection login failure. Each handler asks the game service whether a game is running.
 * Outside a game, it shows the error and sends the user to the login screen. During a game, it
 * only builds the message and posts an ErrorEvent through AppLogger, and the user is not logged
 * out.
 */
package user.router

import log.Logger
import org.greenrobot.eventbus.Subscribe
import android.text.TextUtils
import app.config3.AppLogger
import app.event.model.DataErrorEvent
import app.event.model.ErrorEvent
import app.event.model.ReloginEvent
import app.event.model.TakeLeaveEvent
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.service.UserLoginModuleService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService
import org.greenrobot.eventbus.ThreadMode
import game.session.GameService

/**
 * Description：用户模块路由
 */
class UserRouter {

    fun logoutToLogin() {
        ServiceManager.getService(
            UserLoginModuleService::class.java
        ).logoutToLoginActivity()
    }

    /**
     * Game state 4 counts as in game. Any other state lets the handlers show the error and log
     * out.
     */
    fun isInGame(): Boolean {
        return 4 == ServiceManager.getService(
            GameService::class.java
        ).gameMgr.state
    }

    /**
     * 被踢下线，退回到登录界面
     *
     * @param event 被踢下线的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun kickOutEvent(
        event: TakeLeaveEvent
    ) {
        val inGame = isInGame()
        Logger.info(TAG, "LoginKickOutEvent: isInGame: $inGame", 40, "_UserRouter.kt")
        if (!inGame) {
            ErrorUtils.showErrorCode(
                ResourceUtil.getString(R.string.user_login_kick_out_tips),
                event.pushCode
            )

            // 返回登录界面
            logoutToLogin()
        } else {
            // In a game, the same tip and push code are built into a message and posted. The
            // message is not shown, and the user is not logged out.
            val errorMessage = ErrorUtils.buildErrorMessage(
                ResourceUtil.getString(R.string.user_login_kick_out_tips),
                event.pushCode
            )
            AppLogger.postCallback(ErrorEvent(errorMessage))
        }
    }

    /**
     * 在另一部设备登录
     *
     * @param deviceEvent 在另一部设备登录的事件
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun loginOtherDeviceEvent(
        deviceEvent: ReloginEvent
    ) {
        Logger.info(TAG, "loginOtherDeviceEvent", 75, "_UserRouter.kt")
        val deviceId =
            ServiceManager.getService(
                UserService::class.java
            ).userSession.loginInfo.deviceId
        // If no local device id is stored, the event is ignored and no logout happens.
        if (deviceId == null) {
            Logger.error(TAG, "oldDeviceId == null", 78, "_UserRouter.kt")
            return
        }
        // When the event carries no message, lastDeviceId stays empty and is compared as it is
        // below.
        var lastDeviceId = ""
        if (deviceEvent.message != null) {
            lastDeviceId = deviceEvent.message.deviceId
        }
        Logger.infoFormat(
            TAG,
            "loginInOtherDevice oldDeviceId=%s,lastDeviceId=%s",
            arrayOf<Any>(deviceId, lastDeviceId),
            85,
            "_UserRouter.kt"
        )
        // Equal ids end the handler silently. Only a differing id shows the tip or logs out,
        // depending on game state.
        if (deviceId != lastDeviceId) {
            if (!isInGame()) {
                ErrorUtils.showErrorCode(
                    BaseApp.getContext().resources.getString(R.string.user_login_other_device_tips),
                    deviceEvent.pushCode
                )
                logoutToLogin()
            } else {
                val errorMessage = ErrorUtils.buildErrorMessage(
                    ResourceUtil.getString(R.string.user_login_other_device_tips),
                    deviceEvent.pushCode
                )
                AppLogger.postCallback(ErrorEvent(errorMessage))
            }
        }
    }

    /**
     * 长链登录失败
     *
     * @param longLoginFailEvent 长链登录失败的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun longLoginFailedEvent(longLoginFailEvent: DataErrorEvent) {
        val error = longLoginFailEvent.error
        // Error code 37008 only shows a toast and returns, skipping both the logout and the
        // in-game path.
        if (error.code == 37008) {
            ToastUtils.showToastRes(R.string.user_login_failed_tips)
            return
        }
        if (!isInGame()) {
            // A non-empty error message is shown together with its code. Otherwise the generic
            // kick-out tip is shown as a toast, without a code.
            if (!TextUtils.isEmpty(error.message)) {
                ErrorUtils.showErrorCode(error.message, error.code)
            } else {
                ToastUtils.showToast(BaseApp.getContext().resources.getString(R.string.user_login_kick_out_tips))
            }
            logoutToLogin()
            Logger.info(TAG, "not in gaming", 66, "_UserRouter.kt")
        } else {
            // In a game, the message uses the kick-out tip with the error code, not error.message.
            val errorMessage = ErrorUtils.buildErrorMessage(
                ResourceUtil.getString(R.string.user_login_kick_out_tips),
                error.code
            )
            AppLogger.postCallback(ErrorEvent(errorMessage))
        }
    }

    companion object {
        private const val TAG = "UserRouter"
    }

}
