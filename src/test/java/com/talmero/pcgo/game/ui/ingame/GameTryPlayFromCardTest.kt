package com.talmero.pcgo.game.ui.ingame

import com.talmero.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.StoreExt
import standin.server.StandInServer

/**
 * After a trial: when the server's may-play check says the trial time is used up, the
 * join of a game card stops and the buy dialog offers the server's trial goods (asked from the
 * store by its id); the player is not queued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameTryPlayFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun usedUpTrialOffersTheGoodsAndStopsTheJoin() {
        val data = tmp.newFolder("server")
        PlayScreenStart.write(data, "node.NodeExtObj/CheckCanPlayGame.json", "{\"isTryPlayTimeNotEnough\": true, \"tryPlayGoodId\": 55}")
        val home = PlayScreenStart.toJoinChecks(data)
        val dialog = PlayScreenStart.waitForDialog(home, "GameTryPlayDialogFragment")
        assertEquals(55, dialog.requireArguments().getInt("key_goods_id"))
        PlayScreenStart.waitFor("goods asked") { StandInServer.get().received().any { it.func == "GetGoodsInfoByGoodsId" } }
        assertEquals(55, StandInServer.get().received().last { it.func == "GetGoodsInfoByGoodsId" }.decode(StoreExt.GetGoodsInfoReq::class.java).goodsId)
        PlayScreenStart.idle(2000)
        assertFalse(StandInServer.get().received().any { it.func == "PlayGame" })
    }
}
