/*
 * Opens the chat screen for the player on a user card. It passes a minimal friend record built
 * from the player's id, icon and nickname.
 */
package com.talmero.pcgo.user.userinfo.userpage

import android.content.Context
import androidx.activity.ComponentActivity
import com.talmero.pcgo.im.api.bean.FriendBean
import json.FriendBeanJsonCodec
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.UserExt.UserCardV2Res

internal class OpenChatAction(private val context: Context, private val res: UserCardV2Res) :
    () -> Unit {
    override fun invoke() {
        // Nothing happens when the context is not a ComponentActivity, so callers holding an
        // application context get no navigation.
        if (context is ComponentActivity) {
            val friendBean = FriendBean.createSimpleBean(
                res.player.id,
                res.player.icon,
                res.player.nickname
            )
            // The friend record is passed as a JSON string under the FriendBean key, not as an
            // object.
            ARouter.getInstance().build("/im/chatActivity")
                .withString(
                    "FriendBean",
                    FriendBeanJsonCodec.toJson(friendBean)
                )
                .navigation()
        }
    }
}
