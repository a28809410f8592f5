package com.talmero.chikii.aigc

import aigc.chat.ChatSegmentCache
import aigc.segment.IndexSplitSegment
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import com.talmero.chikii.aigc.ui.chat.db.AIGCDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The AI chat's local history is the Room database AIGCDatabase (its _Impl classes are
 * written by room-compiler in the build). Lines stored through the app's DAO come back newest
 * first, per user and dialog, and the latest line of a sender type is found by send time. A
 * finished reply is split at its `*` marks into plain and action text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIGCDatabaseTest {

    @Test
    fun storesAndReadsChatLinesThroughTheDao() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = AIGCDatabase.getInstance(context)
        assertSame(db, AIGCDatabase.get(context))
        val dao = db.chatDao()
        // Room refuses queries on the main thread; the app runs them on Dispatchers.IO
        runBlocking(Dispatchers.IO) {
            val ids = dao.insertChats(listOf(
                AIGCChat(uid = "7", chatId = "d1", sendIDType = 2, msgState = 2, content = "hi", sendTime = 1000),
                AIGCChat(uid = "7", chatId = "d1", sendIDType = 1, msgState = 2, content = "*waves* hello", sendTime = 2000),
                AIGCChat(uid = "7", chatId = "d2", sendIDType = 2, msgState = 2, content = "other dialog", sendTime = 3000),
            ))
            assertEquals(3, ids.size)
            assertEquals(2, dao.countChats("7", "d1"))

            val page = dao.queryLastPage("7", "d1")
            assertEquals(listOf("*waves* hello", "hi"), page.map { it.content })

            val reply = dao.queryLatestChat("7", "d1", 1)!!
            assertEquals(2000L, reply.sendTime)
            assertEquals(reply, dao.queryChatBySendTime("7", "d1", 2000, 1))
            assertEquals(listOf("hi"), dao.queryPage("7", "d1", 2000, 20).map { it.content })

            dao.deleteChat(reply)
            assertNull(dao.queryLatestChat("7", "d1", 1))
            assertEquals(1, dao.countChats("7", "d1"))
        }
    }

    @Test
    fun aOneLetterWordBeforeAnActionStaysInTheReply() {
        // A finished reply from the character whose action follows a one-letter word.
        val reply = AIGCChat(uid = "7", chatId = "d1", sendIDType = 1, msgState = 2, content = "I*nods* Sure", sendTime = 2000)
        val cache = ChatSegmentCache()
        cache.splitSegments(reply)
        assertEquals(
            listOf(IndexSplitSegment("I", false), IndexSplitSegment("nods", true), IndexSplitSegment(" Sure", false)),
            cache.entryFor(reply).segments
        )
    }
}
