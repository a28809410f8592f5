/*
 * The IM service's login life (ImLoginLifeListener, handed to ImLoginCtrl.init): the user's IM
 * signature comes from the server's UserSig call; the login's outcome is posted as ImLoginEvent,
 * which the IM login controller, the state controller and the message centre hear.
 */
package app.im2

import app.config3.AppLogger
import app.friendship.ImLoginEvent
import app.rpc.FriendRpcRequest
import listener.ImLoginLifeListener
import log.Logger
import pelbevio.nano.FriendExt

class ImLoginLife : ImLoginLifeListener {
    override suspend fun getSignature(identify: String): String {
        val result = FriendRpcRequest.UserSigRequest(FriendExt.UserSigReq()).awaitResponse()
        Logger.i("ImLoginLife", "getSignature success:${result.isSuccess}")
        return result.data?.sig ?: ""
    }

    override fun onImLoginSuccess() {
        AppLogger.postCallback(ImLoginEvent())
    }

    override fun onImLoginError(code: Int, msg: String) {
        Logger.w("ImLoginLife", "onImLoginError code:$code msg:$msg")
        AppLogger.postCallback(ImLoginEvent(msg))
    }
}
