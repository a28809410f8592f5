/*
 * Serializable community id, icon and name; each field is nullable but defaults to 0 or empty
 * text.
 */
package com.talmero.room.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomTeamCommunityBean(
    var communityId: Int? = 0,
    var communityIcon: String? = "",
    var communityName: String? = "",
) : Serializable
