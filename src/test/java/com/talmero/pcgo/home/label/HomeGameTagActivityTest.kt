package com.talmero.pcgo.home.label

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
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
 * The game tag page, opened from the home screen by its route, lists the communities of that
 * tag from the game library.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeGameTagActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeListsCommunitiesOfTag() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetNewGameLibrary" to """{"tagId": 4, "page": 2, "communitys": [{"name": "Dragon Quest", "tags": ["RPG"]}, {"name": "Elden"}]}"""
        )
        // The extras go to the started activity, and label_id 4 comes back as the request's tagId
        // in the last assertion.
        ARouter.getInstance().build("/home/HomeGameTagActivity").withInt("label_id", 4).withString("label_name", "RPG").navigation(home)
        val activity = HomeJobSupport.started(HomeGameTagActivity::class.java)
        val adapter = activity.findViewById<RecyclerView>(R.id.result_rv).adapter as HomeTagAdapter
        // The library answer arrives asynchronously, so the adapter is polled until it has rows
        // before its data is read.
        HomeJobSupport.idleUntil { adapter.itemCount > 0 }

        assertEquals(listOf("Dragon Quest", "Elden"), adapter.getDataList().map { it.name })
        assertEquals(4, StandInServer.get().last("web.WebExtObj", "GetNewGameLibrary")!!.decode(WebExt.GetNewGameLibraryReq::class.java).tagId)
    }
}
