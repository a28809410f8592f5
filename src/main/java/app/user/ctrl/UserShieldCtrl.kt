/*
 * Declares adding, updating and removing shield entries through one option bean, plus a check of
 * whether a user is shielded.
 */
package app.user.ctrl

import com.talmero.pcgo.user.api.bean.UserShieldOptBean

interface UserShieldCtrl {

    fun addShield(optBean: UserShieldOptBean)

    fun showShieldConfirmDialog(optBean: UserShieldOptBean)

    fun removeShield(optBean: UserShieldOptBean)

    fun isShielded(userId: Long): Boolean

    /** isShielded under the name the user card calls. */
    fun isShield(userId: Long): Boolean = isShielded(userId)

    /** addShield and removeShield under the names some callers use. */
    fun shieldUser(optBean: UserShieldOptBean) = addShield(optBean)

    fun cancelShieldUser(optBean: UserShieldOptBean) = removeShield(optBean)
}
