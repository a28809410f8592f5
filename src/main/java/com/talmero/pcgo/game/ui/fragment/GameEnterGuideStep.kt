/*
 * Shows a one-time highlight overlay over a target view, then may open an in-game QA web page once
 * per game. display() builds the overlay. Its click listener hides the overlay, calls the
 * next-step listener, then runs showGuideOnce(). showGuideOnce() keeps a per-game flag in
 * KeyValueStore.
 */
package com.talmero.pcgo.game.ui.fragment

import log.Logger
import storage.KeyValueStore
import app.guide.GuideStep
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import android.net.Uri
import android.view.Gravity
import app.config.AppComponent
import android.view.LayoutInflater
import android.view.View
import com.talmero.pcgo.common.ui.widget.CommunityUnReadState
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewDialog
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.service.GameSvr
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.room3.RoomModuleService
import game.session.GameService
import java.lang.ref.WeakReference

class GameEnterGuideStep(private val targetView: View) : GuideStep(0, WeakReference(targetView)) {
    companion object {
        private const val TAG = "GameEnterGuideStep"

        fun getStepName(): String {
            return TAG
        }

        fun getSessionKey(): String {
            // The key is the step name followed by the game id, e.g. id 123 gives
            // "GameEnterGuideStep123", so each game has its own flag.
            return getStepName() + ServiceManager.getService(GameService::class.java).getGameSession().gameId
        }

        fun showGuideOnce() {
            val sessionKey = getSessionKey()
            val showed = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(sessionKey, false)
            val isRoomActivity = ServiceManager.getService(RoomModuleService::class.java).isRoomActivityTop()
            // While the room activity is on top nothing is written, so a later call can still show
            // the dialog.
            if (!showed && !isRoomActivity) {
                // The flag is set before the pop and config checks, so a game with qaPop 0 or no
                // configured URL is still marked done and never checked again.
                KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(sessionKey, true)
                val pop = ServiceManager.getService(GameSvr::class.java).getGameSession().qaPop
                Logger.info(TAG, "game enter guide show over,qapop : $pop", 50, "_GameEnterSettingGuideStep.kt")
                // The server gives the QA pop as a flag (defaultQaPop); its page is the in-game QA
                // page that the settings' help row opens ("qa_in_game" with the game id).
                val qaBase = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString("qa_in_game")
                if (pop != 0 && !qaBase.isNullOrEmpty()) {
                    // Appends the game id as a query parameter; any query already on the
                    // configured URL is kept.
                    val h5Link = Uri.parse(qaBase).buildUpon().appendQueryParameter("gameId", ServiceManager.getService(GameService::class.java).getGameSession().gameId.toString()).build().toString()
                    XWebViewDialog.showDialog(ActivityUtil2.getForegroundActivity(), h5Link, Gravity.CENTER)
                }
            }

        }
    }

    override fun canDisplay(): Boolean {
        return true
    }

    override fun display() {
        val key = getStepName()
        // This flag uses the bare step name, a different key from the per-game key in
        // showGuideOnce.
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(key, true)
        val template = LayoutInflater.from(targetView.context).inflate(R.layout.x, null)
        val guideView: CommunityUnReadState? = CommunityUnReadState.Builder
            .newInstance(targetView.context)
            .setTargetView(targetView)
            .setCustomView(template) // hightlight area's view
            .setDirection(CommunityUnReadState.BaseViewProvider.LEFT)
            .setShape(CommunityUnReadState.Shape.RECTANGULAR)  // shape of hight light area
            .setRadius(80)
            .setOffsetX((44 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
            .setOffsetY((28 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
            .setCenterOffset((6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(), 0)
            .setBackgroundColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.e))
            .setExitOnClick(false)
            .setListener(object : CommunityUnReadState.GroupListener {
                override fun onGuideClicked(
                    guideView: CommunityUnReadState?, targetView: View?
                ) {
                    guideView?.hide()
                    val callback = nextStepListener
                    // The sequence advances before showGuideOnce runs, so it moves on even when no
                    // QA dialog opens.
                    callback?.nextStep()
                    showGuideOnce()
                }

                override fun onDismiss(guideView: CommunityUnReadState?) {}
            })
            .build()
        guideView?.show()
    }
}
