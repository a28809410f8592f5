/*
 * Builds the home answers directly: a Discover tab, a module list holding one style 108 module
 * serialized with Gson, and a category-rooms answer for category 6. After the first tab's rooms
 * show, the test clicks 'New' and waits for 'Racing'. It then checks the request's category,
 * module and page, and that the earlier room is gone.
 */
package com.talmero.pcgo.home.ui.main.module

import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The home feed's party-room row (style 108) shows its sub-modules as tabs over the first
 * tab's rooms; a tap on another tab asks GetLiveStreamCategoryRoomsV4 for that category and the
 * row shows its rooms instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PartyRoomTabsFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tabShowsItsCategorysRooms() {
        val rooms = WebExt.GetLiveStreamRoomsRes().apply {
            moduleId = 7
            subModules = arrayOf(WebExt.SubModule().apply { id = 5; name = "Hot" }, WebExt.SubModule().apply { id = 6; name = "New" })
            this.rooms = arrayOf(Common.LiveStreamItem().apply { roomId = 1; gameName = "Chess" })
        }
        // The module's data is the protobuf bytes of the rooms message, and Gson writes that byte
        // array as a JSON array of numbers.
        val module = mapOf("styleKey" to 108, "instanceId" to 1, "title" to "Party", "data" to MessageNano.toByteArray(rooms))
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetNavigationBarV4" to """{"navigationMap": {"1": {"items": [{"id": 7, "name": "Discover", "type": 0}]}}}""",
            "web.WebExtObj/GetModuleListV4" to Gson().toJson(mapOf("moduleList" to listOf(module))),
            "web.WebExtObj/GetLiveStreamCategoryRoomsV4" to """{"@class": "pelbevio.nano.WebExt${'$'}GetLiveStreamCategoryRoomsRes",
                "categoryId": 6, "moduleId": 7, "page": 1, "rooms": [{"roomId": 2, "gameName": "Racing"}]}"""
        )
        val root = home.window.decorView
        HomeJobSupport.idleUntil { AppStart.texts(root).containsAll(listOf("Hot", "New", "Chess")) }

        assertTrue(HomeJobSupport.click(root, "New"))
        HomeJobSupport.idleUntil { "Racing" in AppStart.texts(root) }
        val asked = StandInServer.get().last("web.WebExtObj", "GetLiveStreamCategoryRoomsV4").decode(WebExt.GetLiveStreamCategoryRoomsReq::class.java)
        // Expected values are category 6 (the 'New' sub-module), module 7 and page 1. categoryId
        // and page are widened to Long so one list compares all three.
        assertEquals(listOf(6L, 7L, 1L), listOf(asked.categoryId.toLong(), asked.moduleId, asked.page.toLong()))
        val shown = AppStart.texts(root)
        assertTrue(shown.toString(), "Racing" in shown)
        assertFalse(shown.toString(), "Chess" in shown)
    }
}
