/*
 * Each test writes the server's answers as JSON files, sets a token on a new session, builds a
 * login controller and then waits for the expected state. setUp creates the mars service and
 * registers its binder with Robolectric's shadow application for bindService. It points the short
 * link at the StandInServer's HTTP port on loopback and then starts the connect manager. The user,
 * report and assets services are test classes that the hub builds from class names. They share
 * state with the test through the companion object, and setUp resets that state for each test.
 */
package app.user2

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.report.ReportHub
import app.report.ReportParams
import app.user.ctrl.AvatarUploader
import app.user.ctrl.LoginCtrl
import app.user.ctrl.UserService2
import app.user.ctrl.UserSession
import app.user.ctrl.UserThirdCtrl
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceHub
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import language.UserSessionImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import pelbevio.nano.UserStatusExt
import valuebox.AssetsService
import valuebox.GoldExpireListener
import pelbevio.nano.AssetsExt.AssetsMoney
import standin.server.StandInServer
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress

/**
 * The user's session over the long link: a stored token logs in when the link comes
 * up and the server's account id becomes the session's user, and the login-status check clears a
 * token the server reports offline, and a flags push for the current user reaches the session. Calls go through the app's pipeline to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class UserLoginCtrlTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The per-test server folder, set in setUp, that write() fills with answer files.
     */
    private lateinit var data: File
    private lateinit var session: UserSession

    /** The user service as the login controller looks it up: the same session. */
    class SessionUserService : ServiceBase(), UserService2 {
        /**
         * Returns the session that setUp put in the companion; the !! throws if a lookup comes
         * before setUp.
         */
        override val userSession: UserSession get() = current!!
        override val loginCtrl: LoginCtrl get() = error("not used")
        override val userInfoCtrl: AvatarUploader get() = error("not used")
        /**
         * Each read gives a new dynamic proxy whose methods all return null, so calls on it do
         * nothing.
         */
        override val userThirdCtrl: UserThirdCtrl get() = Proxy.newProxyInstance(
            UserThirdCtrl::class.java.classLoader, arrayOf(UserThirdCtrl::class.java)
        ) { _, _, _ -> null } as UserThirdCtrl
        /**
         * These members call error(), which throws IllegalStateException, so a test that reaches
         * one of them fails at once.
         */
        override val couponCtrl get() = error("not used")
        override val giftBagCtrl get() = error("not used")
        override val userShieldCtrl get() = error("not used")
        override val userTaskCtrl get() = error("not used")
        override val userCardCtrl get() = error("not used")
        override val userLimitTimeGiftCtrl get() = error("not used")
        override val userWishlistCtrl get() = error("not used")
        override fun createMeFragment(): Fragment = error("not used")
    }

    /** Keeps the report entries the controller sends. */
    class RecordingReportHub : ServiceBase(), ReportHub by noReports() {
        override fun reportEntry(reportEntry: ReportParams) {
            // Adds to the companion list because the hub creates this instance from its class
            // name, so the test never holds it.
            reports.add(reportEntry)
        }
    }

    /** No money loaded yet: counts the queries the controller starts. */
    class CountingAssetsService : ServiceBase(), AssetsService {
        /**
         * Only counts the calls; the first test expects at least one query after login.
         */
        override fun queryAssetsMoney() {
            moneyQueries++
        }

        override fun getAssetsGoldExpireCtrl(): GoldExpireListener = error("not used")

        override fun getAssetsMoney(): AssetsMoney? = null
    }

    companion object {
        /**
         * The hub builds its service instances from class names, so state the test must see lives
         * here; setUp resets it before each test.
         */
        var current: UserSession? = null
        var moneyQueries = 0
        /**
         * The list is synchronized, so additions and the test's reads do not race if they happen
         * on different threads.
         */
        val reports = java.util.Collections.synchronizedList(ArrayList<ReportParams>())

        /**
         * A proxy whose methods all return null, used as the delegate behind RecordingReportHub.
         */
        fun noReports(): ReportHub = Proxy.newProxyInstance(
            ReportHub::class.java.classLoader, arrayOf(ReportHub::class.java)
        ) { _, _, _ -> null } as ReportHub
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Sets the global context before app code that reads it runs.
        BaseApp.gContext = app
        AppInfo.init(app)
        // Each test gets a new answer folder, and the received list is cleared, so last() and
        // received() see only this test's calls.
        data = tmp.newFolder("server")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        // startHttp(0) starts the server's HTTP listener and returns the port it uses, and the
        // short link is aimed at that port on loopback.
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        // Robolectric does not bind services by itself: the service is created here and its binder
        // is registered for this component, so bindService receives it.
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        // The link starts only after the binder is registered.
        ConnectManagerImpl.getInstance().start(app)

        session = UserSessionImpl()
        // current points at the new session, so SessionUserService hands the controller this same
        // session.
        current = session
        reports.clear()
        moneyQueries = 0
        // The services are registered by class name, and the hub builds the instances.
        ServiceHub.getInstance().register(UserService2::class.java, SessionUserService::class.java.name)
        ServiceHub.getInstance().register(ReportHub::class.java, RecordingReportHub::class.java.name)
        ServiceHub.getInstance().register(AssetsService::class.java, CountingAssetsService::class.java.name)
    }

    @Test
    fun storedTokenLogsInOverTheLinkWhenItComesUp() {
        // Login returns account 4242, and the status check reports the user online.
        write("userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 4242}")
        write("userstatus.UserStatusExtObj/CheckLoginStatus.json", "{\"isOnline\": true}")
        // The token is set before the controller is built, so it is already in place when the link
        // comes up.
        session.loginInfo.token = "tok-1"

        val ctrl = started(UserLoginCtrl(session, noAvatar()))
        waitFor { session.userInfo.userId == 4242L }

        assertTrue(ctrl.isLoggedIn())
        val sent = StandInServer.get().last("userstatus.UserStatusExtObj", "Login").decode(UserStatusExt.LoginReq::class.java)
        assertEquals("tok-1", sent.key)
        assertEquals(2, sent.deviceType)
        assertEquals(session.loginInfo.deviceId, sent.deviceId)
        // The success report is awaited separately because it can arrive after userId is set.
        waitFor { reports.any { it.name == "long_login_success" } }
        // The report carries the account id as a string.
        assertEquals("4242", reports.first { it.name == "long_login_success" }.params["userId"])
        assertTrue(moneyQueries >= 1)

    }

    @Test
    fun loginStatusCheckClearsATokenTheServerReportsOffline() {
        write("userstatus.UserStatusExtObj/CheckLoginStatus.json", "{\"isOnline\": false}")
        // Login is answered with a non-zero @ret and a description, not an accountId, so no
        // account id reaches the session.
        write("userstatus.UserStatusExtObj/Login.json", "{\"@ret\": 37008, \"@desc\": \"busy\"}")
        session.loginInfo.token = "tok-2"

        val ctrl = started(UserLoginCtrl(session, noAvatar()))
        // The controller reports logged out, and the token is then expected to be an empty string,
        // not null.
        waitFor { !ctrl.isLoggedIn() }

        assertEquals("", session.loginInfo.token)
        assertTrue(StandInServer.get().received().any { it.func == "CheckLoginStatus" })
    }

    @Test
    fun playerFlagsPushForTheCurrentUserUpdatesTheSession() {
        write("userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 77}")
        session.loginInfo.token = "tok-3"
        started(UserLoginCtrl(session, noAvatar()))
        // The push controller is not passed to started(), so tearDown does not unregister it.
        UserPushCtrl(session, noAvatar())
        waitFor { session.userInfo.userId == 77L }

        // The push for player 78 is sent first, so the final flags of 5 come from the push for the
        // current user 77, which is sent last.
        StandInServer.get().push(500009, UserExt.BraodUpdatePlayerFlags::class.java, "{\"playerId\": 78, \"flagVal\": 9}")
        StandInServer.get().push(500009, UserExt.BraodUpdatePlayerFlags::class.java, "{\"playerId\": 77, \"flagVal\": 5}")
        waitFor { session.userInfo.flags == 5L }
    }

    @Test
    fun logoutSendsTheOldTokenAndClearsTheSession() {
        write("userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 55}")
        session.loginInfo.token = "tok-4"
        val ctrl = started(UserLoginCtrl(session, noAvatar()))
        waitFor { session.userInfo.userId == 55L }

        // The platform starts the manifest's providers before the app; Robolectric does not, so
        // the FirebaseInitProvider the manifest names is started here, as Android would.
        Robolectric.buildContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
            .create("com.talmero.pcgo.firebaseinitprovider")
        val done = java.util.concurrent.atomic.AtomicBoolean()
        // logout is a suspend call, run with runBlocking on its own thread so that the test thread
        // stays free to idle the main looper; done is set once logout returns.
        Thread { kotlinx.coroutines.runBlocking { ctrl.logout() }; done.set(true) }.start()
        waitFor { done.get() }

        assertEquals("", session.loginInfo.token)
        assertEquals(0L, session.userInfo.userId)
        val sent = StandInServer.get().last("userstatus.UserStatusExtObj", "Logout").decode(UserStatusExt.LogoutReq::class.java)
        // Logout is expected to send the token the session held before the session was cleared.
        assertEquals("tok-4", sent.key)
    }

    /** Controllers of earlier tests stop hearing link events, as a logged-out user's would. */
    @After
    fun tearDown() {
        ctrls.forEach { AppLogger.unregisterSafely(it) }
        ctrls.clear()
    }

    /**
     * JUnit creates a new test instance for each test, so this list holds only the controllers
     * from the current test.
     */
    private val ctrls = ArrayList<UserLoginCtrl>()

    private fun started(ctrl: UserLoginCtrl): UserLoginCtrl = ctrl.also { ctrls.add(it) }

    /**
     * Each call returns a new proxy whose methods all return null.
     */
    private fun noAvatar(): AvatarUploader = Proxy.newProxyInstance(
        AvatarUploader::class.java.classLoader, arrayOf(AvatarUploader::class.java)
    ) { _, _, _ -> null } as AvatarUploader

    private fun write(path: String, json: String) {
        val file = File(data, path)
        // Creates the service folder, e.g. userstatus.UserStatusExtObj, before the answer file is
        // written into it.
        file.parentFile!!.mkdirs()
        file.writeText(json)
    }

    private fun waitFor(done: () -> Boolean) {
        // The wait has a 10 s deadline; each round runs everything queued on the main looper and
        // then sleeps 10 ms so that other threads can make progress.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done() is checked once more after the loop, so a condition met in the last round still
        // passes.
        assertTrue("timed out", done())
    }
}
