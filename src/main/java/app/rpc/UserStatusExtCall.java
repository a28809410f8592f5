/*
 * Declares request descriptors for three login-status operations under the interface name
 * "userstatus.UserStatusExtObj", with base defaults of isLocal false and isSecure true. Each
 * nested call binds its request and response message pair and an operation name. The login call
 * additionally overrides retry, flags and two time limits, and the login-status check flips both
 * base flags.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.UserStatusExt.CheckLoginStatusReq;
import pelbevio.nano.UserStatusExt.CheckLoginStatusRes;
import pelbevio.nano.UserStatusExt.LoginReq;
import pelbevio.nano.UserStatusExt.LoginRes;
import pelbevio.nano.UserStatusExt.LogoutReq;
import pelbevio.nano.UserStatusExt.LogoutRes;
import pelbevio.nano.UserStatusExt;

/**
 * Same shape as the other call bases: the type parameters are nano messages bound by each nested
 * class.
 */
public abstract class UserStatusExtCall<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public UserStatusExtCall(Req req) {
        super(req);
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public String getInterfaceName() {
        return "userstatus.UserStatusExtObj";
    }

    /**
     * Binds LogoutReq/Res and keeps every base setting.
     */
    public static class UserStatusLogoutCall extends UserStatusExtCall<UserStatusExt.LogoutReq, UserStatusExt.LogoutRes> {
        public UserStatusLogoutCall(UserStatusExt.LogoutReq req) {
            super(req);
        }

        @Override
        public UserStatusExt.LogoutRes createDefaultResponse() {
            return new UserStatusExt.LogoutRes();
        }

        @Override
        public String getFuncName() {
            return "Logout";
        }
    }

    /**
     * Binds LoginReq/Res; of the three calls here, only this one overrides isRetryable, getFlags
     * and the two time values.
     */
    public static class UserStatusLoginCall extends UserStatusExtCall<UserStatusExt.LoginReq, UserStatusExt.LoginRes> {
        public UserStatusLoginCall(UserStatusExt.LoginReq req) {
            super(req);
        }

        @Override
        public UserStatusExt.LoginRes createDefaultResponse() {
            return new UserStatusExt.LoginRes();
        }

        @Override
        public String getFuncName() {
            return "Login";
        }

        @Override
        public boolean isRetryable() {
            return false;
        }

        @Override
        public int getFlags() {
            return 1;
        }

        @Override
        public long getMaxAgeMillis() {
            return 300000L;
        }

        /**
         * Uses the same five-minute value as getMaxAgeMillis. Changing one leaves the other as it
         * is.
         */
        @Override
        public long getStaleMillis() {
            return 300000L;
        }
    }

    /**
     * Binds CheckLoginStatusReq/Res and overrides both base flags.
     */
    public static class UserStatusCheckLoginStatusCall extends UserStatusExtCall<UserStatusExt.CheckLoginStatusReq, UserStatusExt.CheckLoginStatusRes> {
        public UserStatusCheckLoginStatusCall(UserStatusExt.CheckLoginStatusReq req) {
            super(req);
        }

        @Override
        public UserStatusExt.CheckLoginStatusRes createDefaultResponse() {
            return new UserStatusExt.CheckLoginStatusRes();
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
            return "CheckLoginStatus";
        }
    }
}
