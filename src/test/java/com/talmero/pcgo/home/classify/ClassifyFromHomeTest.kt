/*
 * Opens the game library by route with tag 3 given as a Long, against a GetNewGameLibrary answer
 * that has two tags and two communities. The test waits for the content list to fill. It then
 * checks the tag in the request, the tag names, which tag is selected, and the first two games
 * listed.
 */
package com.talmero.pcgo.home.classify

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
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
 * A game category (the feed card puts its tag id as a Long) opens the game library on
 * that tag: the library asks GetNewGameLibrary for it, lists the tags with that one selected and
 * the tag's games.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class ClassifyFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun categoryOpensLibraryOnItsTag() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetNewGameLibrary" to """{"tagId": 3, "page": 1, "more": false,
                "allTags": [{"tag": 0, "name": "All"}, {"tag": 3, "name": "Racing"}],
                "communitys": [{"communityId": 11, "name": "Speed"}, {"communityId": 12, "name": "Drift"}]}"""
        )
        // The extra is written with withLong, as the feed card does, so the library must read a
        // Long.
        ARouter.getInstance().build("/home/ClassifyActivity").withLong("classify_id_key", 3L).navigation(home)
        val library = HomeJobSupport.started(ClassifyActivity::class.java)
        val content = library.findViewById<RecyclerView>(R.id.content_recycler_view)!!
        // A non-empty content adapter shows that the library's answer has been applied.
        HomeJobSupport.idleUntil { (content.adapter?.itemCount ?: 0) > 0 }

        // The decoded request must carry tag 3 from the route extra, not the tag from the answer.
        assertEquals(3, StandInServer.get().last("web.WebExtObj", "GetNewGameLibrary").decode(WebExt.GetNewGameLibraryReq::class.java).tagId)
        val tags = library.findViewById<RecyclerView>(R.id.tag_recycler_view)!!.adapter as HomeClassifyTagAdapter
        assertEquals(listOf("All", "Racing"), tags.dataList.map { it!!.name })
        // Position 1 is "Racing", the entry whose tag is 3, rather than "All" at position 0.
        assertEquals(1, tags.getSelectedPosition())
        val games = (content.adapter as HomeClassifyContentAdapter).dataList
        // Only the first two entries are compared, so the list may hold more items after the
        // games.
        assertEquals(listOf("Speed", "Drift"), games.take(2).map { it.name })
    }
}
