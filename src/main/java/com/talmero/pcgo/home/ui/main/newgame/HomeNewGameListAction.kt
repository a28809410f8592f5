/*
 * Routes any action to the new-game list screen and copies the URI's game_list_id parameter into
 * the postcard as an int extra.
 */
package com.talmero.pcgo.home.ui.main.newgame

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import com.alibaba.android.arouter.facade.Postcard

class HomeNewGameListAction : BaseRoute() {

    companion object {
        const val TAG = "HomeNewGameListAction"
    }

    /**
     * The action argument is ignored, so every action resolves to this one path.
     */
    override fun parseAction(action: String?): String {
        return "/home/HomeNewGameListActivity"
    }

    override fun onTransformParams(postcard: Postcard, uri: Uri?) {
        Logger.log("HomeRouterAction", "onTransformParams post $postcard  uri $uri", 25, "_HomeNewGameListAction.kt")
        postcard.withInt("game_list_id", UriParamReader.getInt(uri, "game_list_id"))
    }

}
