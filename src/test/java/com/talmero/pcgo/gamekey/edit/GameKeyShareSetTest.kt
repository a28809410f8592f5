/*
 * Checks that choosing a listed set with a shareId fetches its detail through
 * GetShareGameKeyConfigDetail exactly once and shows its single key. Only the list and the
 * shared-detail answer are written. The test picks the set by name, waits for a key, idles, then
 * waits again for the one ButtonView and reads that key's model from GameKeyInternalService
 * through the view's tag.
 */
package com.talmero.pcgo.gamekey.edit

import app.gamekey.GameKeyInternalService
import com.talmero.AppStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A shared set: a set on the controls page that another player shared (shareId set) is fetched, when chosen, as a
 * shared set (GetShareGameKeyConfigDetail), and its keys show on the gamepad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyShareSetTest {
    /**
     * A fresh folder per run, deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aSharedSetIsFetchedAsSharedAndShown() {
        val dir = tmp.newFolder("data")
        // shareId 900 is the only field that sets this entry apart from an own set.
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json", """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes",""" +
            """ "configs": [{"configId": 41, "name": "Friend's", "keyType": 1, "shareId": 900}]}""")
        // One plain key (viewType 100) named E with cmd 69, so the check below can tell it from
        // any key of another set.
        KeyEditJobs.write(dir, "web.WebExtObj/GetShareGameKeyConfigDetail.json",
            """{"keyType": 1, "keyModels": [{"keyData": {"viewType": 100, "cmd": [69], "name": "E", "pressMode": 1, "switchType": 15},""" +
                """ "keyLook": {"quadrant": 1, "x": 200, "y": 200, "width": 100, "height": 100}}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val gamepad = KeyEditJobs.gamepad(play)

        KeyEditJobs.chooseKeySet(play, "Friend's")
        // The first key found may belong to the set loaded at start, which can arrive late; idling
        // and waiting again takes the key present after that rebuild.
        KeyEditJobs.waitForKey(gamepad)
        KeyEditJobs.idle()
        val key = KeyEditJobs.waitForKey(gamepad)
        val shared = StandInServer.get().received().count { it.func == "GetShareGameKeyConfigDetail" }
        // The tag holds the key's id in sessionData; cmd 69 proves the shown key is the shared
        // set's, and a count of 1 proves the shared endpoint was asked exactly once.
        assertEquals(listOf(1, 69), listOf(shared, GameKeyInternalService.sessionData.getKeyModel(key.tag as Int)!!.keyData.cmd[0]))
    }
}
