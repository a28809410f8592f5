package com.talmero.pcgo.channel.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The channel that the channel settings sheet (ServerSettingDialog, argument "server_item_key") shows:
 * its id, name and avatar.
 */
@Parcelize
data class ServerSettingBean(
    val channelId: Long,
    val name: String?,
    val icon: String?,
) : Parcelable
