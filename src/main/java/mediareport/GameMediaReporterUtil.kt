package mediareport

import app.callback2.ServiceCallback
import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager
import log.Logger
import pelbevio.nano.Common.SvrAddr

/**
 * Receives what the game-media (stream) service reports about a running game and sends it on as
 * report events: the server address used, error and status codes, the chosen node.
 */
class GameMediaReporterUtil : ServiceCallback {

    private fun report(eventId: String, values: Map<String, Any>) {
        Logger.info(TAG, "$eventId $values", 0, "_GameMediaReporterUtil.kt")
        ServiceManager.getService(ReportHub::class.java)?.report(eventId, values)
    }

    override fun onServerAddress(addr: SvrAddr) {
        report("game_media_server", mapOf("ip" to addr.ip.orEmpty(), "port" to addr.port))
    }

    override fun onErrorCode(errorCode: String) {
        report("game_media_error", mapOf("code" to errorCode))
    }

    override fun onCode(code: Int) {
        report("game_media_code", mapOf("code" to code))
    }

    override fun onSubCodes(code: Int, subCode: Int, subCode2: Int) {
        report("game_media_code", mapOf("code" to code, "sub_code" to subCode, "sub_code2" to subCode2))
    }

    override fun onErrorWithCode(errorCodeStr: String, realErrorCode: Int) {
        report("game_media_error", mapOf("code" to errorCodeStr, "real_code" to realErrorCode))
    }

    override fun onNodeSelected(node: String) {
        report("game_media_node", mapOf("node" to node))
    }

    companion object {
        private const val TAG = "GameMediaReporterUtil"
    }
}
