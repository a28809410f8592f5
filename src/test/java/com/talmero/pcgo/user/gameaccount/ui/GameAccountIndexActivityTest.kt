/*
 * Opens the game-account page with two logins already saved on the device and no consent given,
 * then agrees and checks both the flag request and the list. The server answers are written before
 * the home start. The logins are saved after it, through ServiceManager's GameAccountService, and
 * before the page opens. The consent dialog is found by type among the page's fragments on each
 * call, so a null result means it has closed.
 */
package com.talmero.pcgo.user.gameaccount.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.ctrl.GameAccountService
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * Settings' game-account row (the Me tab's settings entry) opens the game-account page; without
 * the saving consent it asks for it, and agreeing sends the flag change (ChangePlayerFlags, flag 1)
 * and, once the server sets it, lists the game logins saved on this device, each row named after its type in the
 * server's account type list (GetAccountHelperList).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameAccountIndexActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun gameAccountRowAsksConsentThenListsSavedLogins() {
        val data = tmp.newFolder("server")
        // Answering with flags 1 is what lets the page treat the flag as set and go on to the
        // list.
        UserJobs.answer(data, "user.UserExtObj", "ChangePlayerFlags", """{"flags": 1}""")
        UserJobs.answer(data, "web.WebExtObj", "GetAccountHelperList",
            """{"list": [{"typeId": 5, "name": "Epic Games"}, {"typeId": 6, "name": "Battle.net"}]}""")
        val home = UserJobs.toHomeLoggedIn(data)
        // Type ids 5 and 6 match the two entries of the type list, so each saved row can be named:
        // 5 as Epic Games, 6 as Battle.net.
        ServiceManager.getService(GameAccountService::class.java).saveGameAccount(GameLoginAccount().apply {
            typeId = 5
            loginName = "runner"
            loginPassword = "secret"
        })
        ServiceManager.getService(GameAccountService::class.java).saveGameAccount(GameLoginAccount().apply {
            typeId = 6
            loginName = "walker"
            loginPassword = "secret"
        })
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        AppStart.tap(UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.game_account_layout))
        val page = UserJobs.started(GameAccountIndexActivity::class.java)
        val consent = { page.supportFragmentManager.fragments.firstOrNull { it is GameAccountAgreeDialogFragment } }
        UserJobs.waitFor { consent()?.view != null }
        // Tapping z5 in the dialog's view is what sends ChangePlayerFlags and closes the dialog;
        // every check below depends on it.
        AppStart.tap(consent()!!.requireView().requireViewById<View>(R.id.z5))

        UserJobs.waitFor { consent() == null }
        val sent = StandInServer.get().last("user.UserExtObj", "ChangePlayerFlags").decode(UserExt.ChangePlayerFlagsReq::class.java)
        assertEquals(1, sent.flagPos)
        assertEquals(true, sent.flagValue)
        val list = page.requireViewById<RecyclerView>(R.id.G2)
        // The count is read right after the dialog closes, without a wait; only the row names are
        // waited for.
        assertEquals(2, list.adapter!!.itemCount)
        UserJobs.waitFor { AppStart.texts(list).containsAll(listOf("Epic Games", "Battle.net")) }
    }
}
