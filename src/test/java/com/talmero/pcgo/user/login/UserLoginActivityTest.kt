package com.talmero.pcgo.user.login

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.util2.TripleDesCipher
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.Login.AccountLoginReq
import pelbevio.nano.UserStatusExt
import standin.server.StandInServer

/**
 * A new user (no stored token) taps the Me tab, which needs a login, and gets the login screen; Continue with
 * Google first asks for the agreement, then the device's Google sign-in answers with the picked account. Its id token
 * goes through Firebase Auth to the server's Login (type 9): a refusal keeps the login screen and shows the server's
 * message; an accepted Login starts the session, closes the screen and the Me tab shows the server's player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class UserLoginActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    // A Google id token (a JWT) naming the picked account.
    private val claims = """{"iss": "https://accounts.google.com", "sub": "110248495921238986420", "email": "mia.lee@example.com"}"""
    private val token = listOf("""{"alg": "RS256"}""", claims, "signature").joinToString(".") {
        Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray())
    }

    @Test
    fun newUserSignsInWithGoogleAndReachesTheMeTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Google's sign-in screen (play-services-auth's, which its manifest adds to an app's).
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, SignInHubActivity::class.java))
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "auth.AuthExtObj", "Login", """{"@ret": 37009, "@desc": "This account is under review"}""")
        UserJobs.answer(data, "userstatus.UserStatusExtObj", "Login", """{"accountId": 42}""")
        UserJobs.answer(data, "userstatus.UserStatusExtObj", "CheckLoginStatus", """{"isOnline": true}""")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "player": {"id": 42, "nickname": "Mia Lee"}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia Lee"}}}""")
        val home = AppStart.toHome(data)
        val tabs = home.requireViewById<HomeTabView>(AppR.id.tabLayout)
        val meTab = tabs.tabItemViews[4]
        AppStart.tap(meTab)
        val page = UserJobs.started(UserLoginActivity::class.java)

        AppStart.tap(page.requireViewById(R.id.google_login))
        UserJobs.waitFor { page.supportFragmentManager.findFragmentByTag("UserPrivateDialogFragment") != null }
        val agreement = page.supportFragmentManager.findFragmentByTag("UserPrivateDialogFragment") as DialogFragment
        AppStart.tap(agreement.requireDialog().requireViewById<View>(R.id.agree))
        pick(page)
        UserJobs.waitFor { ShadowToast.getTextOfLatestToast()?.toString() == "This account is under review" }
        assertFalse(page.isFinishing)

        UserJobs.answer(data, "auth.AuthExtObj", "Login", """{"@class": "pelbevio.nano.Login${'$'}AccountLoginRes", "key": "session-of-mia"}""")
        AppStart.tap(page.requireViewById(R.id.google_login))
        pick(page)
        UserJobs.waitFor { page.isFinishing }
        val sent = StandInServer.get().last("auth.AuthExtObj", "Login").decode(AccountLoginReq::class.java)
        assertEquals(9, sent.loginType)
        assertEquals(token, TripleDesCipher.decrypt(sent.deviceId.padEnd(24, '0').substring(0, 24), ByteArray(8), sent.code))
        UserJobs.waitFor { StandInServer.get().last("userstatus.UserStatusExtObj", "Login") != null }
        assertEquals("session-of-mia", StandInServer.get().last("userstatus.UserStatusExtObj", "Login").decode(UserStatusExt.LoginReq::class.java).key)

        AppStart.tap(meTab)
        assertTrue(tabs.isMeTab)
        UserJobs.waitFor { "Mia Lee" in AppStart.texts(home.window.decorView) }
    }

    /** Answers the Google sign-in that the screen started with the picked account, as the device's sign-in screen does. */
    private fun pick(page: Activity) {
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, started.intent.component!!.className)
        // zab: play-services' own reading of an account from its stored JSON.
        val account = GoogleSignInAccount.zab("""{"id": "110248495921238986420", "tokenId": "$token", "email": "mia.lee@example.com",
            "displayName": "Mia Lee", "expirationTime": "${System.currentTimeMillis() / 1000 + 3600}", "obfuscatedIdentifier": "mia", "grantedScopes": ["email"]}""")
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }
}
