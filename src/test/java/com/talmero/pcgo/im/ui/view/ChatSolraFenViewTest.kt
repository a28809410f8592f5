package com.talmero.pcgo.im.ui.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity
import com.talmero.pcgo.dynamic.detail.DynamicDetailActivity
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt

/**
 * A post that another member shared to the chat room shows on the board as its card (the sharer's name,
 * the post's title and text); a tap on the card opens the post's detail screen on that post. A link card (card_link) sent
 * before it shows its title and text, and a tap opens its link, a web address, in the web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatSolraFenViewTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun sharedPostCardOpensThePost() {
        val post = """{\"dynamicID\": {\"dynamicOwnerId\": 20002, \"eventType\": 1, \"eventId\": 555},""" +
            """ \"userName\": \"Ava\", \"title\": \"My run\", \"content\": \"Ten laps\"}"""
        val link = """{\"title\": \"Sale\", \"desc\": \"Half price\", \"icon\": \"\", \"deeplink\": \"https://a.example/sale\"}"""
        ImStart.memberSentToRoom {
            V2TIMManager.getMessageManager().createCustomMessage("""{"type": "card_link", "data": "$link"}""".toByteArray())
        }
        ImStart.memberSentToRoom {
            V2TIMManager.getMessageManager().createCustomMessage("""{"type": "dynamic_share", "data": "$post"}""".toByteArray())
        }
        val room = ImStart.room77(tmp.newFolder("server"))
        val list = room.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!.recyclerView
        ImStart.waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        ImStart.lastBoardRow(room)
        fun <T : View> row(id: Int) = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<T>(id) }
        val card = row<ChatSolraFenView>(R.id.dynamic_view)
        val linkCard = row<ChatCardLinkView>(R.id.T)
        assertEquals(listOf("Ava", "My run", "Ten laps"),
            listOf(R.id.tv_user_name, R.id.tv_title, R.id.tv_content).map { card.findViewById<TextView>(it)!!.text.toString() })

        AppStart.tap(card)
        var started: Intent? = null
        ImStart.waitFor { started != null || shadowOf(room.application).nextStartedActivity.also { started = it } != null }
        assertEquals(DynamicDetailActivity::class.java.name, started!!.component!!.className)
        val tag = MessageNano.mergeFrom(WebExt.DynamicOnlyTag(), started!!.getByteArrayExtra("dynamic_uni"))
        assertEquals(listOf(20002L, 1L, 555L), listOf(tag.dynamicOwnerId, tag.eventType.toLong(), tag.eventId))

        // the card link sent before it shows its title and text; a tap opens its link (a web address: the web page)
        assertEquals(listOf("Sale", "Half price"), listOf(R.id.tv_title, R.id.tv_desc).map { linkCard.findViewById<TextView>(it)!!.text.toString() })
        AppStart.tap(linkCard)
        started = null
        ImStart.waitFor { started != null || shadowOf(room.application).nextStartedActivity.also { started = it } != null }
        assertEquals(listOf(XWebViewMainActivity::class.java.name, "https://a.example/sale"), listOf(started!!.component!!.className, started!!.getStringExtra("url")))
    }
}
