package gamereport

import com.dalvenix.core.app.BaseApp
import log.Logger
import web.component.ComponentHost

/**
 * Hands the outcome of a web page's call (e.g. showGoodsPayDialog) back to the page: the top
 * screen, when it hosts a web page, runs the page's JS method of the call's name with the code
 * (0 success), message and JSON data.
 */
object GameReport {
    private const val TAG = "GameReport"

    fun report(method: String, code: Int, msg: String, data: String) {
        val host = BaseApp.gStack.topActivity() as? ComponentHost
        Logger.info(TAG, "report method:$method code:$code msg:$msg hasPage:${host != null}")
        host?.callJs(method, code, msg, data)
    }
}
