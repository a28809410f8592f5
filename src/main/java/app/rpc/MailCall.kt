/*
 * Defines the GetMailCode and VerifyMailCode requests on a base that fixes the interface name and
 * sets isLocal() true and isSecure() false; neither subclass overrides these, so each only names
 * its function and builds a new empty response.
 */
package app.rpc

import com.google.protobuf.nano.MessageNano

import pelbevio.nano.MailExt.GetMailCodeReq
import pelbevio.nano.MailExt.GetMailCodeRes
import pelbevio.nano.MailExt.VerifyMailCodeReq
import pelbevio.nano.MailExt.VerifyMailCodeRes

abstract class MailCall<Req : MessageNano, Rsp : MessageNano>(req: Req) :
    CacheableRequest<Req, Rsp>(req) {


    override fun isLocal(): Boolean {
        return true
    }

    override fun isSecure(): Boolean {
        return false
    }

    override fun getInterfaceName(): String {
        return "mail.MailExtObj"
    }

    /**
     * Verification pairs VerifyMailCodeReq with VerifyMailCodeRes and inherits both flags
     * unchanged from MailCall.
     */
    class VerifyMailCodeCall(req: VerifyMailCodeReq) :
        MailCall<VerifyMailCodeReq, VerifyMailCodeRes>(req) {


        override fun createDefaultResponse(): VerifyMailCodeRes {
            return VerifyMailCodeRes()
        }

        override fun getFuncName(): String {
            return "VerifyMailCode"
        }


    }

    class GetMailCodeCall(req: GetMailCodeReq) : MailCall<GetMailCodeReq, GetMailCodeRes>(req) {


        override fun createDefaultResponse(): GetMailCodeRes {
            return GetMailCodeRes()
        }

        override fun getFuncName(): String {
            return "GetMailCode"
        }
    }
}
