/*
 * Declares the typed client requests for the "chat.ChatRoomExtObj" interface, all built on
 * CacheableRequest. The abstract base fixes the interface name and the local and secure flags.
 * Each nested class adds only a request and response message type, a function name, and a factory
 * for an empty response. A caller wraps a filled request message in the matching nested class, so
 * the interface name, function name and response type travel together with that message. No state
 * is shared between instances beyond what the superclass keeps for the message each one is given.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.ChatRoomExt.ApplyJoinChatRoomReq;
import pelbevio.nano.ChatRoomExt.ApplyJoinChatRoomRes;
import pelbevio.nano.ChatRoomExt.AppointChatRoomAdminReq;
import pelbevio.nano.ChatRoomExt.AppointChatRoomAdminRes;
import pelbevio.nano.ChatRoomExt.CheckPaidFeedbackChatRoomReq;
import pelbevio.nano.ChatRoomExt.CheckPaidFeedbackChatRoomRes;
import pelbevio.nano.ChatRoomExt.DeclareMessageAttitudeReq;
import pelbevio.nano.ChatRoomExt.DeclareMessageAttitudeRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomJoinPlayerReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomJoinPlayerRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomLivingRoomListReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomLivingRoomListRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomLivingRoomNumReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomLivingRoomNumRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomMembersReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomMembersRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomNotifyListReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomNotifyListRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomOnlineNumReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomOnlineNumRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomPendingAppliedToJoinReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomPendingAppliedToJoinRes;
import pelbevio.nano.ChatRoomExt.GetChatRoomSettingPageReq;
import pelbevio.nano.ChatRoomExt.GetChatRoomSettingPageRes;
import pelbevio.nano.ChatRoomExt.GetGameDiceInfoReq;
import pelbevio.nano.ChatRoomExt.GetGameDiceInfoRes;
import pelbevio.nano.ChatRoomExt.GetMessageRedPointReq;
import pelbevio.nano.ChatRoomExt.GetMessageRedPointRes;
import pelbevio.nano.ChatRoomExt.GetMessagesAttitudeReq;
import pelbevio.nano.ChatRoomExt.GetMessagesAttitudeRes;
import pelbevio.nano.ChatRoomExt.GetRedPacketReq;
import pelbevio.nano.ChatRoomExt.GetRedPacketRes;
import pelbevio.nano.ChatRoomExt.GetSlowModeConfigsReq;
import pelbevio.nano.ChatRoomExt.GetSlowModeConfigsRes;
import pelbevio.nano.ChatRoomExt.GuessGameDiceReq;
import pelbevio.nano.ChatRoomExt.GuessGameDiceRes;
import pelbevio.nano.ChatRoomExt.ListPrivateChatRoomsReq;
import pelbevio.nano.ChatRoomExt.ListPrivateChatRoomsRes;
import pelbevio.nano.ChatRoomExt.ModifyChatRoomJoinAuditTypeReq;
import pelbevio.nano.ChatRoomExt.ModifyChatRoomJoinAuditTypeRes;
import pelbevio.nano.ChatRoomExt.OperateChatRoomApplicationReq;
import pelbevio.nano.ChatRoomExt.OperateChatRoomApplicationRes;
import pelbevio.nano.ChatRoomExt.QueryEmojiCatalogsReq;
import pelbevio.nano.ChatRoomExt.QueryEmojiCatalogsRsp;
import pelbevio.nano.ChatRoomExt.ReqGameDiceParamsReq;
import pelbevio.nano.ChatRoomExt.ReqGameDiceParamsRes;
import pelbevio.nano.ChatRoomExt.ResetMessageRedPointReq;
import pelbevio.nano.ChatRoomExt.ResetMessageRedPointRes;
import pelbevio.nano.ChatRoomExt.SetChatRoomDisturbingReq;
import pelbevio.nano.ChatRoomExt.SetChatRoomDisturbingRes;
import pelbevio.nano.ChatRoomExt.SetChatRoomSlowModeReq;
import pelbevio.nano.ChatRoomExt.SetChatRoomSlowModeRes;
import pelbevio.nano.ChatRoomExt.SetTopContentReq;
import pelbevio.nano.ChatRoomExt.SetTopContentRes;
import pelbevio.nano.ChatRoomExt.ShieldUserReq;
import pelbevio.nano.ChatRoomExt.ShieldUserRes;
import pelbevio.nano.ChatRoomExt.ShutUpAllMemberReq;
import pelbevio.nano.ChatRoomExt.ShutUpAllMemberRes;
import pelbevio.nano.ChatRoomExt.ShutUpMemberReq;
import pelbevio.nano.ChatRoomExt.ShutUpMemberRes;
import pelbevio.nano.ChatRoomExt.StartNewGameDiceReq;
import pelbevio.nano.ChatRoomExt.StartNewGameDiceRes;
import pelbevio.nano.ChatRoomExt;

/**
 * Both type parameters are bounded by MessageNano, so any request or response type plugged in here
 * must be a protobuf nano message; the compiler rejects anything else before a request object can
 * exist.
 */
public abstract class ChatRoomRpcRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    /**
     * Hands the request message straight to CacheableRequest and does no check of its own, so a
     * null message is passed on unchanged.
     */
    public ChatRoomRpcRequest(Req nano) {
        super(nano);
    }

    /**
     * A fixed false; no nested class here overrides it, so every chat-room request reports itself
     * as not local.
     */
    @Override
    public boolean isLocal() {
        return false;
    }

    /**
     * A fixed true; like isLocal it is not overridden below, so every nested request reports
     * itself as secure.
     */
    @Override
    public boolean isSecure() {
        return true;
    }

    /**
     * A single literal shared by every nested class, so all requests in this file name the same
     * interface and differ only in their function name; changing this string moves all of them at
     * once.
     */
    @Override
    public String getInterfaceName() {
        return "chat.ChatRoomExtObj";
    }

    /**
     * Pairs ListPrivateChatRoomsReq with ListPrivateChatRoomsRes under the function name
     * "ListPrivateChatRooms"; every class below follows this exact shape, changing only the two
     * message types and the name.
     */
    public static class ListPrivateChatRoomsRequest extends ChatRoomRpcRequest<ChatRoomExt.ListPrivateChatRoomsReq, ChatRoomExt.ListPrivateChatRoomsRes> {
        /**
         * Builds a new, empty response on each call, so no response instance is ever shared
         * between two requests or two calls on the same request.
         */
        @Override
        public ChatRoomExt.ListPrivateChatRoomsRes createDefaultResponse() {
            return new ChatRoomExt.ListPrivateChatRoomsRes();
        }

        /**
         * The returned name is a literal rather than something derived from the class name, so
         * renaming this class leaves the function name unchanged, and editing the string changes
         * it without any compile error.
         */
        @Override
        public String getFuncName() {
            return "ListPrivateChatRooms";
        }

        public ListPrivateChatRoomsRequest(ChatRoomExt.ListPrivateChatRoomsReq req) {
            super(req);
        }
    }

    /**
     * Reset and get for the red point are separate classes with distinct request, response and
     * function-name strings; sending one message type with the other class would not compile
     * because of the generic bounds.
     */
    public static class ResetMessageRedPointRequest extends ChatRoomRpcRequest<ChatRoomExt.ResetMessageRedPointReq, ChatRoomExt.ResetMessageRedPointRes> {
        @Override
        public ChatRoomExt.ResetMessageRedPointRes createDefaultResponse() {
            return new ChatRoomExt.ResetMessageRedPointRes();
        }

        @Override
        public String getFuncName() {
            return "ResetMessageRedPoint";
        }

        public ResetMessageRedPointRequest(ChatRoomExt.ResetMessageRedPointReq req) {
            super(req);
        }
    }

    /**
     * Binds GetMessageRedPointReq to GetMessageRedPointRes under "GetMessageRedPoint"; the
     * response is again a new empty instance per call.
     */
    public static class GetMessageRedPointRequest extends ChatRoomRpcRequest<ChatRoomExt.GetMessageRedPointReq, ChatRoomExt.GetMessageRedPointRes> {
        @Override
        public ChatRoomExt.GetMessageRedPointRes createDefaultResponse() {
            return new ChatRoomExt.GetMessageRedPointRes();
        }

        @Override
        public String getFuncName() {
            return "GetMessageRedPoint";
        }

        public GetMessageRedPointRequest(ChatRoomExt.GetMessageRedPointReq req) {
            super(req);
        }
    }

    /**
     * Binds GetChatRoomNotifyListReq to GetChatRoomNotifyListRes under the function name
     * "GetChatRoomNotifyList".
     */
    public static class GetChatRoomNotifyListRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomNotifyListReq, ChatRoomExt.GetChatRoomNotifyListRes> {
        @Override
        public ChatRoomExt.GetChatRoomNotifyListRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomNotifyListRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomNotifyList";
        }

        public GetChatRoomNotifyListRequest(ChatRoomExt.GetChatRoomNotifyListReq req) {
            super(req);
        }
    }

    /**
     * Binds ShieldUserReq to ShieldUserRes; its function name "ShieldUser" carries no "ChatRoom"
     * part, unlike most names in this file, so the name cannot be rebuilt from a common prefix.
     */
    public static class ShieldUserRequest extends ChatRoomRpcRequest<ChatRoomExt.ShieldUserReq, ChatRoomExt.ShieldUserRes> {
        @Override
        public ChatRoomExt.ShieldUserRes createDefaultResponse() {
            return new ChatRoomExt.ShieldUserRes();
        }

        @Override
        public String getFuncName() {
            return "ShieldUser";
        }

        public ShieldUserRequest(ChatRoomExt.ShieldUserReq req) {
            super(req);
        }
    }

    /**
     * Binds OperateChatRoomApplicationReq to OperateChatRoomApplicationRes under
     * "OperateChatRoomApplication".
     */
    public static class OperateChatRoomApplicationRequest extends ChatRoomRpcRequest<ChatRoomExt.OperateChatRoomApplicationReq, ChatRoomExt.OperateChatRoomApplicationRes> {
        @Override
        public ChatRoomExt.OperateChatRoomApplicationRes createDefaultResponse() {
            return new ChatRoomExt.OperateChatRoomApplicationRes();
        }

        @Override
        public String getFuncName() {
            return "OperateChatRoomApplication";
        }

        public OperateChatRoomApplicationRequest(ChatRoomExt.OperateChatRoomApplicationReq req) {
            super(req);
        }
    }

    /**
     * Binds GetChatRoomPendingAppliedToJoinReq to its Res type; the function name repeats the
     * message stem "GetChatRoomPendingAppliedToJoin" character for character.
     */
    public static class GetChatRoomPendingAppliedToJoinRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomPendingAppliedToJoinReq, ChatRoomExt.GetChatRoomPendingAppliedToJoinRes> {
        @Override
        public ChatRoomExt.GetChatRoomPendingAppliedToJoinRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomPendingAppliedToJoinRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomPendingAppliedToJoin";
        }

        public GetChatRoomPendingAppliedToJoinRequest(ChatRoomExt.GetChatRoomPendingAppliedToJoinReq req) {
            super(req);
        }
    }

    /**
     * Binds ModifyChatRoomJoinAuditTypeReq to ModifyChatRoomJoinAuditTypeRes under
     * "ModifyChatRoomJoinAuditType".
     */
    public static class ModifyChatRoomJoinAuditTypeRequest extends ChatRoomRpcRequest<ChatRoomExt.ModifyChatRoomJoinAuditTypeReq, ChatRoomExt.ModifyChatRoomJoinAuditTypeRes> {
        @Override
        public ChatRoomExt.ModifyChatRoomJoinAuditTypeRes createDefaultResponse() {
            return new ChatRoomExt.ModifyChatRoomJoinAuditTypeRes();
        }

        @Override
        public String getFuncName() {
            return "ModifyChatRoomJoinAuditType";
        }

        public ModifyChatRoomJoinAuditTypeRequest(ChatRoomExt.ModifyChatRoomJoinAuditTypeReq req) {
            super(req);
        }
    }

    /**
     * Binds ApplyJoinChatRoomReq to ApplyJoinChatRoomRes under "ApplyJoinChatRoom".
     */
    public static class ApplyJoinChatRoomRequest extends ChatRoomRpcRequest<ChatRoomExt.ApplyJoinChatRoomReq, ChatRoomExt.ApplyJoinChatRoomRes> {
        @Override
        public ChatRoomExt.ApplyJoinChatRoomRes createDefaultResponse() {
            return new ChatRoomExt.ApplyJoinChatRoomRes();
        }

        @Override
        public String getFuncName() {
            return "ApplyJoinChatRoom";
        }

        public ApplyJoinChatRoomRequest(ChatRoomExt.ApplyJoinChatRoomReq req) {
            super(req);
        }
    }

    /**
     * Setting slow mode and reading its configs are two classes with separate function names,
     * "SetChatRoomSlowMode" and "GetSlowModeConfigs"; the second drops the "ChatRoom" part, so the
     * two names do not share a stem.
     */
    public static class SetChatRoomSlowModeRequest extends ChatRoomRpcRequest<ChatRoomExt.SetChatRoomSlowModeReq, ChatRoomExt.SetChatRoomSlowModeRes> {
        @Override
        public ChatRoomExt.SetChatRoomSlowModeRes createDefaultResponse() {
            return new ChatRoomExt.SetChatRoomSlowModeRes();
        }

        @Override
        public String getFuncName() {
            return "SetChatRoomSlowMode";
        }

        public SetChatRoomSlowModeRequest(ChatRoomExt.SetChatRoomSlowModeReq req) {
            super(req);
        }
    }

    /**
     * Binds GetSlowModeConfigsReq to GetSlowModeConfigsRes under "GetSlowModeConfigs".
     */
    public static class GetSlowModeConfigsRequest extends ChatRoomRpcRequest<ChatRoomExt.GetSlowModeConfigsReq, ChatRoomExt.GetSlowModeConfigsRes> {
        @Override
        public ChatRoomExt.GetSlowModeConfigsRes createDefaultResponse() {
            return new ChatRoomExt.GetSlowModeConfigsRes();
        }

        @Override
        public String getFuncName() {
            return "GetSlowModeConfigs";
        }

        public GetSlowModeConfigsRequest(ChatRoomExt.GetSlowModeConfigsReq req) {
            super(req);
        }
    }

    /**
     * Binds GetChatRoomMembersReq to GetChatRoomMembersRes under "GetChatRoomMembers".
     */
    public static class GetChatRoomMembersRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomMembersReq, ChatRoomExt.GetChatRoomMembersRes> {
        @Override
        public ChatRoomExt.GetChatRoomMembersRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomMembersRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomMembers";
        }

        public GetChatRoomMembersRequest(ChatRoomExt.GetChatRoomMembersReq req) {
            super(req);
        }
    }

    /**
     * Binds AppointChatRoomAdminReq to AppointChatRoomAdminRes under "AppointChatRoomAdmin".
     */
    public static class AppointChatRoomAdminRequest extends ChatRoomRpcRequest<ChatRoomExt.AppointChatRoomAdminReq, ChatRoomExt.AppointChatRoomAdminRes> {
        @Override
        public ChatRoomExt.AppointChatRoomAdminRes createDefaultResponse() {
            return new ChatRoomExt.AppointChatRoomAdminRes();
        }

        @Override
        public String getFuncName() {
            return "AppointChatRoomAdmin";
        }

        public AppointChatRoomAdminRequest(ChatRoomExt.AppointChatRoomAdminReq req) {
            super(req);
        }
    }

    /**
     * Binds GetChatRoomSettingPageReq to GetChatRoomSettingPageRes under "GetChatRoomSettingPage".
     */
    public static class GetChatRoomSettingPageRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomSettingPageReq, ChatRoomExt.GetChatRoomSettingPageRes> {
        @Override
        public ChatRoomExt.GetChatRoomSettingPageRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomSettingPageRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomSettingPage";
        }

        public GetChatRoomSettingPageRequest(ChatRoomExt.GetChatRoomSettingPageReq req) {
            super(req);
        }
    }

    /**
     * Binds SetTopContentReq to SetTopContentRes; like ShieldUser, the name "SetTopContent" has no
     * "ChatRoom" part.
     */
    public static class SetTopContentRequest extends ChatRoomRpcRequest<ChatRoomExt.SetTopContentReq, ChatRoomExt.SetTopContentRes> {
        @Override
        public ChatRoomExt.SetTopContentRes createDefaultResponse() {
            return new ChatRoomExt.SetTopContentRes();
        }

        @Override
        public String getFuncName() {
            return "SetTopContent";
        }

        public SetTopContentRequest(ChatRoomExt.SetTopContentReq req) {
            super(req);
        }
    }

    /**
     * Binds SetChatRoomDisturbingReq to SetChatRoomDisturbingRes under "SetChatRoomDisturbing".
     */
    public static class SetChatRoomDisturbingRequest extends ChatRoomRpcRequest<ChatRoomExt.SetChatRoomDisturbingReq, ChatRoomExt.SetChatRoomDisturbingRes> {
        @Override
        public ChatRoomExt.SetChatRoomDisturbingRes createDefaultResponse() {
            return new ChatRoomExt.SetChatRoomDisturbingRes();
        }

        @Override
        public String getFuncName() {
            return "SetChatRoomDisturbing";
        }

        public SetChatRoomDisturbingRequest(ChatRoomExt.SetChatRoomDisturbingReq req) {
            super(req);
        }
    }

    /**
     * The reading call uses the plural "Messages" in both its message types and its function name
     * "GetMessagesAttitude", while the declaring call below uses the singular "Message"; the two
     * strings differ by that one letter and must stay as written.
     */
    public static class GetMessagesAttitudeRequest extends ChatRoomRpcRequest<ChatRoomExt.GetMessagesAttitudeReq, ChatRoomExt.GetMessagesAttitudeRes> {
        @Override
        public ChatRoomExt.GetMessagesAttitudeRes createDefaultResponse() {
            return new ChatRoomExt.GetMessagesAttitudeRes();
        }

        @Override
        public String getFuncName() {
            return "GetMessagesAttitude";
        }

        public GetMessagesAttitudeRequest(ChatRoomExt.GetMessagesAttitudeReq req) {
            super(req);
        }
    }

    /**
     * Binds DeclareMessageAttitudeReq to DeclareMessageAttitudeRes under the singular
     * "DeclareMessageAttitude".
     */
    public static class DeclareMessageAttitudeRequest extends ChatRoomRpcRequest<ChatRoomExt.DeclareMessageAttitudeReq, ChatRoomExt.DeclareMessageAttitudeRes> {
        @Override
        public ChatRoomExt.DeclareMessageAttitudeRes createDefaultResponse() {
            return new ChatRoomExt.DeclareMessageAttitudeRes();
        }

        @Override
        public String getFuncName() {
            return "DeclareMessageAttitude";
        }

        public DeclareMessageAttitudeRequest(ChatRoomExt.DeclareMessageAttitudeReq req) {
            super(req);
        }
    }

    /**
     * Binds ShutUpMemberReq to ShutUpMemberRes under "ShutUpMember"; the all-members variant below
     * is a separate class with its own types and name.
     */
    public static class ShutUpMemberRequest extends ChatRoomRpcRequest<ChatRoomExt.ShutUpMemberReq, ChatRoomExt.ShutUpMemberRes> {
        @Override
        public ChatRoomExt.ShutUpMemberRes createDefaultResponse() {
            return new ChatRoomExt.ShutUpMemberRes();
        }

        @Override
        public String getFuncName() {
            return "ShutUpMember";
        }

        public ShutUpMemberRequest(ChatRoomExt.ShutUpMemberReq req) {
            super(req);
        }
    }

    /**
     * Binds ShutUpAllMemberReq to ShutUpAllMemberRes under "ShutUpAllMember".
     */
    public static class ShutUpAllMemberRequest extends ChatRoomRpcRequest<ChatRoomExt.ShutUpAllMemberReq, ChatRoomExt.ShutUpAllMemberRes> {
        @Override
        public ChatRoomExt.ShutUpAllMemberRes createDefaultResponse() {
            return new ChatRoomExt.ShutUpAllMemberRes();
        }

        @Override
        public String getFuncName() {
            return "ShutUpAllMember";
        }

        public ShutUpAllMemberRequest(ChatRoomExt.ShutUpAllMemberReq req) {
            super(req);
        }
    }

    /**
     * The only class in this file whose response type ends in "Rsp" rather than "Res", so
     * QueryEmojiCatalogsRsp must be named exactly that in the generic argument and in the factory.
     */
    public static class QueryEmojiCatalogsRequest extends ChatRoomRpcRequest<ChatRoomExt.QueryEmojiCatalogsReq, ChatRoomExt.QueryEmojiCatalogsRsp> {
        /**
         * Returns a new QueryEmojiCatalogsRsp, matching the second type argument; a type that
         * disagreed with that argument would fail to compile.
         */
        @Override
        public ChatRoomExt.QueryEmojiCatalogsRsp createDefaultResponse() {
            return new ChatRoomExt.QueryEmojiCatalogsRsp();
        }

        @Override
        public String getFuncName() {
            return "QueryEmojiCatalogs";
        }

        public QueryEmojiCatalogsRequest(ChatRoomExt.QueryEmojiCatalogsReq req) {
            super(req);
        }
    }

    /**
     * List and count of living rooms are two classes, "GetChatRoomLivingRoomList" and
     * "GetChatRoomLivingRoomNum", each with its own request and response pair.
     */
    public static class GetChatRoomLivingRoomListRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomLivingRoomListReq, ChatRoomExt.GetChatRoomLivingRoomListRes> {
        @Override
        public ChatRoomExt.GetChatRoomLivingRoomListRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomLivingRoomListRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomLivingRoomList";
        }

        public GetChatRoomLivingRoomListRequest(ChatRoomExt.GetChatRoomLivingRoomListReq req) {
            super(req);
        }
    }

    /**
     * Binds GetChatRoomLivingRoomNumReq to GetChatRoomLivingRoomNumRes under
     * "GetChatRoomLivingRoomNum".
     */
    public static class GetChatRoomLivingRoomNumRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomLivingRoomNumReq, ChatRoomExt.GetChatRoomLivingRoomNumRes> {
        @Override
        public ChatRoomExt.GetChatRoomLivingRoomNumRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomLivingRoomNumRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomLivingRoomNum";
        }

        public GetChatRoomLivingRoomNumRequest(ChatRoomExt.GetChatRoomLivingRoomNumReq req) {
            super(req);
        }
    }

    /**
     * Binds GetChatRoomJoinPlayerReq to GetChatRoomJoinPlayerRes under "GetChatRoomJoinPlayer".
     */
    public static class GetChatRoomJoinPlayerRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomJoinPlayerReq, ChatRoomExt.GetChatRoomJoinPlayerRes> {
        @Override
        public ChatRoomExt.GetChatRoomJoinPlayerRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomJoinPlayerRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomJoinPlayer";
        }

        public GetChatRoomJoinPlayerRequest(ChatRoomExt.GetChatRoomJoinPlayerReq req) {
            super(req);
        }
    }

    /**
     * Binds GetRedPacketReq to GetRedPacketRes under "GetRedPacket".
     */
    public static class GetRedPacketRequest extends ChatRoomRpcRequest<ChatRoomExt.GetRedPacketReq, ChatRoomExt.GetRedPacketRes> {
        @Override
        public ChatRoomExt.GetRedPacketRes createDefaultResponse() {
            return new ChatRoomExt.GetRedPacketRes();
        }

        @Override
        public String getFuncName() {
            return "GetRedPacket";
        }

        public GetRedPacketRequest(ChatRoomExt.GetRedPacketReq req) {
            super(req);
        }
    }

    /**
     * First of four dice classes, GuessGameDice, GetGameDiceInfo, StartNewGameDice and
     * ReqGameDiceParams; each one has its own message pair and function name, and none of them
     * shares state with the others.
     */
    public static class GuessGameDiceRequest extends ChatRoomRpcRequest<ChatRoomExt.GuessGameDiceReq, ChatRoomExt.GuessGameDiceRes> {
        @Override
        public ChatRoomExt.GuessGameDiceRes createDefaultResponse() {
            return new ChatRoomExt.GuessGameDiceRes();
        }

        @Override
        public String getFuncName() {
            return "GuessGameDice";
        }

        public GuessGameDiceRequest(ChatRoomExt.GuessGameDiceReq req) {
            super(req);
        }
    }

    /**
     * Binds GetGameDiceInfoReq to GetGameDiceInfoRes under "GetGameDiceInfo".
     */
    public static class GetGameDiceInfoRequest extends ChatRoomRpcRequest<ChatRoomExt.GetGameDiceInfoReq, ChatRoomExt.GetGameDiceInfoRes> {
        @Override
        public ChatRoomExt.GetGameDiceInfoRes createDefaultResponse() {
            return new ChatRoomExt.GetGameDiceInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameDiceInfo";
        }

        public GetGameDiceInfoRequest(ChatRoomExt.GetGameDiceInfoReq req) {
            super(req);
        }
    }

    /**
     * Binds StartNewGameDiceReq to StartNewGameDiceRes under "StartNewGameDice".
     */
    public static class StartNewGameDiceRequest extends ChatRoomRpcRequest<ChatRoomExt.StartNewGameDiceReq, ChatRoomExt.StartNewGameDiceRes> {
        @Override
        public ChatRoomExt.StartNewGameDiceRes createDefaultResponse() {
            return new ChatRoomExt.StartNewGameDiceRes();
        }

        @Override
        public String getFuncName() {
            return "StartNewGameDice";
        }

        public StartNewGameDiceRequest(ChatRoomExt.StartNewGameDiceReq req) {
            super(req);
        }
    }

    /**
     * The class name repeats "Req" inside its stem, as in ReqGameDiceParamsRequest, because the
     * message types are ReqGameDiceParamsReq and ReqGameDiceParamsRes; the function name is
     * "ReqGameDiceParams".
     */
    public static class ReqGameDiceParamsRequest extends ChatRoomRpcRequest<ChatRoomExt.ReqGameDiceParamsReq, ChatRoomExt.ReqGameDiceParamsRes> {
        @Override
        public ChatRoomExt.ReqGameDiceParamsRes createDefaultResponse() {
            return new ChatRoomExt.ReqGameDiceParamsRes();
        }

        @Override
        public String getFuncName() {
            return "ReqGameDiceParams";
        }

        public ReqGameDiceParamsRequest(ChatRoomExt.ReqGameDiceParamsReq req) {
            super(req);
        }
    }

    /**
     * Binds GetChatRoomOnlineNumReq to GetChatRoomOnlineNumRes under "GetChatRoomOnlineNum".
     */
    public static class GetChatRoomOnlineNumRequest extends ChatRoomRpcRequest<ChatRoomExt.GetChatRoomOnlineNumReq, ChatRoomExt.GetChatRoomOnlineNumRes> {
        @Override
        public ChatRoomExt.GetChatRoomOnlineNumRes createDefaultResponse() {
            return new ChatRoomExt.GetChatRoomOnlineNumRes();
        }

        @Override
        public String getFuncName() {
            return "GetChatRoomOnlineNum";
        }

        public GetChatRoomOnlineNumRequest(ChatRoomExt.GetChatRoomOnlineNumReq req) {
            super(req);
        }
    }

    /**
     * Binds CheckPaidFeedbackChatRoomReq to CheckPaidFeedbackChatRoomRes under
     * "CheckPaidFeedbackChatRoom", with the same fixed interface name and flags as every class
     * above.
     */
    public static class CheckPaidFeedbackChatRoomRequest extends ChatRoomRpcRequest<ChatRoomExt.CheckPaidFeedbackChatRoomReq, ChatRoomExt.CheckPaidFeedbackChatRoomRes> {
        @Override
        public ChatRoomExt.CheckPaidFeedbackChatRoomRes createDefaultResponse() {
            return new ChatRoomExt.CheckPaidFeedbackChatRoomRes();
        }

        @Override
        public String getFuncName() {
            return "CheckPaidFeedbackChatRoom";
        }

        public CheckPaidFeedbackChatRoomRequest(ChatRoomExt.CheckPaidFeedbackChatRoomReq req) {
            super(req);
        }
    }
}
