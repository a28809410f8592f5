package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.SmsExt.SmsCodeReq;
import pelbevio.nano.SmsExt.SmsCodeRes;
import pelbevio.nano.SmsExt;

/**
 * Unlike StoreExtCall, this does not override isLocal or isSecure, so it keeps whatever
 * CacheableRequest defines.
 */
public abstract class SmsApiCall<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public SmsApiCall(Req req) {
        super(req);
    }

    @Override
    public String getInterfaceName() {
        return "sms.SmsExtObj";
    }

    /** Whether the call may be sent with no signed-in user; such a call goes out without the user token. */
    public boolean allowAnonymous() {
        return false;
    }

    /** Whether the call must carry the signed-in user's token. */
    public boolean needLogin() {
        return true;
    }

    @Override
    public boolean isTokenRequired() {
        return needLogin() && !allowAnonymous();
    }

    public static class SmsCodeCall extends SmsApiCall<SmsExt.SmsCodeReq, SmsExt.SmsCodeRes> {
        public SmsCodeCall(SmsExt.SmsCodeReq req) {
            super(req);
        }

        @Override
        public SmsExt.SmsCodeRes createDefaultResponse() {
            return new SmsExt.SmsCodeRes();
        }

        @Override
        public String getFuncName() {
            return "GetSMSCode";
        }
    }
}
