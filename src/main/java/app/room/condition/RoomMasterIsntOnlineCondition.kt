/*
 * A condition with one fixed tag whose isMet always returns false.
 */
package app.room.condition

import app.net.protocol.BaseConditionListener

class RoomMasterIsntOnlineCondition : BaseConditionListener(1) {
    override fun shouldShow(): Boolean {
        return false
    }

    override fun getTag(): String {
        return "RoomMasterIsntOnlineCondition"
    }

    companion object
}
