/*
 * Defines the request types for the chat-room remote interface on top of CacheableRequest, with
 * one static nested class per remote function. The abstract base fixes the settings they all
 * share: a non-local, secure call addressed to "chat.ChatRoomExtObj". Each nested class pairs a
 * request message type with its response type through the Req and Rsp generics, names its remote
 * function and creates an empty response message. A caller builds the request message, wraps it in
 * the matching nested class and passes it on. The generics keep each request tied to its own
 * response type at compile time.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.ChatRoomExt.CheckLatestC2CMsgOrAtMeReq;
import pelbevio.nano.ChatRoomExt.CheckLatestC2CMsgOrAtMeRes;
import pelbevio.nano.ChatRoomExt.ClearReq;
import pelbevio.nano.ChatRoomExt.ClearRes;
import pelbevio.nano.ChatRoomExt.DeleteMemberReq;
import pelbevio.nano.ChatRoomExt.DeleteMemberRes;
import pelbevio.nano.ChatRoomExt.EnterChatRoomReq;
import pelbevio.nano.ChatRoomExt.EnterChatRoomRes;
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicReq;
import pelbevio.nano.ChatRoomExt.EnterCommunitySuperGroupTopicRes;
import pelbevio.nano.ChatRoomExt.GetUserSigReq;
import pelbevio.nano.ChatRoomExt.GetUserSigRes;
import pelbevio.nano.ChatRoomExt.RecallMsgReq;
import pelbevio.nano.ChatRoomExt.RecallMsgRes;
import pelbevio.nano.ChatRoomExt.ReportUserReq;
import pelbevio.nano.ChatRoomExt.ReportUserRes;
import pelbevio.nano.ChatRoomExt.ShutUpAllMemberReq;
import pelbevio.nano.ChatRoomExt.ShutUpAllMemberRes;
import pelbevio.nano.ChatRoomExt.ShutUpMemberReq;
import pelbevio.nano.ChatRoomExt.ShutUpMemberRes;
import pelbevio.nano.ChatRoomExt;

/**
 * Req and Rsp must both extend MessageNano, so only nano protobuf messages fit. Adding a chat-room
 * call means adding one more nested class with its message pair, a getFuncName string and a
 * createDefaultResponse.
 */
public abstract class ChatRoomRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    /**
     * Hands the request message straight to CacheableRequest. Nothing here checks it for null.
     */
    public ChatRoomRequest(Req req) {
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
        return "chat.ChatRoomExtObj";
    }

    /**
     * In every chat-room class, the function name is the class name without the Request suffix,
     * and the message types carry the same stem with Req and Res.
     */
    public static class CheckLatestC2CMsgOrAtMeRequest extends ChatRoomRequest<ChatRoomExt.CheckLatestC2CMsgOrAtMeReq, ChatRoomExt.CheckLatestC2CMsgOrAtMeRes> {
        public CheckLatestC2CMsgOrAtMeRequest(ChatRoomExt.CheckLatestC2CMsgOrAtMeReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.CheckLatestC2CMsgOrAtMeRes createDefaultResponse() {
            return new ChatRoomExt.CheckLatestC2CMsgOrAtMeRes();
        }

        @Override
        public String getFuncName() {
            return "CheckLatestC2CMsgOrAtMe";
        }
    }

    public static class ReportUserRequest extends ChatRoomRequest<ChatRoomExt.ReportUserReq, ChatRoomExt.ReportUserRes> {
        public ReportUserRequest(ChatRoomExt.ReportUserReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.ReportUserRes createDefaultResponse() {
            return new ChatRoomExt.ReportUserRes();
        }

        @Override
        public String getFuncName() {
            return "ReportUser";
        }
    }

    public static class RecallMsgRequest extends ChatRoomRequest<ChatRoomExt.RecallMsgReq, ChatRoomExt.RecallMsgRes> {
        public RecallMsgRequest(ChatRoomExt.RecallMsgReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.RecallMsgRes createDefaultResponse() {
            return new ChatRoomExt.RecallMsgRes();
        }

        @Override
        public String getFuncName() {
            return "RecallMsg";
        }
    }

    /**
     * The function string is just "Clear". It must stay distinct from every other function name
     * under the same interface.
     */
    public static class ClearRequest extends ChatRoomRequest<ChatRoomExt.ClearReq, ChatRoomExt.ClearRes> {
        public ClearRequest(ChatRoomExt.ClearReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.ClearRes createDefaultResponse() {
            return new ChatRoomExt.ClearRes();
        }

        @Override
        public String getFuncName() {
            return "Clear";
        }
    }

    public static class DeleteMemberRequest extends ChatRoomRequest<ChatRoomExt.DeleteMemberReq, ChatRoomExt.DeleteMemberRes> {
        public DeleteMemberRequest(ChatRoomExt.DeleteMemberReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.DeleteMemberRes createDefaultResponse() {
            return new ChatRoomExt.DeleteMemberRes();
        }

        @Override
        public String getFuncName() {
            return "DeleteMember";
        }
    }

    /**
     * Kept apart from ShutUpMemberRequest: it has its own message pair and the function name
     * "ShutUpAllMember", so the two cannot be swapped by type.
     */
    public static class ShutUpAllMemberRequest extends ChatRoomRequest<ChatRoomExt.ShutUpAllMemberReq, ChatRoomExt.ShutUpAllMemberRes> {
        public ShutUpAllMemberRequest(ChatRoomExt.ShutUpAllMemberReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.ShutUpAllMemberRes createDefaultResponse() {
            return new ChatRoomExt.ShutUpAllMemberRes();
        }

        @Override
        public String getFuncName() {
            return "ShutUpAllMember";
        }
    }

    public static class ShutUpMemberRequest extends ChatRoomRequest<ChatRoomExt.ShutUpMemberReq, ChatRoomExt.ShutUpMemberRes> {
        public ShutUpMemberRequest(ChatRoomExt.ShutUpMemberReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.ShutUpMemberRes createDefaultResponse() {
            return new ChatRoomExt.ShutUpMemberRes();
        }

        @Override
        public String getFuncName() {
            return "ShutUpMember";
        }
    }

    /**
     * Follows the same pattern as the rest. Its function name "EnterCommunitySuperGroupTopic" is
     * sent under the chat-room interface, not a separate one.
     */
    public static class EnterCommunitySuperGroupTopicRequest extends ChatRoomRequest<ChatRoomExt.EnterCommunitySuperGroupTopicReq, ChatRoomExt.EnterCommunitySuperGroupTopicRes> {
        public EnterCommunitySuperGroupTopicRequest(ChatRoomExt.EnterCommunitySuperGroupTopicReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.EnterCommunitySuperGroupTopicRes createDefaultResponse() {
            return new ChatRoomExt.EnterCommunitySuperGroupTopicRes();
        }

        @Override
        public String getFuncName() {
            return "EnterCommunitySuperGroupTopic";
        }
    }

    public static class EnterChatRoomRequest extends ChatRoomRequest<ChatRoomExt.EnterChatRoomReq, ChatRoomExt.EnterChatRoomRes> {
        public EnterChatRoomRequest(ChatRoomExt.EnterChatRoomReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.EnterChatRoomRes createDefaultResponse() {
            return new ChatRoomExt.EnterChatRoomRes();
        }

        @Override
        public String getFuncName() {
            return "EnterChatRoom";
        }
    }

    /**
     * The only chat-room class with overrides beyond createDefaultResponse and getFuncName. Both
     * extra overrides return the parent's value unchanged.
     */
    public static class GetUserSigRequest extends ChatRoomRequest<ChatRoomExt.GetUserSigReq, ChatRoomExt.GetUserSigRes> {
        public GetUserSigRequest(ChatRoomExt.GetUserSigReq req) {
            super(req);
        }

        @Override
        public ChatRoomExt.GetUserSigRes createDefaultResponse() {
            return new ChatRoomExt.GetUserSigRes();
        }

        @Override
        public String getFuncName() {
            return "GetUserSig";
        }

        @Override
        public String getSource() {
            return super.getSource();
        }

        @Override
        public String getInterfaceName() {
            return super.getInterfaceName();
        }
    }
}
