package com.talmero.pcgo.im.api.data.custom

import java.io.Serializable

/**
 * The sender shown with a chat message (or the room a report is about): its id as a string, name
 * and avatar.
 */
class DialogUserDisplayInfo(
    val identifier: String,
    val nickName: String?,
    val faceUrl: String?
) : Serializable {
    /** The name as the reply bar reads it. */
    val displayName: String? get() = nickName

    /** The avatar as the report dialog reads it. */
    val avatarUrl: String? get() = faceUrl

    override fun toString(): String {
        return "DialogUserDisplayInfo(identifier=$identifier, nickName=$nickName, faceUrl=$faceUrl)"
    }
}
