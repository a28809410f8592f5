/*
 * Gives the IM layer the id of the app's current user.
 */
package imbridge

interface UserInfoProvider {
    val userId: Long
}
