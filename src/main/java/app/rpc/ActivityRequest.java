/*
 * Describes remote calls on the "activity.ActivityExtObj" interface as CacheableRequest
 * subclasses. The abstract base fixes the interface name, an empty function prefix and a secure
 * flag of true. Each nested class binds one request and response message pair, gives the function
 * name and builds an empty response in createDefaultResponse. Callers construct a nested class
 * with a filled request message.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.ActivityExt.GetActivityListRedPointReq;
import pelbevio.nano.ActivityExt.GetActivityListRedPointRes;
import pelbevio.nano.ActivityExt.GetActivityListReq;
import pelbevio.nano.ActivityExt.GetActivityListRes;
import pelbevio.nano.ActivityExt.GetRoomGiftLotteryReq;
import pelbevio.nano.ActivityExt.GetRoomGiftLotteryRes;
import pelbevio.nano.ActivityExt;

/**
 * Req and Rsp must be nano protobuf messages; the request message is passed straight on to
 * CacheableRequest.
 */
public abstract class ActivityRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public ActivityRequest(Req data) {
        super(data);
    }

    /**
     * Returns an empty prefix instead of any value inherited from CacheableRequest.
     */
    @Override
    public String getFuncPrefix() {
        return "";
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public String getInterfaceName() {
        return "activity.ActivityExtObj";
    }

    public static class GetRoomGiftLotteryRequest extends ActivityRequest<ActivityExt.GetRoomGiftLotteryReq, ActivityExt.GetRoomGiftLotteryRes> {
        public GetRoomGiftLotteryRequest(ActivityExt.GetRoomGiftLotteryReq data) {
            super(data);
        }

        /**
         * Returns a new empty message on each call, so no response instance is shared between
         * requests.
         */
        @Override
        public ActivityExt.GetRoomGiftLotteryRes createDefaultResponse() {
            return new ActivityExt.GetRoomGiftLotteryRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomGiftLottery";
        }
    }

    public static class GetActivityListRequest extends ActivityRequest<ActivityExt.GetActivityListReq, ActivityExt.GetActivityListRes> {
        public GetActivityListRequest(ActivityExt.GetActivityListReq data) {
            super(data);
        }

        @Override
        public ActivityExt.GetActivityListRes createDefaultResponse() {
            return new ActivityExt.GetActivityListRes();
        }

        @Override
        public String getFuncName() {
            return "GetActivityList";
        }
    }

    /**
     * Unlike its siblings, this request overrides both flags, setting isSecure to false and
     * isLocal to true.
     */
    public static class GetActivityListRedPointRequest extends ActivityRequest<ActivityExt.GetActivityListRedPointReq, ActivityExt.GetActivityListRedPointRes> {
        public GetActivityListRedPointRequest(ActivityExt.GetActivityListRedPointReq data) {
            super(data);
        }

        @Override
        public ActivityExt.GetActivityListRedPointRes createDefaultResponse() {
            return new ActivityExt.GetActivityListRedPointRes();
        }

        @Override
        public boolean isSecure() {
            return false;
        }

        @Override
        public boolean isLocal() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "GetActivityListRedPoint";
        }
    }
}
