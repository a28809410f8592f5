/*
 * Blocks the join flow for a game whose gameStatus is 3 by showing a maintenance dialog and
 * failing the step when it closes; any other status goes straight to nextStep.
 */
package game.join.step

import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import log.Logger
import game.join.JoinGameMgr

/**
 * @Description:
 * 功能：维护游戏
 *
 */
class JoinGameStepMaintenance(mgr: JoinGameMgr) : JoinGameStep(mgr) {

    companion object {
        private const val TAG = "JoinGameStepMaintenance"
    }

    override fun onStepEnter() {
        if (gameEntry.gameStatus == 3) {
            Logger.w(
                TAG,
                "onStepEnter, maintain game and return",
                22,
                "_JoinGameStepMaintenance.kt"
            );
            // With no top activity the dialog cannot be shown, so the step fails at once instead
            // of waiting.
            val currentActivity = BaseApp.gStack.topActivity
            if (currentActivity == null) {
                failStep()
                return
            }
            ServiceManager.getService(GameService::class.java).gameMgr.dialogCtrl.showMaintainDialog(gameEntry) {
                failStep()
            }
        } else {
            nextStep()
        }
    }

}
