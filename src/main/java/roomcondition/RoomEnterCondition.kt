package roomcondition

import app.net.protocol.BaseConditionListener

/**
 * Registered by the enter flow while the server refuses entry to a room (and unregistered once it
 * allows it): floats of type 1 are not shown meanwhile.
 */
class RoomEnterCondition : BaseConditionListener(1) {
    override fun shouldShow(): Boolean {
        return false
    }

    override fun getTag(): String {
        return "RoomEnterCondition"
    }
}
