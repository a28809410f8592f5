package com.talmero.chikii.aigc

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.ctrl.UserService2
import app.util2.ScreenUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
import com.talmero.setUpStartedActivity
import com.talmero.chikii.aigc.ui.chat.AIGCChatActivity
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import com.talmero.chikii.aigc.ui.chat.db.AIGCDatabase
import com.talmero.pcgo.app.AppInit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The AI chat's route opens AIGCChatActivity for a dialog; its model reads the dialog's
 * stored history (a full local page of 20 lines) through the Room DAO for the signed-in user and
 * holds it oldest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIGCChatActivityRouteTest {

    @Test
    fun routeOpensTheChatWithTheDialogsStoredLines() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The globals, routes, services and user module are set up here because the plain
        // Application runs none of the app's start code.
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        RouteTable.install()
        ARouter.init(app)
        AppInit().registerServices()
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        val session = ServiceManager.getService(UserService2::class.java).userSession
        session.loginInfo.token = "tok"
        // 42 matches the uid "42" of the stored lines, so the model's lookup for the signed-in
        // user finds them.
        session.userInfo.userId = 42L

        runBlocking(Dispatchers.IO) {
            // Runs on Dispatchers.IO because Room refuses queries on the main thread.
            AIGCDatabase.getInstance(app).chatDao().insertChats((1..20).map {
                AIGCChat(uid = "42", chatId = "d1", sendIDType = if (it % 2 == 1) 2 else 1, msgState = 2, content = "line $it", sendTime = 1000L * it)
            })
        }

        // The chat id "d1" selects the stored dialog, and character id 5 is passed along with it.
        ARouter.getInstance().build("/aigc/chat/AIGCChatActivity")
            .withString("key_chat_id", "d1")
            .withLong("key_character_id", 5L)
            .navigation(app)
        // Waits up to 5 s for the started activity, checks its class, and sets it up with the
        // AppCompat theme.
        val page = setUpStartedActivity(app, AIGCChatActivity::class.java)
        val messages = page.viewModel.messages
        val until = System.currentTimeMillis() + 5000
        // The messages load asynchronously, so the main looper is run for up to 5 s until all 20
        // are in.
        while (messages.size < 20 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("d1", page.viewModel.chatId)
        assertEquals(20, messages.size)
        assertEquals("line 1", messages.first().content)
        assertEquals("line 20", messages.last().content)
    }
}
