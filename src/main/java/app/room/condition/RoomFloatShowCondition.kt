/*
 * Builds a condition whose tag carries the given hashcode, and whose isMet always returns false.
 */
package app.room.condition

import app.net.protocol.BaseConditionListener

class RoomFloatShowCondition(val hashcode: Int) : BaseConditionListener(1) {
    override fun shouldShow(): Boolean {
        return false
    }

    override fun getTag(): String {
        return "RoomFloatShowCondition${this.hashcode}"
    }

    companion object
}
