package com.talmero.pcgo.user.limittimegift

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * U13/J39: after the sign-in's player query says the gift dialog was not shown yet, the limit-gift
 * controller asks for the offer, the home screen shows the limited-time gift dialog with the
 * server's discount and gifts, and the dialog is marked shown on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserLimitTimeGiftDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun offerFromTheServerIsShownOnHomeAndMarkedShown() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "isShowGift": false, "player": {"id": 42}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetLimitGiftInfo",
            """{"@class": "pelbevio.nano.UserExt${'$'}GetLimitGiftRes", "gift": {"overTime": 3600, "goodsId": 5, "originPrice": 999, "nowPrice": 499, "discount": 50,
                "gifts": [{"goodsId": 1, "name": "Gem pack"}, {"goodsId": 2, "name": "Gold pack"}]}}""")
        val home = UserJobs.toHomeLoggedIn(data) as FragmentActivity
        // The login's player query (UserLoginCtrl asks it only while the session has no user id, which
        // its login answer has just set; the login answer sets it first), as the sign-in makes it.
        CoroutineScope(Dispatchers.Main).launch {
            ServiceManager.getService(UserService2::class.java).userInfoCtrl.fetchPlayerInfo(42)
        }

        val dialog = { home.supportFragmentManager.findFragmentByTag("LimitTimeGiftDialog") as UserLimitTimeGiftDialog? }
        UserJobs.waitFor { dialog()?.view != null }
        val view = dialog()!!.requireView()
        assertEquals(2, view.requireViewById<LinearLayout>(R.id.ll_gifts).childCount)
        assertTrue(view.requireViewById<TextView>(R.id.tvDiscount).text.contains("50"))
        UserJobs.waitFor { StandInServer.get().last("user.UserExtObj", "MarkShowLimitTimeGift") != null }
        assertEquals(1, StandInServer.get().last("user.UserExtObj", "GetLimitGiftInfo")
            .decode(UserExt.GetLimitGiftReq::class.java).reqType)
    }
}
