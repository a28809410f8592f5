/*
 * Exposes one web method, TryTakeNewbieSpeedCard, as a DynamicCall on the servant named in
 * servant.
 */
package app.rpc

import pelbevio.nano.WebExt.TryTakeNewbieSpeedCardReq
import pelbevio.nano.WebExt.TryTakeNewbieSpeedCardRes

object WebExtService : RpcService() {
    override fun servantName(): String {
        return servant
    }

    var servant = "web.WebExtObj"

    /** The object itself, under the name some callers use. */
    val instance: WebExtService
        get() = this

    fun tryTakeNewbieSpeedCard(
        req: TryTakeNewbieSpeedCardReq
    ): DynamicCall<TryTakeNewbieSpeedCardReq, TryTakeNewbieSpeedCardRes> {
        // Unlike AssetsService, complete() is not called, so pending stays true: isLocal() is
        // false and isSecure() true.
        return DynamicCall(
            req,
            "TryTakeNewbieSpeedCard",
            servantName(),
            TryTakeNewbieSpeedCardRes::class.java.newInstance()
        ).apply { resetStrategy() }
    }

}
