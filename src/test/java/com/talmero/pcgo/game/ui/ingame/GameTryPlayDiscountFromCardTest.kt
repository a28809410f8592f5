package com.talmero.pcgo.game.ui.ingame

import com.talmero.AppStart
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After a trial, the goods on sale: when the trial goods that the buy dialog offers carry
 * a discount (the store gives it in percent), the dialog shows the discount badge by the price.
 * Its own class (not in [GameTryPlayFromCardTest]): the join's way does not get through after
 * another start in the same JVM (the activity stack, BaseApp.gStack, keeps the first start's home).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameTryPlayDiscountFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun discountedTrialGoodsShowTheDiscountBadge() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "node.NodeExtObj/CheckCanPlayGame.json", "{\"isTryPlayTimeNotEnough\": true, \"tryPlayGoodId\": 55}")
        PlayScreenStart.write(data, "store.StoreExtObj/GetGoodsInfoByGoodsId.json",
            "{\"@class\": \"pelbevio.nano.StoreExt${'$'}GetGoodsInfoRes\", \"goods\": {\"id\": 55, \"price\": 499, \"discount\": 20}}")
        val dialog = PlayScreenStart.waitForDialog(PlayScreenStart.toJoinChecks(data), "GameTryPlayDialogFragment")
        PlayScreenStart.waitFor("discount badge") { "-20%" in AppStart.texts(dialog.requireView()).map { it.trim() } }
    }
}
