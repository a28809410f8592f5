package com.talmero.pcgo.im

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import app.user.ctrl.UserService2
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.net.InetAddress
import java.time.Duration

/**
 * The program's start for a signed-in user: the launcher to the home screen, then the long link comes up on the
 * stand-in server's data (dir) and the user's session is the signed-in one (the long login that would set it
 * belongs to the start; its services' login hooks are not run here).
 */
object ImStart {
    fun signedIn(dir: File, loginId: Long, accountId: Long): Application {
        StandInServer.get().setDataDir(dir)
        StandInServer.get().clearReceived()
        AppStart.toHome()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val session = ServiceManager.getService(UserService2::class.java).userSession
        session.userInfo.userId = accountId
        session.userInfo.loginId = loginId
        MarsProfileHelper.setProfile(DefaultMarsProfile().apply {
            setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
            setShortLinkPort(StandInServer.get().startHttp(0))
        })
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        session.loginInfo.token = "token-$loginId"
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
