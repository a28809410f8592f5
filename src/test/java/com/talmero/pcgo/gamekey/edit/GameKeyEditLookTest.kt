package com.talmero.pcgo.gamekey.edit

import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gamekey.GameKeyInternalService
import com.talmero.AppStart
import com.talmero.pcgo.eltania.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * Look page: in the key editor of a new set (play screen, settings, Controls, "add"), a tapped key's
 * editor has a Look tab: it lists the game's key-skin packs (GetGameKeyboardPack) and asks for the first pack's
 * graphics (GetGameKeyboardGraphical), shown after a blank entry; the graphic tapped becomes the key's graphicsId.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyEditLookTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aGraphicPickedOnTheLookPageIsTheKeysSkin() {
        val data = tmp.newFolder("data")
        KeyEditJobs.write(data, "web.WebExtObj/GetGameKeyboardPack.json", "{\"packs\": [{\"packName\": \"Neon\", \"packId\": 4}]}")
        KeyEditJobs.write(data, "web.WebExtObj/GetGameKeyboardGraphical.json", "{\"gameKeyboardGraphicals\": [{\"id\": 31}, {\"id\": 32}]}")
        val (_, editor) = KeyEditJobs.editNewKey(KeyEditJobs.toPlayScreen(data))
        AppStart.tap(((editor as ViewGroup).getChildAt(0) as RadioGroup).getChildAt(1))
        KeyEditJobs.waitFor("graphics") { editor.findViewById<RecyclerView>(R.id.rv_graphics)?.adapter?.itemCount == 3 }
        val pack = KeyEditJobs.row(editor.findViewById(R.id.rv_pkg)!!, 0).findViewById<TextView>(R.id.tv_pkg_name)!!.text.toString()
        val asked = StandInServer.get().last("web.WebExtObj", "GetGameKeyboardGraphical").decode(WebExt.GetGameKeyboardGraphicalReq::class.java)

        AppStart.tap(KeyEditJobs.row(editor.findViewById(R.id.rv_graphics)!!, 2))
        KeyEditJobs.idle()
        assertEquals(listOf("Neon", 7, 4, 32L), listOf(pack, asked.gameId, asked.packId, GameKeyInternalService.sessionData.getKeyModel(0)!!.keyData.graphicsId))
    }
}
