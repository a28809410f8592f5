/*
 * Maps room-side remote functions onto request and response message pairs, one nested class per
 * function, and reuses RoomRequest for everything not declared here. RoomRequest2 itself only
 * passes the request to RoomRequest, so the interface name and any other settings are inherited
 * unchanged. Each nested class fixes both generic types and returns a function-name string from
 * getFuncName. From createDefaultResponse it returns a new, empty response whose class matches its
 * Rsp type argument. No class here declares fields, and nothing in this file requires the calls to
 * be made in any order.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.NodeExt.ChangeGameReq;
import pelbevio.nano.NodeExt.ChangeGameRes;
import pelbevio.nano.RoomExt.BanRoomGuestSpeakReq;
import pelbevio.nano.RoomExt.BanRoomGuestSpeakRes;
import pelbevio.nano.RoomExt.ChairLeaveReq;
import pelbevio.nano.RoomExt.ChairLeaveRes;
import pelbevio.nano.RoomExt.ChairMoveReq;
import pelbevio.nano.RoomExt.ChairMoveRes;
import pelbevio.nano.RoomExt.ChairQueueJumpReq;
import pelbevio.nano.RoomExt.ChairQueueJumpRes;
import pelbevio.nano.RoomExt.ChairQueueOptReq;
import pelbevio.nano.RoomExt.ChairQueueOptRes;
import pelbevio.nano.RoomExt.ChairQueueReq;
import pelbevio.nano.RoomExt.ChairQueueRes;
import pelbevio.nano.RoomExt.ChairSitReq;
import pelbevio.nano.RoomExt.ChairSitRes;
import pelbevio.nano.RoomExt.ChairSpeakOnOffReq;
import pelbevio.nano.RoomExt.ChairSpeakOnOffRes;
import pelbevio.nano.RoomExt.ChairStatusReq;
import pelbevio.nano.RoomExt.ChairStatusRes;
import pelbevio.nano.RoomExt.ChatReq;
import pelbevio.nano.RoomExt.ChatRes;
import pelbevio.nano.RoomExt.CheckEnterRoomReq;
import pelbevio.nano.RoomExt.CheckEnterRoomRes;
import pelbevio.nano.RoomExt.CheckMeInRoomReq;
import pelbevio.nano.RoomExt.CheckMeInRoomRsp;
import pelbevio.nano.RoomExt.ClickLoveRoomReq;
import pelbevio.nano.RoomExt.ClickLoveRoomRes;
import pelbevio.nano.RoomExt.ClickLoveTotalReq;
import pelbevio.nano.RoomExt.ClickLoveTotalRes;
import pelbevio.nano.RoomExt.DecisionRaceResultReq;
import pelbevio.nano.RoomExt.DecisionRaceResultRes;
import pelbevio.nano.RoomExt.EndRaceRoomMatchingReq;
import pelbevio.nano.RoomExt.EndRaceRoomMatchingRes;
import pelbevio.nano.RoomExt.GetMatchPartyRoomReq;
import pelbevio.nano.RoomExt.GetMatchPartyRoomRes;
import pelbevio.nano.RoomExt.GetRaceRoomSetReq;
import pelbevio.nano.RoomExt.GetRaceRoomSetRes;
import pelbevio.nano.RoomExt.GetRoomGiftRankListReq;
import pelbevio.nano.RoomExt.GetRoomGiftRankListRes;
import pelbevio.nano.RoomExt.GetRoomInfoForTimerReq;
import pelbevio.nano.RoomExt.GetRoomInfoForTimerRes;
import pelbevio.nano.RoomExt.GetRoomLangDataReq;
import pelbevio.nano.RoomExt.GetRoomLangDataRes;
import pelbevio.nano.RoomExt.GetRoomViewerInfoReq;
import pelbevio.nano.RoomExt.GetRoomViewerInfoRes;
import pelbevio.nano.RoomExt.GiveControlReq;
import pelbevio.nano.RoomExt.GiveControlRes;
import pelbevio.nano.RoomExt.JoinRaceReq;
import pelbevio.nano.RoomExt.JoinRaceRes;
import pelbevio.nano.RoomExt.KickoutRoomReq;
import pelbevio.nano.RoomExt.KickoutRoomRes;
import pelbevio.nano.RoomExt.RefreshLiveRoomStateReq;
import pelbevio.nano.RoomExt.RefreshLiveRoomStateRsp;
import pelbevio.nano.RoomExt.ReturnControlReq;
import pelbevio.nano.RoomExt.ReturnControlRsp;
import pelbevio.nano.RoomExt.SendControlRequestReq;
import pelbevio.nano.RoomExt.SendControlRequestRsp;
import pelbevio.nano.RoomExt.SetRoomNoticeReq;
import pelbevio.nano.RoomExt.SetRoomNoticeRes;
import pelbevio.nano.RoomExt.SetRoomReq;
import pelbevio.nano.RoomExt.SetRoomRes;
import pelbevio.nano.RoomExt.StartRacePatternReq;
import pelbevio.nano.RoomExt.StartRacePatternRes;
import pelbevio.nano.RoomExt.TakeBackControlReq;
import pelbevio.nano.RoomExt.TakeBackControlRes;
import pelbevio.nano.NodeExt;
import pelbevio.nano.RoomExt;

/**
 * Abstract, so only the nested classes below, each bound to concrete message types, can be built.
 * Both type bounds require nano protobuf messages.
 */
public abstract class RoomRequest2<Req extends MessageNano, Rsp extends MessageNano> extends RoomRequest<Req, Rsp> {
    /**
     * Passes the request up without any check, so a null request reaches RoomRequest as it is.
     */
    public RoomRequest2(Req req) {
        super(req);
    }

    /**
     * The constructor parameter is spelled like the message type, with a capital letter, but it is
     * just the local request value.
     */
    public static class TakeBackControlRequest extends RoomRequest2<RoomExt.TakeBackControlReq, RoomExt.TakeBackControlRes> {

        public TakeBackControlRequest(RoomExt.TakeBackControlReq TakeBackControlReq) {
            super(TakeBackControlReq);
        }

        /**
         * The name is a fixed literal, not derived from the class or message names. A typo here
         * changes which remote function is named without any compile error.
         */
        @Override
        public String getFuncName() {
            return "TakeBackControl";
        }

        /**
         * Builds a fresh message on each call, so no two callers share one response object. Its
         * fields start at nano protobuf defaults.
         */
        @Override
        public RoomExt.TakeBackControlRes createDefaultResponse() {
            return new RoomExt.TakeBackControlRes();
        }
    }

    /**
     * The function name carries a "Set" prefix that the ChairSpeakOnOff message names lack. The
     * string therefore has to be kept by hand and cannot be inferred from the types.
     */
    public static class SetChairSpeakOnOffRequest extends RoomRequest2<RoomExt.ChairSpeakOnOffReq, RoomExt.ChairSpeakOnOffRes> {

        public SetChairSpeakOnOffRequest(RoomExt.ChairSpeakOnOffReq chairSpeakOnOffReq) {
            super(chairSpeakOnOffReq);
        }

        @Override
        public String getFuncName() {
            return "SetChairSpeakOnOff";
        }

        /**
         * The return type names the same class as the Rsp type argument, ChairSpeakOnOffRes.
         * Changing one without the other breaks the pairing.
         */
        @Override
        public RoomExt.ChairSpeakOnOffRes createDefaultResponse() {
            return new RoomExt.ChairSpeakOnOffRes();
        }
    }

    /**
     * A plain one-to-one mapping: function name, request type and response type all share the
     * BanRoomGuestSpeak stem.
     */
    public static class BanRoomGuestSpeakRequest extends RoomRequest2<RoomExt.BanRoomGuestSpeakReq, RoomExt.BanRoomGuestSpeakRes> {

        public BanRoomGuestSpeakRequest(RoomExt.BanRoomGuestSpeakReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "BanRoomGuestSpeak";
        }

        @Override
        public RoomExt.BanRoomGuestSpeakRes createDefaultResponse() {
            return new RoomExt.BanRoomGuestSpeakRes();
        }
    }

    /**
     * The response type ends in "Rsp" rather than "Res". The generic argument and the return type
     * of createDefaultResponse must name that same class.
     */
    public static class RefreshLiveRoomStateRequest extends RoomRequest2<RoomExt.RefreshLiveRoomStateReq, RoomExt.RefreshLiveRoomStateRsp> {

        public RefreshLiveRoomStateRequest(RoomExt.RefreshLiveRoomStateReq refreshLiveRoomStateReq) {
            super(refreshLiveRoomStateReq);
        }

        @Override
        public String getFuncName() {
            return "RefreshLiveRoomState";
        }

        @Override
        public RoomExt.RefreshLiveRoomStateRsp createDefaultResponse() {
            return new RoomExt.RefreshLiveRoomStateRsp();
        }
    }

    /**
     * One of several race-related calls here, along with StartRacePattern, JoinRace,
     * DecisionRaceResult and GetRaceRoomSet. Each is an independent class, and this file imposes
     * no order among them.
     */
    public static class EndRaceRoomMatchingRequest extends RoomRequest2<RoomExt.EndRaceRoomMatchingReq, RoomExt.EndRaceRoomMatchingRes> {

        public EndRaceRoomMatchingRequest(RoomExt.EndRaceRoomMatchingReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "EndRaceRoomMatching";
        }

        @Override
        public RoomExt.EndRaceRoomMatchingRes createDefaultResponse() {
            return new RoomExt.EndRaceRoomMatchingRes();
        }
    }

    /**
     * The doubled "Request" comes from the function name SendControlRequest plus this file's class
     * suffix. Its message types end in Req and Rsp.
     */
    public static class SendControlRequestRequest extends RoomRequest2<RoomExt.SendControlRequestReq, RoomExt.SendControlRequestRsp> {

        public SendControlRequestRequest(RoomExt.SendControlRequestReq sendControlRequestReq) {
            super(sendControlRequestReq);
        }

        @Override
        public String getFuncName() {
            // Returns the function name only, without the class suffix.
            return "SendControlRequest";
        }

        @Override
        public RoomExt.SendControlRequestRsp createDefaultResponse() {
            return new RoomExt.SendControlRequestRsp();
        }
    }

    /**
     * The function name adds "Set" to the ChairStatus stem shared by the request and response
     * messages.
     */
    public static class SetChairStatusRequest extends RoomRequest2<RoomExt.ChairStatusReq, RoomExt.ChairStatusRes> {

        public SetChairStatusRequest(RoomExt.ChairStatusReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetChairStatus";
        }

        @Override
        public RoomExt.ChairStatusRes createDefaultResponse() {
            return new RoomExt.ChairStatusRes();
        }
    }

    /**
     * Each instance wraps exactly one DecisionRaceResultReq passed at construction.
     */
    public static class DecisionRaceResultRequest extends RoomRequest2<RoomExt.DecisionRaceResultReq, RoomExt.DecisionRaceResultRes> {

        public DecisionRaceResultRequest(RoomExt.DecisionRaceResultReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DecisionRaceResult";
        }

        @Override
        public RoomExt.DecisionRaceResultRes createDefaultResponse() {
            return new RoomExt.DecisionRaceResultRes();
        }
    }

    /**
     * The JoinRace stem is shared unchanged by the class, the function string and both message
     * types.
     */
    public static class JoinRaceRequest extends RoomRequest2<RoomExt.JoinRaceReq, RoomExt.JoinRaceRes> {

        public JoinRaceRequest(RoomExt.JoinRaceReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "JoinRace";
        }

        @Override
        public RoomExt.JoinRaceRes createDefaultResponse() {
            return new RoomExt.JoinRaceRes();
        }
    }

    /**
     * Another pair whose response ends in "Rsp". The suffixes differ across this file and must be
     * copied exactly from the message classes.
     */
    public static class CheckMeInRoomRequest extends RoomRequest2<RoomExt.CheckMeInRoomReq, RoomExt.CheckMeInRoomRsp> {

        public CheckMeInRoomRequest(RoomExt.CheckMeInRoomReq checkMeInRoomReq) {
            super(checkMeInRoomReq);
        }

        @Override
        public String getFuncName() {
            return "CheckMeInRoom";
        }

        @Override
        public RoomExt.CheckMeInRoomRsp createDefaultResponse() {
            return new RoomExt.CheckMeInRoomRsp();
        }
    }

    /**
     * Separate from ClickLoveTotalRequest further down. The two use different message types and
     * different function names.
     */
    public static class ClickLoveRoomRequest extends RoomRequest2<RoomExt.ClickLoveRoomReq, RoomExt.ClickLoveRoomRes> {

        public ClickLoveRoomRequest(RoomExt.ClickLoveRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClickLoveRoom";
        }

        @Override
        public RoomExt.ClickLoveRoomRes createDefaultResponse() {
            return new RoomExt.ClickLoveRoomRes();
        }
    }

    /**
     * The only class here built on NodeExt messages rather than RoomExt. It still extends
     * RoomRequest2, so it gets the same inherited interface settings as the room calls.
     */
    public static class ChangeGameRequest extends RoomRequest2<NodeExt.ChangeGameReq, NodeExt.ChangeGameRes> {

        public ChangeGameRequest(NodeExt.ChangeGameReq changeGameReq) {
            super(changeGameReq);
        }

        @Override
        public String getFuncName() {
            return "ChangeGame";
        }

        /**
         * Returns a NodeExt response, matching the NodeExt type arguments in the class
         * declaration.
         */
        @Override
        public NodeExt.ChangeGameRes createDefaultResponse() {
            return new NodeExt.ChangeGameRes();
        }
    }

    /**
     * The function name "SendChat" is longer than the message stem "Chat". Searching by message
     * type will not find this string.
     */
    public static class SendChatRequest extends RoomRequest2<RoomExt.ChatReq, RoomExt.ChatRes> {

        public SendChatRequest(RoomExt.ChatReq sendChatReq) {
            super(sendChatReq);
        }

        @Override
        public String getFuncName() {
            return "SendChat";
        }

        @Override
        public RoomExt.ChatRes createDefaultResponse() {
            return new RoomExt.ChatRes();
        }
    }

    /**
     * A direct mapping. The KickoutRoom stem appears in the function name and both message types.
     */
    public static class KickoutRoomRequest extends RoomRequest2<RoomExt.KickoutRoomReq, RoomExt.KickoutRoomRes> {

        public KickoutRoomRequest(RoomExt.KickoutRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "KickoutRoom";
        }

        @Override
        public RoomExt.KickoutRoomRes createDefaultResponse() {
            return new RoomExt.KickoutRoomRes();
        }
    }

    /**
     * The word order flips between the function name, LeaveChair, and the message stem,
     * ChairLeave.
     */
    public static class LeaveChairRequest extends RoomRequest2<RoomExt.ChairLeaveReq, RoomExt.ChairLeaveRes> {

        public LeaveChairRequest(RoomExt.ChairLeaveReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "LeaveChair";
        }

        @Override
        public RoomExt.ChairLeaveRes createDefaultResponse() {
            return new RoomExt.ChairLeaveRes();
        }
    }

    /**
     * Belongs with the race calls listed above EndRaceRoomMatchingRequest.
     */
    public static class StartRacePatternRequest extends RoomRequest2<RoomExt.StartRacePatternReq, RoomExt.StartRacePatternRes> {

        public StartRacePatternRequest(RoomExt.StartRacePatternReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "StartRacePattern";
        }

        @Override
        public RoomExt.StartRacePatternRes createDefaultResponse() {
            return new RoomExt.StartRacePatternRes();
        }
    }

    /**
     * The function name OptChairQueue reorders the ChairQueueOpt message stem.
     */
    public static class OptChairQueueRequest extends RoomRequest2<RoomExt.ChairQueueOptReq, RoomExt.ChairQueueOptRes> {

        public OptChairQueueRequest(RoomExt.ChairQueueOptReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "OptChairQueue";
        }

        @Override
        public RoomExt.ChairQueueOptRes createDefaultResponse() {
            return new RoomExt.ChairQueueOptRes();
        }
    }

    /**
     * Part of the control group with TakeBackControl, GiveControl and SendControlRequest. This one
     * and SendControlRequest use "Rsp" responses; the other two use "Res".
     */
    public static class ReturnControlRequest extends RoomRequest2<RoomExt.ReturnControlReq, RoomExt.ReturnControlRsp> {

        public ReturnControlRequest(RoomExt.ReturnControlReq returnControlReq) {
            super(returnControlReq);
        }

        @Override
        public String getFuncName() {
            return "ReturnControl";
        }

        @Override
        public RoomExt.ReturnControlRsp createDefaultResponse() {
            return new RoomExt.ReturnControlRsp();
        }
    }

    /**
     * Its response type ends in "Res", unlike its neighbour ReturnControlRequest.
     */
    public static class GiveControlRequest extends RoomRequest2<RoomExt.GiveControlReq, RoomExt.GiveControlRes> {

        public GiveControlRequest(RoomExt.GiveControlReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GiveControl";
        }

        @Override
        public RoomExt.GiveControlRes createDefaultResponse() {
            return new RoomExt.GiveControlRes();
        }
    }

    /**
     * Maps SetRoom to SetRoomReq and SetRoomRes one to one. SetRoomNoticeRequest below is a
     * separate call with its own messages.
     */
    public static class SetRoomRequest extends RoomRequest2<RoomExt.SetRoomReq, RoomExt.SetRoomRes> {

        public SetRoomRequest(RoomExt.SetRoomReq setRoomReq) {
            super(setRoomReq);
        }

        @Override
        public String getFuncName() {
            return "SetRoom";
        }

        @Override
        public RoomExt.SetRoomRes createDefaultResponse() {
            return new RoomExt.SetRoomRes();
        }
    }

    /**
     * Like the other classes, it takes the whole request message at construction. Nothing here
     * checks or edits its fields.
     */
    public static class SetRoomNoticeRequest extends RoomRequest2<RoomExt.SetRoomNoticeReq, RoomExt.SetRoomNoticeRes> {

        public SetRoomNoticeRequest(RoomExt.SetRoomNoticeReq setRoomNoticeReq) {
            super(setRoomNoticeReq);
        }

        @Override
        public String getFuncName() {
            return "SetRoomNotice";
        }

        @Override
        public RoomExt.SetRoomNoticeRes createDefaultResponse() {
            return new RoomExt.SetRoomNoticeRes();
        }
    }

    /**
     * The GetRoomViewerInfo stem is shared unchanged by the class, the function string and both
     * messages.
     */
    public static class GetRoomViewerInfoRequest extends RoomRequest2<RoomExt.GetRoomViewerInfoReq, RoomExt.GetRoomViewerInfoRes> {

        public GetRoomViewerInfoRequest(RoomExt.GetRoomViewerInfoReq getRoomViewerInfoReq) {
            super(getRoomViewerInfoReq);
        }

        @Override
        public String getFuncName() {
            return "GetRoomViewerInfo";
        }

        @Override
        public RoomExt.GetRoomViewerInfoRes createDefaultResponse() {
            return new RoomExt.GetRoomViewerInfoRes();
        }
    }

    /**
     * The function name GetChairQueue adds "Get" and keeps the ChairQueue stem. OptChairQueue and
     * JumpChairQueue use the same stem with other message types.
     */
    public static class GetChairQueueRequest extends RoomRequest2<RoomExt.ChairQueueReq, RoomExt.ChairQueueRes> {

        public GetChairQueueRequest(RoomExt.ChairQueueReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetChairQueue";
        }

        @Override
        public RoomExt.ChairQueueRes createDefaultResponse() {
            return new RoomExt.ChairQueueRes();
        }
    }

    /**
     * The total counterpart of ClickLoveRoomRequest, with its own messages and function name.
     */
    public static class ClickLoveTotalRequest extends RoomRequest2<RoomExt.ClickLoveTotalReq, RoomExt.ClickLoveTotalRes> {

        public ClickLoveTotalRequest(RoomExt.ClickLoveTotalReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClickLoveTotal";
        }

        @Override
        public RoomExt.ClickLoveTotalRes createDefaultResponse() {
            return new RoomExt.ClickLoveTotalRes();
        }
    }

    /**
     * The function name JumpChairQueue reorders the ChairQueueJump message stem.
     */
    public static class JumpChairQueueRequest extends RoomRequest2<RoomExt.ChairQueueJumpReq, RoomExt.ChairQueueJumpRes> {

        public JumpChairQueueRequest(RoomExt.ChairQueueJumpReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "JumpChairQueue";
        }

        @Override
        public RoomExt.ChairQueueJumpRes createDefaultResponse() {
            return new RoomExt.ChairQueueJumpRes();
        }
    }

    /**
     * A direct mapping onto the GetRoomInfoForTimer messages.
     */
    public static class GetRoomInfoForTimerRequest extends RoomRequest2<RoomExt.GetRoomInfoForTimerReq, RoomExt.GetRoomInfoForTimerRes> {

        public GetRoomInfoForTimerRequest(RoomExt.GetRoomInfoForTimerReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomInfoForTimer";
        }

        @Override
        public RoomExt.GetRoomInfoForTimerRes createDefaultResponse() {
            return new RoomExt.GetRoomInfoForTimerRes();
        }
    }

    /**
     * A direct mapping onto the GetRoomLangData messages.
     */
    public static class GetRoomLangDataRequest extends RoomRequest2<RoomExt.GetRoomLangDataReq, RoomExt.GetRoomLangDataRes> {

        public GetRoomLangDataRequest(RoomExt.GetRoomLangDataReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomLangData";
        }

        @Override
        public RoomExt.GetRoomLangDataRes createDefaultResponse() {
            return new RoomExt.GetRoomLangDataRes();
        }
    }

    /**
     * A direct mapping onto the GetMatchPartyRoom messages.
     */
    public static class GetMatchPartyRoomRequest extends RoomRequest2<RoomExt.GetMatchPartyRoomReq, RoomExt.GetMatchPartyRoomRes> {

        public GetMatchPartyRoomRequest(RoomExt.GetMatchPartyRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetMatchPartyRoom";
        }

        @Override
        public RoomExt.GetMatchPartyRoomRes createDefaultResponse() {
            return new RoomExt.GetMatchPartyRoomRes();
        }
    }

    /**
     * A direct mapping onto the GetRoomGiftRankList messages.
     */
    public static class GetRoomGiftRankListRequest extends RoomRequest2<RoomExt.GetRoomGiftRankListReq, RoomExt.GetRoomGiftRankListRes> {

        public GetRoomGiftRankListRequest(RoomExt.GetRoomGiftRankListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRoomGiftRankList";
        }

        @Override
        public RoomExt.GetRoomGiftRankListRes createDefaultResponse() {
            return new RoomExt.GetRoomGiftRankListRes();
        }
    }

    /**
     * The last of the race-related calls, with messages named GetRaceRoomSet like its function.
     */
    public static class GetRaceRoomSetRequest extends RoomRequest2<RoomExt.GetRaceRoomSetReq, RoomExt.GetRaceRoomSetRes> {
        public GetRaceRoomSetRequest(RoomExt.GetRaceRoomSetReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetRaceRoomSet";
        }

        @Override
        public RoomExt.GetRaceRoomSetRes createDefaultResponse() {
            return new RoomExt.GetRaceRoomSetRes();
        }
    }

    /**
     * The class and function name say "CheckIsCanEnterRoom", while the messages are
     * CheckEnterRoomReq and CheckEnterRoomRes. Keep the string as it is when touching the types.
     */
    public static class CheckIsCanEnterRoomRequest extends RoomRequest2<RoomExt.CheckEnterRoomReq, RoomExt.CheckEnterRoomRes> {
        public CheckIsCanEnterRoomRequest(RoomExt.CheckEnterRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // This string differs from the message stem, so it cannot be rebuilt from the type
            // names.
            return "CheckIsCanEnterRoom";
        }

        @Override
        public RoomExt.CheckEnterRoomRes createDefaultResponse() {
            return new RoomExt.CheckEnterRoomRes();
        }
    }

    /**
     * The function name MoveChair reorders the ChairMove message stem.
     */
    public static class MoveChairRequest extends RoomRequest2<RoomExt.ChairMoveReq, RoomExt.ChairMoveRes> {

        public MoveChairRequest(RoomExt.ChairMoveReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "MoveChair";
        }

        @Override
        public RoomExt.ChairMoveRes createDefaultResponse() {
            return new RoomExt.ChairMoveRes();
        }
    }

    /**
     * The function name SitChair reorders the ChairSit message stem, as with MoveChair and
     * LeaveChair.
     */
    public static class SitChairRequest extends RoomRequest2<RoomExt.ChairSitReq, RoomExt.ChairSitRes> {

        public SitChairRequest(RoomExt.ChairSitReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SitChair";
        }

        @Override
        public RoomExt.ChairSitRes createDefaultResponse() {
            // Like every createDefaultResponse here, it allocates a new empty message on each
            // call.
            return new RoomExt.ChairSitRes();
        }
    }
}
