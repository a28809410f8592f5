/*
 * Declares the typed client requests for the "friend.FriendExtObj" interface, following the same
 * pattern as the chat-room requests. An abstract base fixes the interface name, a non-local flag
 * and a secure flag. Each nested class supplies its message types, a function-name literal and a
 * factory for an empty response.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.FriendExt.FriendListReq;
import pelbevio.nano.FriendExt.FriendListRes;
import pelbevio.nano.FriendExt.FriendOperReq;
import pelbevio.nano.FriendExt.FriendOperRes;
import pelbevio.nano.FriendExt.GetFriendListByPageReq;
import pelbevio.nano.FriendExt.GetFriendListByPageRsp;
import pelbevio.nano.FriendExt.GetMoreSystemFeedbackV2Req;
import pelbevio.nano.FriendExt.GetMoreSystemFeedbackV2Res;
import pelbevio.nano.FriendExt.GetSimpleFriendListReq;
import pelbevio.nano.FriendExt.GetSimpleFriendListRsp;
import pelbevio.nano.FriendExt;

/**
 * Same shape as the chat-room base: both type arguments must be nano messages, and the constructor
 * passes the message to CacheableRequest without checking it.
 */
public abstract class FriendRpcRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public FriendRpcRequest(Req nano) {
        super(nano);
    }

    /**
     * No nested class overrides these flags, so every friend request is non-local and secure.
     */
    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    /**
     * The one interface name shared by all the nested friend requests.
     */
    @Override
    public String getInterfaceName() {
        return "friend.FriendExtObj";
    }

    public static class GetMoreSystemFeedbackV2Request extends FriendRpcRequest<FriendExt.GetMoreSystemFeedbackV2Req, FriendExt.GetMoreSystemFeedbackV2Res> {
        @Override
        public FriendExt.GetMoreSystemFeedbackV2Res createDefaultResponse() {
            return new FriendExt.GetMoreSystemFeedbackV2Res();
        }

        @Override
        public String getFuncName() {
            return "GetMoreSystemFeedbackV2";
        }

        public GetMoreSystemFeedbackV2Request(FriendExt.GetMoreSystemFeedbackV2Req req) {
            super(req);
        }
    }

    /**
     * This class and GetSimpleFriendListRequest use response types ending in "Rsp", while the
     * others here end in "Res".
     */
    public static class GetFriendListByPageRequest extends FriendRpcRequest<FriendExt.GetFriendListByPageReq, FriendExt.GetFriendListByPageRsp> {
        @Override
        public FriendExt.GetFriendListByPageRsp createDefaultResponse() {
            return new FriendExt.GetFriendListByPageRsp();
        }

        @Override
        public String getFuncName() {
            return "GetFriendListByPage";
        }

        public GetFriendListByPageRequest(FriendExt.GetFriendListByPageReq req) {
            super(req);
        }
    }

    public static class GetSimpleFriendListRequest extends FriendRpcRequest<FriendExt.GetSimpleFriendListReq, FriendExt.GetSimpleFriendListRsp> {
        @Override
        public FriendExt.GetSimpleFriendListRsp createDefaultResponse() {
            return new FriendExt.GetSimpleFriendListRsp();
        }

        @Override
        public String getFuncName() {
            return "GetSimpleFriendList";
        }

        public GetSimpleFriendListRequest(FriendExt.GetSimpleFriendListReq req) {
            super(req);
        }
    }

    /**
     * Its function name "friendList" starts with a lower-case letter, unlike the capitalised names
     * elsewhere, so the case must be kept exactly as written.
     */
    public static class FriendListRequest extends FriendRpcRequest<FriendExt.FriendListReq, FriendExt.FriendListRes> {
        @Override
        public FriendExt.FriendListRes createDefaultResponse() {
            return new FriendExt.FriendListRes();
        }

        @Override
        public String getFuncName() {
            return "friendList";
        }

        public FriendListRequest(FriendExt.FriendListReq req) {
            super(req);
        }
    }

    /**
     * "friendOper" is also lower-case at the start and is not the class or message stem written
     * out in full.
     */
    public static class FriendOperRequest extends FriendRpcRequest<FriendExt.FriendOperReq, FriendExt.FriendOperRes> {
        @Override
        public FriendExt.FriendOperRes createDefaultResponse() {
            return new FriendExt.FriendOperRes();
        }

        @Override
        public String getFuncName() {
            return "friendOper";
        }

        public FriendOperRequest(FriendExt.FriendOperReq req) {
            super(req);
        }
    }

    /** The IM SDK signature of the logged-in user (the function name follows the message names). */
    public static class UserSigRequest extends FriendRpcRequest<FriendExt.UserSigReq, FriendExt.UserSigRes> {
        /**
         * Returns a new empty UserSigRes on every call.
         */
        @Override
        public FriendExt.UserSigRes createDefaultResponse() {
            return new FriendExt.UserSigRes();
        }

        @Override
        public String getFuncName() {
            return "UserSig";
        }

        public UserSigRequest(FriendExt.UserSigReq req) {
            super(req);
        }
    }
}
