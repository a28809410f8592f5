/*
 * Runs the join-game step that can open a community page before the game starts. When the join
 * params do not ask for a community, it advances at once. When they do, it needs a positive
 * communityId, or it fails. Otherwise the router callback decides: arriving on the page advances,
 * and not arriving fails the step.
 */
package game.join.step

import log.Logger
import game.join.JoinGameMgr
import app.navigation.CommunityRouter

class OpenCommunityStep(mgr: JoinGameMgr) : JoinGameStep(mgr) {

    companion object {
        private const val TAG = "JoinGameStepOpenCommunityFragment"
    }

    override fun onStepEnter() {
        val isOpenCommunity = joinParams().isOpenCommunity()
        val communityId = joinParams().communityId()
        Logger.info(TAG, "======JoinGameStepOpenCommunityFragment onStepEnter, communityId:$communityId, isOpenCommunity=$isOpenCommunity", 20, "_JoinGameStepOpenCommunityFragment.kt")
        if (!isOpenCommunity) {
            Logger.info(TAG, "step next, cause is not openCommunity", 23, "_JoinGameStepOpenCommunityFragment.kt")
            stepNext()
            return
        }

        // Zero and negative ids are both treated as missing, so the step fails before any
        // navigation is tried.
        if (communityId <= 0) {
            // if this enter do not has community tb, enter game fail
            Logger.warn(TAG, "step fail, cause communityId <= 0", 29, "_JoinGameStepOpenCommunityFragment.kt")
            stepFail()
            return
        }
        // Nothing advances until the router reports back, so the step stays pending while the page
        // opens.
        CommunityRouter.jumpToCommunityPage(communityId) { isArrival ->
            Logger.info(TAG, "step communityId:$communityId, isArrival:$isArrival", 35, "_JoinGameStepOpenCommunityFragment.kt")
            if (isArrival) stepNext() else stepFail()
        }

    }

    override fun onStepExit() {
        Logger.info(TAG, "======JoinGameStepOpenCommunityFragment onStepExit", 41, "_JoinGameStepOpenCommunityFragment.kt")
    }
}
