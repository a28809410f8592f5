package com.talmero.pcgo.home.ui.main.newgame

import logging.Logger
import urlparams.UriParamReader
import android.net.Uri
import com.dalvenix.core.router.action.BaseRouterAction
import app.router.RoutePostcard

class HomeNewGameListAction : BaseRouterAction() {

    companion object {
        const val TAG = "HomeNewGameListAction"
    }

    /**
     * The action string is ignored, so every link handled here opens the new game list screen.
     */
    override fun parseAction(action: String?): String {
        return "/home/HomeNewGameListActivity"
    }

    override fun onTransformParams(postcard: RoutePostcard, uri: Uri?) {
        Logger.log("HomeRouterAction", "onTransformParams post $postcard  uri $uri", 25, "_HomeNewGameListAction.kt")
        // Copies the "game_list_id" query parameter into the route extras as an int.
        postcard.putInt("game_list_id", UriParamReader.getIntParam(uri, "game_list_id"))
    }

}
