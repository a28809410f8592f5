package com.talmero.pcgo.im.api.bean

import json.FriendBeanJsonCodec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Screens open the one-to-one chat with FriendBean.createSimpleBean(...) as JSON under the
 * "FriendBean" extra; the chat reads it back as "id"/"icon"/"name" (SingleChatTemplate) and as a
 * FriendItem (ChatFragment header).
 */
@RunWith(RobolectricTestRunner::class)
class FriendBeanJsonTest {

    @Test
    fun chatExtraCarriesIdIconAndName() {
        val json = FriendBeanJsonCodec.toJson(FriendBean.createSimpleBean(4201L, "https://cdn/a.png", "Ann"))

        val obj = JSONObject(json)
        assertEquals(4201L, obj.getLong("id"))
        assertEquals("https://cdn/a.png", obj.optString("icon"))
        assertEquals("Ann", obj.optString("name"))

        val item = FriendBeanJsonCodec.fromJson(json, FriendItem::class.java)
        assertEquals(4201L, item.id)
        assertEquals("https://cdn/a.png", item.iconPath)
        assertEquals("Ann", item.name)
    }

    @Test
    fun conversationIdentifyIsParsedAsUserId() {
        assertEquals(77L, FriendBean.createSimpleBean("77", "", "Bo").id)
        assertEquals(0L, FriendBean.createSimpleBean("group_1", "", "Bo").id)
    }
}
