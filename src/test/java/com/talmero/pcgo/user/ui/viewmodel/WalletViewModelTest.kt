/*
 * Sets one CheckUserWallet answer holding every field, opens the wallet from the Me tab's gold
 * entry and reads the view model's assets once the gold count is no longer zero. Each assertion
 * then pairs one reply field with the asset it fills, so a dropped or miswired mapping fails on
 * its own line.
 */
package com.talmero.pcgo.user.ui.viewmodel

import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.ui.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Me tab's gold opens the wallet, whose assets come from CheckUserWallet through the app's
 * pipeline: balances, the gold-expiry tip, the withdrawal link and the translation cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class WalletViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun assetsAreFilledFromTheWalletResponse() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "CheckUserWallet",
            "{\"gold\": 1200, \"gem\": 35, \"diamond\": 7, \"speedCard\": 2, \"coupon\": 3," +
                " \"withdrawal\": true, \"withdrawalLink\": \"https://app-portal.example/m/withdraw\"," +
                " \"goldExpireSecond\": 86400, \"dayExpireTotalGold\": 300, \"translationCard\": 4}")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, home.getString(R.string.user_me_gold))
        val vm = UserJobs.started(WalletActivity::class.java).viewModel
        // Zero gold is the state before the reply is applied, so a non-zero count marks that the
        // reply has been copied in; a reply with 0 gold would never end this wait.
        UserJobs.waitFor { vm.assets.value.goldNum != 0 }

        val assets = vm.assets.value
        assertEquals(1200, assets.goldNum)
        assertEquals(35, assets.gemNum)
        assertEquals(7, assets.diamondNum)
        // The reply's speedCard fills fastCardNum here, as translationCard fills translateAmount
        // below; the names differ on each side.
        assertEquals(2, assets.fastCardNum)
        assertEquals(3, assets.couponNum)
        assertTrue(assets.withdrawal)
        assertEquals("https://app-portal.example/m/withdraw", assets.withdrawalLink)
        // The expected values are Long, so these two assets are compared as 64-bit numbers, unlike
        // the Int counts above.
        assertEquals(86400L, assets.goldExpireSecond)
        assertEquals(300L, assets.dayExpireTotalGold)
        assertEquals(4, assets.translateAmount)
    }
}
