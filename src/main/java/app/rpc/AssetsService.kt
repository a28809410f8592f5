/*
 * Exposes one asset method, GetResetResource, as a DynamicCall on the servant named in servant;
 * complete() runs before the call is returned, so isLocal() is true and isSecure() false.
 */
package app.rpc

import pelbevio.nano.AssetsExt.GetResetResourceReq
import pelbevio.nano.AssetsExt.GetResetResourceRes

object AssetsService : RpcService() {
    override fun servantName(): String {
        return servant
    }

    var servant = "assets.AssetsExtObj"

    fun getResetResource(req:GetResetResourceReq):DynamicCall<GetResetResourceReq,GetResetResourceRes>{
        return DynamicCall(req,"GetResetResource",servantName(),GetResetResourceRes::class.java.newInstance()).apply { resetStrategy() }.complete()
    }

}
