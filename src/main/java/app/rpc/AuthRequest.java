/*
 * Declares calls on the "auth.AuthExtObj" interface for login and for account cancellation:
 * submitting it, querying its information and abandoning it. The base sets isTokenRequired to
 * false for all four requests. Login and AbandonCancelAccount override isLocal to true and
 * isSecure to false, while SubmitCancelAccount and CancelAccountInfo keep the values from
 * CacheableRequest. Each nested class pairs its messages, names its function and builds an empty
 * default response.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

import pelbevio.nano.AuthExt.AbandonCancelAccountReq;
import pelbevio.nano.AuthExt.AbandonCancelAccountRes;
import pelbevio.nano.AuthExt.CancelAccountInfoReq;
import pelbevio.nano.AuthExt.CancelAccountInfoRes;
import pelbevio.nano.AuthExt.SubmitCancelAccountReq;
import pelbevio.nano.AuthExt.SubmitCancelAccountRes;
import pelbevio.nano.Login.AccountLoginReq;
import pelbevio.nano.Login.AccountLoginRes;
import pelbevio.nano.AuthExt;
import pelbevio.nano.Login;

public abstract class AuthRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public AuthRequest(Req data) {
        super(data);
    }

    /**
     * Applies to every nested request here, since none of them overrides it.
     */
    @Override
    public boolean isTokenRequired() {
        return false;
    }

    @Override
    public String getInterfaceName() {
        return "auth.AuthExtObj";
    }

    /**
     * Uses messages from Login rather than AuthExt and sends them under the function name "Login",
     * not the class name.
     */
    public static class AccountLoginRequest extends AuthRequest<Login.AccountLoginReq, Login.AccountLoginRes> {
        public AccountLoginRequest(Login.AccountLoginReq data) {
            super(data);
        }

        @Override
        public Login.AccountLoginRes createDefaultResponse() {
            return new Login.AccountLoginRes();
        }

        /**
         * Returns exactly what CacheableRequest builds; no header is added or removed here.
         */
        @Override
        public Map<String, String> getHeaders() {
            return super.getHeaders();
        }

        @Override
        public boolean isLocal() {
            return true;
        }

        @Override
        public boolean isSecure() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "Login";
        }
    }

    public static class AbandonCancelAccountRequest extends AuthRequest<AuthExt.AbandonCancelAccountReq, AuthExt.AbandonCancelAccountRes> {
        public AbandonCancelAccountRequest(AuthExt.AbandonCancelAccountReq data) {
            super(data);
        }

        @Override
        public AuthExt.AbandonCancelAccountRes createDefaultResponse() {
            return new AuthExt.AbandonCancelAccountRes();
        }

        @Override
        public boolean isLocal() {
            return true;
        }

        @Override
        public boolean isSecure() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "AbandonCancelAccount";
        }
    }

    /**
     * Overrides neither isLocal nor isSecure, so both come from CacheableRequest, unlike the login
     * and abandon requests.
     */
    public static class SubmitCancelAccountRequest extends AuthRequest<AuthExt.SubmitCancelAccountReq, AuthExt.SubmitCancelAccountRes> {
        public SubmitCancelAccountRequest(AuthExt.SubmitCancelAccountReq data) {
            super(data);
        }

        @Override
        public AuthExt.SubmitCancelAccountRes createDefaultResponse() {
            return new AuthExt.SubmitCancelAccountRes();
        }

        @Override
        public String getFuncName() {
            return "SubmitCancelAccount";
        }
    }

    /**
     * As with SubmitCancelAccountRequest, only the messages, the "CancelAccountInfo" name and the
     * default response are set here.
     */
    public static class CancelAccountInfoRequest extends AuthRequest<AuthExt.CancelAccountInfoReq, AuthExt.CancelAccountInfoRes> {
        public CancelAccountInfoRequest(AuthExt.CancelAccountInfoReq data) {
            super(data);
        }

        @Override
        public AuthExt.CancelAccountInfoRes createDefaultResponse() {
            return new AuthExt.CancelAccountInfoRes();
        }

        @Override
        public String getFuncName() {
            return "CancelAccountInfo";
        }
    }
}
