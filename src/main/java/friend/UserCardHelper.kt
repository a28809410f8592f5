/*
 * The follow source for a friend operation started from a user card.
 */
package friend

import friendship.FriendShipSource
import user.model.UserInfoCard

object UserCardHelper {
    fun convert(card: UserInfoCard?): String = FriendShipSource.of(card)
}
