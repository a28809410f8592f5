/*
 * Keeps a mutable list of shielded user ids, seeded from an optional array, with add, remove and
 * membership checks.
 */
package user.model

class ShieldUserList(val shieldUserIds: LongArray?) {
    var shieldUserList: MutableList<Long> = mutableListOf()

    init {
        shieldUserIds?.forEach {
            shieldUserList.add(it)
        }
    }

    fun addShieldUser(shieldUserId: Long) {
        shieldUserList.add(shieldUserId)
    }

    fun containsUser(userId: Long): Boolean {
        return shieldUserList.contains(userId)
    }

    fun isShielded(userId: Long): Boolean = containsUser(userId)

    /**
     * Removes only the first matching id, so an id added twice stays shielded.
     */
    fun removeShieldUser(shieldUserId: Long) {
        shieldUserList.remove(shieldUserId)
    }
}
