package com.talmero.pcgo.user.gameaccount.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.report2.ReporterInternal
import app.user.ctrl.GameAccountService
import app.user.flag.UserFlagUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * Settings → Game accounts → Add: the add page's type row opens the type picker, which lists the
 * server's account types (GetAccountHelperList); the second type is picked, a login name and
 * password are typed and saved through the game-account service (stored encrypted, as the
 * service encodes them), the add is reported, and back on the list page the account is listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameAccountAddActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun addedAccountIsSavedEncryptedAndListed() {
        val data = tmp.newFolder("server")
        // The player has agreed to the saving of game accounts (flag 1), so the list page asks nothing.
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", "{\"@class\": \"pelbevio.nano.UserExt\$PlayerRes\", \"player\": {\"id\": 42, \"flags\": 1}}")
        UserJobs.answer(data, "web.WebExtObj", "GetAccountHelperList",
            """{"list": [{"typeId": 11, "name": "Racing"}, {"typeId": 12, "name": "Chess"}]}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.waitFor { UserFlagUtil.isUserFlagSet() }
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        AppStart.tap(UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.game_account_layout))
        val index = Robolectric.buildActivity(GameAccountIndexActivity::class.java, next(GameAccountIndexActivity::class.java.name)).setup()
        val list = index.get().requireViewById<RecyclerView>(R.id.G2)
        assertEquals(0, list.adapter!!.itemCount)

        AppStart.tap(index.get().requireViewById(R.id.W0))
        index.pause()
        val add = UserJobs.started(GameAccountAddActivity::class.java)
        val type = add.requireViewById<TextView>(R.id.tv_game_type)
        AppStart.tap(type)
        val picker = { add.supportFragmentManager.findFragmentByTag("SelectGameDialogFragment") as SelectGameDialogFragment? }
        UserJobs.waitFor { (picker()?.view?.findViewById<RecyclerView>(R.id.type_rv)?.findViewHolderForAdapterPosition(1)?.itemView?.height ?: 0) > 0 }
        val chess = picker()!!.requireView().findViewById<RecyclerView>(R.id.type_rv).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Chess", chess.findViewById<TextView>(R.id.name_view).text.toString())
        AppStart.tap(chess)
        UserJobs.waitFor { picker() == null && type.text.toString() == "Chess" }

        add.requireViewById<EditText>(R.id.et_login_name).setText("racer")
        add.requireViewById<EditText>(R.id.et_password).setText("pw-4711")
        AppStart.tap(add.requireViewById(R.id.tv_save))
        assertTrue(add.isFinishing)
        index.resume()

        // Stored under the picked type, name and password as the service encodes them (not as typed).
        val service = ServiceManager.getService(GameAccountService::class.java)
        val saved = service.getLoginGameAccountList()!!.single()
        assertEquals(12L, saved.typeId)
        assertEquals(service.getEncodeString("12", "racer"), saved.loginName)
        assertEquals(service.getEncodeString("12", "pw-4711"), saved.loginPassword)
        assertFalse(saved.loginName == "racer" || saved.loginPassword == "pw-4711")
        UserJobs.waitFor { ReporterInternal.sent().any { it.first == "dy_account_helper_edit" && it.second == mapOf<String, Any>("add" to "12") } }
        // The server gave the types; nothing that the user typed went to it.
        val received = StandInServer.get().received()
        assertTrue(received.toString(), received.any { it.func == "GetAccountHelperList" })
        assertTrue(received.none { String(it.req, Charsets.ISO_8859_1).contains("pw-4711") || String(it.req, Charsets.ISO_8859_1).contains("racer") })
        // Back on the list page, the new account is listed.
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** The intent of the next started activity of class [name] (the app's tap starts it). */
    private fun next(name: String): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = null
        UserJobs.waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == name } ?: intent
            intent != null
        }
        return intent!!
    }
}
