package app

import app.config.AppSession
import user.model.ShieldUserList

/**
 * The session's shielded-user list: reportIds replaces it with the ids the server reported.
 */
class AppSessionCtrl : AppSession {
    private var shieldUsers = ShieldUserList(null)

    override fun reportIds(ids: LongArray?) {
        shieldUsers = ShieldUserList(ids)
    }

    override fun getSessionInfo(): ShieldUserList = shieldUsers
}
