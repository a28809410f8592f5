/*
 * Bundles the tag, user and game lists of a say-hi message into one Serializable value, so the
 * three lists travel together.
 */
package com.talmero.pcgo.im.api.data.custom.sayhi

import androidx.annotation.Keep
import com.talmero.pcgo.im.api.bean.ChatSayHiGameBean
import com.talmero.pcgo.im.api.bean.ChatSayHiTagBean
import com.talmero.pcgo.im.api.bean.ChatSayHiUserBean
import java.io.Serializable

@Keep
data class CustomSayHiMsg(
    val tagList: ArrayList<ChatSayHiTagBean>,
    val userList: ArrayList<ChatSayHiUserBean>,
    val gameList: ArrayList<ChatSayHiGameBean>
) : Serializable
