package com.talmero.pcgo.im

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.im4.GroupService
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import imservice.ImServiceProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The program's start for a user who logged in before (the test runs with `@Config(application =
 * AppStart.LoggedIn::class)`): the launcher to the home screen on the stand-in server's data (dir), where the
 * stored token's long login gives the user [accountId]. The login takes the user's IM identity (loginId) from the
 * same answer; these tests give their own (the user id and two digits, which the IM login drops) after it.
 */
object ImStart {
    fun signedIn(dir: File, loginId: Long, accountId: Long): Application {
        write(dir, "userstatus.UserStatusExtObj/Login.json", """{"accountId": $accountId}""")
        write(dir, "userstatus.UserStatusExtObj/CheckLoginStatus.json", """{"isOnline": true}""")
        StandInServer.get().clearReceived()
        AppStart.toHome(dir)
        val user = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        waitFor { user.userId == accountId }
        user.loginId = loginId
        return ApplicationProvider.getApplicationContext()
    }

    /**
     * As [signedIn], then the user's IM login as the app makes it (the group service's IM login: the server's
     * signature for the user, then the IM SDK's login).
     */
    fun imLoggedIn(dir: File = Files.createTempDirectory("server").toFile(), loginId: Long = 1000101, accountId: Long = 10001): Application {
        write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-$accountId"}""")
        val app = signedIn(dir, loginId, accountId)
        ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(null)
        waitFor { ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().isLogin() }
        return app
    }

    fun write(dir: File, path: String, json: String) {
        File(dir, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            // the main looper's clock moves with the wait, so work posted with a delay runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
