package app.oss.token

import app.rpc.CacheableRequest
import com.google.protobuf.nano.MessageNano
import pelbevio.nano.UresExt

/**
 * Requests of the upload-resource service ("ures.UresExtObj").
 */
abstract class UresFunction<Req : MessageNano, Rsp : MessageNano>(req: Req) : CacheableRequest<Req, Rsp>(req) {
    override fun isLocal(): Boolean = false

    override fun isSecure(): Boolean = true

    override fun getInterfaceName(): String = "ures.UresExtObj"

    /** A storage token (and the file's place) for one upload. */
    open class StsGetToken(req: UresExt.StsGetTokenReq) : UresFunction<UresExt.StsGetTokenReq, UresExt.StsGetTokenRes>(req) {
        override fun createDefaultResponse() = UresExt.StsGetTokenRes()

        override fun getFuncName() = "StsGetToken"
    }
}
