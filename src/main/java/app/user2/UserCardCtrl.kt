/*
 * Implements the user card controller: showing the info card requires a logged-in session, while
 * the more-menu opens without that check. queryUserCardInfo builds a UserCardV2Req and suspends on
 * QueryUserCardTask, whose callbacks only add logging on top of the inherited handling.
 */
package app.user2

import app.prefs.LoginService
import app.protocol.result.ContinueResult
import app.rpc.UserExtCall
import androidx.fragment.app.DialogFragment
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.userinfo.usercard.UserInfoCardLauncher
import log.Logger
import user.model.UserInfoCard
import app.user.ctrl.UserService2
import pelbevio.nano.UserExt

class UserCardCtrl : app.user.ctrl.UserCardCtrl {

    companion object {
        private const val TAG = "UserCardCtrl"
    }

    override fun showUserInfoCard(bean: UserInfoCard): DialogFragment? {
        // When not logged in, the login screen is opened instead and the caller receives null
        // rather than a dialog.
        if (!ServiceManager.getService(UserService2::class.java).loginCtrl.isLoggedIn()) {
            ServiceManager.getService(LoginService::class.java).gotoLoginActivity()
            return null
        }
        return UserInfoCardLauncher.showUserInfoCard(bean)
    }

    override fun showMoreMenu(bean: UserInfoCard): DialogFragment? {
        return UserInfoCardLauncher.showMoreMenu(bean)
    }

    override suspend fun queryUserCardInfo(userId: Long, communityId: Int, roomId: Long): ContinueResult<UserExt.UserCardV2Res> {
        Logger.i("UserCardCtrl", "queryUserCardInfo accountId=$userId, communityId=$communityId", 39, "_UserCardCtrl.kt")
        return UserExt.UserCardV2Req().also {
            it.userId = userId
            it.communityId = communityId
            it.roomId = roomId
        }.let {
            // awaitResponse suspends until the call completes and returns the ContinueResult
            // produced by the call.
            QueryUserCardTask(it).awaitResponse()
        }
    }

    /**
     * Each override calls super first so the inherited result handling still runs, then logs the
     * response or the error code and message.
     */
    class QueryUserCardTask(req: UserExt.UserCardV2Req) : UserExtCall.UserExtUserCardV2Call(req) {
        override fun onResponse(response: UserExt.UserCardV2Res, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.infoFormat(TAG, "queryUserCardInfo Success data = %s", arrayOf<Any>(response.toString()), 47, "_UserCardCtrl.kt")
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.e(TAG, "queryUserCardInfo error code: ${error.code} msg: ${error.message}", 52, "_UserCardCtrl.kt")
        }
    }

}
