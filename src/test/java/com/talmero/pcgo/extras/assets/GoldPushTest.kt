package com.talmero.pcgo.extras.assets

import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.AssetsExt
import standin.server.StandInServer
import valuebox.AssetsService

/**
 * A money push (1300101, no push options) to a logged-in user sets the user's gold, and gold
 * that expires within a day (an hour here) turns the expiry reminder on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GoldPushTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun moneyPushSetsTheGoldAndTheExpiryReminder() {
        UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        // The login asks for the money once the assets service has started and listens for the push.
        UserJobs.waitFor { StandInServer.get().last("assets.AssetsExtObj", "GetMoney") != null }
        StandInServer.get().push(1300101, AssetsExt.AssetsMoney::class.java, "{\"gold\": 500, \"goldExpireSecond\": 3600}")
        val user = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        val expiry = ServiceManager.getService(AssetsService::class.java).getAssetsGoldExpireCtrl()
        // The push's handler sets the gold before the expiry, on the push thread.
        UserJobs.waitFor { user.gold == 500 && expiry.needRemindExpire() }
    }
}
