/*
 * Exposes the room service's Translate call by wrapping a TranslateReq in a DynamicCall aimed at
 * servantName(), then applying resetStrategy and complete.
 */
package app.rpc

import pelbevio.nano.RoomExt.TranslateReq
import pelbevio.nano.RoomExt.TranslateRes

object RoomExtApi : RpcService() {
    var serviceName = "room.RoomExtObj"

    override fun servantName(): String = serviceName

    fun translate(req: TranslateReq): DynamicCall<TranslateReq, TranslateRes> {
        return DynamicCall<TranslateReq, TranslateRes>(
            req,
            "Translate",
            servantName(),
            TranslateRes::class.java.newInstance()
        ).apply { resetStrategy() }.complete()
    }

}
