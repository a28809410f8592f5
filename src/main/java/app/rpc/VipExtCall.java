/*
 * Declares two request descriptors under the interface name "vip.VipExtObj", each binding a VipExt
 * request and response pair and an operation name. Both keep the base settings of isLocal false
 * and isSecure true.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.VipExt.GetVipRewardReq;
import pelbevio.nano.VipExt.GetVipRewardRes;
import pelbevio.nano.VipExt.NotifyVipRewardReq;
import pelbevio.nano.VipExt.NotifyVipRewardRes;
import pelbevio.nano.VipExt;

/**
 * Type parameters are nano messages, bound by each nested call.
 */
public abstract class VipExtCall<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public VipExtCall(Req req) {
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
        return "vip.VipExtObj";
    }

    /**
     * Binds GetVipRewardReq/Res with base defaults.
     */
    public static class VipGetRewardCall extends VipExtCall<VipExt.GetVipRewardReq, VipExt.GetVipRewardRes> {
        public VipGetRewardCall(VipExt.GetVipRewardReq req) {
            super(req);
        }

        @Override
        public VipExt.GetVipRewardRes createDefaultResponse() {
            return new VipExt.GetVipRewardRes();
        }

        @Override
        public String getFuncName() {
            return "GetVipSignInReward";
        }
    }

    /**
     * Binds NotifyVipRewardReq/Res; its name is the same as the message name stem.
     */
    public static class VipNotifyRewardCall extends VipExtCall<VipExt.NotifyVipRewardReq, VipExt.NotifyVipRewardRes> {
        public VipNotifyRewardCall(VipExt.NotifyVipRewardReq req) {
            super(req);
        }

        @Override
        public VipExt.NotifyVipRewardRes createDefaultResponse() {
            return new VipExt.NotifyVipRewardRes();
        }

        @Override
        public String getFuncName() {
            return "NotifyVipReward";
        }
    }
}
