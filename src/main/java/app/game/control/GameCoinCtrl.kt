package app.game.control

import app.pay3.GameMallService
import app.pay3.PayParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger

/**
 * What the game does when the user runs out of coins (the server ends the game with 42001 and no
 * gift can be offered): it opens the recharge tips on the top activity.
 */
class GameCoinCtrl {
    /** [payParam] null uses the in-game recharge request (payFrom 3, buy type 4, from "in_game"). */
    fun handleNoCoin(payParam: PayParam?) {
        Logger.info("GameCoinCtrl", "handleNoCoin payParam=$payParam")
        ServiceManager.getService(GameMallService::class.java)
            .displayRechargeTips(BaseApp.gStack.topActivity(), payParam ?: PayParam(3, 4, from = "in_game"))
    }
}
