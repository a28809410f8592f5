/*
 * The signed-in Facebook user as the Graph "me" request returns it; id is the Facebook user id.
 */
package com.talmero.pcgo.user.api.bean

class FacebookFriend {
    var id: Long = 0L

    override fun toString(): String = "FacebookFriend(id=$id)"
}
