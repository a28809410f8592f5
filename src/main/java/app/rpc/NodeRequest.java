/*
 * Defines the request types for the node remote interface on top of CacheableRequest, with one
 * static nested class per remote function. The abstract base fixes the interface name and pins the
 * local and secure flags. Each nested class supplies only a function name and an empty response of
 * its paired message type, apart from one class that also overrides both flags. Several function
 * names differ from their message type names, so the strings in getFuncName must be read rather
 * than inferred from the types.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.NodeExt.ChangeGameReq;
import pelbevio.nano.NodeExt.ChangeGameRes;
import pelbevio.nano.NodeExt.CheckCanPlayGameReq;
import pelbevio.nano.NodeExt.CheckCanPlayGameRes;
import pelbevio.nano.NodeExt.ChooseArchiveReq;
import pelbevio.nano.NodeExt.ChooseArchiveRes;
import pelbevio.nano.NodeExt.CltCancelQueReq;
import pelbevio.nano.NodeExt.CltCancelQueRes;
import pelbevio.nano.NodeExt.CltExitGameReq;
import pelbevio.nano.NodeExt.CltExitGameRes;
import pelbevio.nano.NodeExt.CltPlayGameReq;
import pelbevio.nano.NodeExt.CltPlayGameRes;
import pelbevio.nano.NodeExt.ConfirmAlreadyMissStatusReq;
import pelbevio.nano.NodeExt.ConfirmAlreadyMissStatusRes;
import pelbevio.nano.NodeExt.GameAccidentReq;
import pelbevio.nano.NodeExt.GameAccidentRes;
import pelbevio.nano.NodeExt.GetRenvoDexNodeReq;
import pelbevio.nano.NodeExt.GetRenvoDexNodeRes;
import pelbevio.nano.NodeExt.GetGameRoomInfoReq;
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp;
import pelbevio.nano.NodeExt.GetGamingAdsRewardsConfigReq;
import pelbevio.nano.NodeExt.GetGamingAdsRewardsConfigRes;
import pelbevio.nano.NodeExt.GetPlayerStatusReq;
import pelbevio.nano.NodeExt.GetPlayerStatusRes;
import pelbevio.nano.NodeExt.GetUserGameCheatInfoReq;
import pelbevio.nano.NodeExt.GetUserGameCheatInfoRes;
import pelbevio.nano.NodeExt.ListMachineRoomIpReq;
import pelbevio.nano.NodeExt.ListMachineRoomIpRes;
import pelbevio.nano.NodeExt.ReceiveGamingAdsRewardReq;
import pelbevio.nano.NodeExt.ReceiveGamingAdsRewardRes;
import pelbevio.nano.NodeExt.RestartGameInServerReq;
import pelbevio.nano.NodeExt.RestartGameInServerRes;
import pelbevio.nano.NodeExt.RetryToAllocateReq;
import pelbevio.nano.NodeExt.RetryToAllocateRes;
import pelbevio.nano.NodeExt.SaveArchiveNoticeReq;
import pelbevio.nano.NodeExt.SaveArchiveNoticeRes;
import pelbevio.nano.NodeExt.UpdateGameCheatStatusReq;
import pelbevio.nano.NodeExt.UpdateGameCheatStatusRes;
import pelbevio.nano.NodeExt.UseQueueCardReq;
import pelbevio.nano.NodeExt.UseQueueCardRes;
import pelbevio.nano.NodeExt;

/**
 * Base for every request sent under the interface "node.NodeExtObj". Each nested class inherits
 * isLocal false and isSecure true, except GetRenvoDexNodeRequest, which overrides both.
 */
public abstract class NodeRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    /**
     * Passes the request message unchanged to CacheableRequest. No null or content check is done
     * here.
     */
    public NodeRequest(Req req) {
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
        return "node.NodeExtObj";
    }

    /**
     * The function name equals the class name without Request, and the message types come from
     * NodeExt with Req and Res suffixes.
     */
    public static class UpdateGameCheatStatusRequest extends NodeRequest<NodeExt.UpdateGameCheatStatusReq, NodeExt.UpdateGameCheatStatusRes> {
        public UpdateGameCheatStatusRequest(NodeExt.UpdateGameCheatStatusReq req) {
            super(req);
        }

        @Override
        public NodeExt.UpdateGameCheatStatusRes createDefaultResponse() {
            return new NodeExt.UpdateGameCheatStatusRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateGameCheatStatus";
        }
    }

    /**
     * Uses the same interface and flags as UpdateGameCheatStatusRequest. Only the message pair and
     * the function name "GetUserGameCheatInfo" tell the two apart.
     */
    public static class GetUserGameCheatInfoRequest extends NodeRequest<NodeExt.GetUserGameCheatInfoReq, NodeExt.GetUserGameCheatInfoRes> {
        public GetUserGameCheatInfoRequest(NodeExt.GetUserGameCheatInfoReq req) {
            super(req);
        }

        @Override
        public NodeExt.GetUserGameCheatInfoRes createDefaultResponse() {
            return new NodeExt.GetUserGameCheatInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetUserGameCheatInfo";
        }
    }

    /**
     * The response type is ListMachineRoomIpRes, and createDefaultResponse must return the same
     * type named in the generic argument.
     */
    public static class ListMachineRoomIpRequest extends NodeRequest<NodeExt.ListMachineRoomIpReq, NodeExt.ListMachineRoomIpRes> {
        public ListMachineRoomIpRequest(NodeExt.ListMachineRoomIpReq req) {
            super(req);
        }

        @Override
        public NodeExt.ListMachineRoomIpRes createDefaultResponse() {
            return new NodeExt.ListMachineRoomIpRes();
        }

        @Override
        public String getFuncName() {
            return "ListMachineRoomIp";
        }
    }

    /**
     * Spelled "Reward" in the singular, while GetGamingAdsRewardsConfigRequest uses "Rewards".
     * Each function string must be kept exactly as written.
     */
    public static class ReceiveGamingAdsRewardRequest extends NodeRequest<NodeExt.ReceiveGamingAdsRewardReq, NodeExt.ReceiveGamingAdsRewardRes> {
        public ReceiveGamingAdsRewardRequest(NodeExt.ReceiveGamingAdsRewardReq req) {
            super(req);
        }

        @Override
        public NodeExt.ReceiveGamingAdsRewardRes createDefaultResponse() {
            return new NodeExt.ReceiveGamingAdsRewardRes();
        }

        @Override
        public String getFuncName() {
            return "ReceiveGamingAdsReward";
        }
    }

    /**
     * The function name contains "Rewards" in the plural, matching its message types
     * GetGamingAdsRewardsConfigReq and Res.
     */
    public static class GetGamingAdsRewardsConfigRequest extends NodeRequest<NodeExt.GetGamingAdsRewardsConfigReq, NodeExt.GetGamingAdsRewardsConfigRes> {
        public GetGamingAdsRewardsConfigRequest(NodeExt.GetGamingAdsRewardsConfigReq req) {
            super(req);
        }

        @Override
        public NodeExt.GetGamingAdsRewardsConfigRes createDefaultResponse() {
            return new NodeExt.GetGamingAdsRewardsConfigRes();
        }

        @Override
        public String getFuncName() {
            return "GetGamingAdsRewardsConfig";
        }
    }

    /**
     * Inherits the non-local, secure settings unchanged, like every nested class here except
     * GetRenvoDexNodeRequest.
     */
    public static class UseQueueCardRequest extends NodeRequest<NodeExt.UseQueueCardReq, NodeExt.UseQueueCardRes> {
        public UseQueueCardRequest(NodeExt.UseQueueCardReq req) {
            super(req);
        }

        @Override
        public NodeExt.UseQueueCardRes createDefaultResponse() {
            return new NodeExt.UseQueueCardRes();
        }

        @Override
        public String getFuncName() {
            return "UseQueueCard";
        }
    }

    /**
     * The response type uses the Rsp suffix, GetGameRoomInfoRsp, unlike the Res suffix of every
     * other node response. Both the generic argument and createDefaultResponse must name it.
     */
    public static class GetGameRoomInfoRequest extends NodeRequest<NodeExt.GetGameRoomInfoReq, NodeExt.GetGameRoomInfoRsp> {
        public GetGameRoomInfoRequest(NodeExt.GetGameRoomInfoReq req) {
            super(req);
        }

        @Override
        public NodeExt.GetGameRoomInfoRsp createDefaultResponse() {
            return new NodeExt.GetGameRoomInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "GetGameRoomInfo";
        }
    }

    /**
     * Function name and message stem both read "CheckCanPlayGame", so the name follows the usual
     * pattern.
     */
    public static class CheckCanPlayGameRequest extends NodeRequest<NodeExt.CheckCanPlayGameReq, NodeExt.CheckCanPlayGameRes> {
        public CheckCanPlayGameRequest(NodeExt.CheckCanPlayGameReq req) {
            super(req);
        }

        @Override
        public NodeExt.CheckCanPlayGameRes createDefaultResponse() {
            return new NodeExt.CheckCanPlayGameRes();
        }

        @Override
        public String getFuncName() {
            return "CheckCanPlayGame";
        }
    }

    /**
     * Follows the usual pattern: the function name "SaveArchiveNotice" matches the message stem.
     */
    public static class SaveArchiveNoticeRequest extends NodeRequest<NodeExt.SaveArchiveNoticeReq, NodeExt.SaveArchiveNoticeRes> {
        public SaveArchiveNoticeRequest(NodeExt.SaveArchiveNoticeReq req) {
            super(req);
        }

        @Override
        public NodeExt.SaveArchiveNoticeRes createDefaultResponse() {
            return new NodeExt.SaveArchiveNoticeRes();
        }

        @Override
        public String getFuncName() {
            return "SaveArchiveNotice";
        }
    }

    /**
     * The message types are GameAccidentReq and GameAccidentRes, without the Report prefix, while
     * both the class and the function name "ReportGameAccident" include it.
     */
    public static class ReportGameAccidentRequest extends NodeRequest<NodeExt.GameAccidentReq, NodeExt.GameAccidentRes> {
        public ReportGameAccidentRequest(NodeExt.GameAccidentReq req) {
            super(req);
        }

        @Override
        public NodeExt.GameAccidentRes createDefaultResponse() {
            return new NodeExt.GameAccidentRes();
        }

        @Override
        public String getFuncName() {
            return "ReportGameAccident";
        }
    }

    /**
     * The only node class that overrides isLocal or isSecure, so it differs from the base in two
     * flags while keeping the interface name.
     */
    public static class GetRenvoDexNodeRequest extends NodeRequest<NodeExt.GetRenvoDexNodeReq, NodeExt.GetRenvoDexNodeRes> {
        public GetRenvoDexNodeRequest(NodeExt.GetRenvoDexNodeReq req) {
            super(req);
        }

        @Override
        public NodeExt.GetRenvoDexNodeRes createDefaultResponse() {
            return new NodeExt.GetRenvoDexNodeRes();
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
            return "GetRenvoDexNode";
        }
    }

    /**
     * Inherits the base flags. Its function name "RestartGameInServer" matches the message stem.
     */
    public static class RestartGameInServerRequest extends NodeRequest<NodeExt.RestartGameInServerReq, NodeExt.RestartGameInServerRes> {
        public RestartGameInServerRequest(NodeExt.RestartGameInServerReq req) {
            super(req);
        }

        @Override
        public NodeExt.RestartGameInServerRes createDefaultResponse() {
            return new NodeExt.RestartGameInServerRes();
        }

        @Override
        public String getFuncName() {
            return "RestartGameInServer";
        }
    }

    /**
     * Follows the usual pattern, with the function name "RetryToAllocate" matching the message
     * stem.
     */
    public static class RetryToAllocateRequest extends NodeRequest<NodeExt.RetryToAllocateReq, NodeExt.RetryToAllocateRes> {
        public RetryToAllocateRequest(NodeExt.RetryToAllocateReq req) {
            super(req);
        }

        @Override
        public NodeExt.RetryToAllocateRes createDefaultResponse() {
            return new NodeExt.RetryToAllocateRes();
        }

        @Override
        public String getFuncName() {
            return "RetryToAllocate";
        }
    }

    /**
     * Follows the usual pattern: "ConfirmAlreadyMissStatus" is both the message stem and the
     * function name.
     */
    public static class ConfirmAlreadyMissStatusRequest extends NodeRequest<NodeExt.ConfirmAlreadyMissStatusReq, NodeExt.ConfirmAlreadyMissStatusRes> {
        public ConfirmAlreadyMissStatusRequest(NodeExt.ConfirmAlreadyMissStatusReq req) {
            super(req);
        }

        @Override
        public NodeExt.ConfirmAlreadyMissStatusRes createDefaultResponse() {
            return new NodeExt.ConfirmAlreadyMissStatusRes();
        }

        @Override
        public String getFuncName() {
            return "ConfirmAlreadyMissStatus";
        }
    }

    /**
     * Follows the usual pattern. Its function name "GetPlayerStatus" and its message types share
     * one stem.
     */
    public static class GetPlayerStatusRequest extends NodeRequest<NodeExt.GetPlayerStatusReq, NodeExt.GetPlayerStatusRes> {
        public GetPlayerStatusRequest(NodeExt.GetPlayerStatusReq req) {
            super(req);
        }

        @Override
        public NodeExt.GetPlayerStatusRes createDefaultResponse() {
            return new NodeExt.GetPlayerStatusRes();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerStatus";
        }
    }

    /**
     * Follows the usual pattern. Its function name "ChangeGame" and its message types share one
     * stem.
     */
    public static class ChangeGameRequest extends NodeRequest<NodeExt.ChangeGameReq, NodeExt.ChangeGameRes> {
        public ChangeGameRequest(NodeExt.ChangeGameReq req) {
            super(req);
        }

        @Override
        public NodeExt.ChangeGameRes createDefaultResponse() {
            return new NodeExt.ChangeGameRes();
        }

        @Override
        public String getFuncName() {
            return "ChangeGame";
        }
    }

    /**
     * Follows the usual pattern. Its function name "ChooseArchive" and its message types share one
     * stem.
     */
    public static class ChooseArchiveRequest extends NodeRequest<NodeExt.ChooseArchiveReq, NodeExt.ChooseArchiveRes> {
        public ChooseArchiveRequest(NodeExt.ChooseArchiveReq req) {
            super(req);
        }

        @Override
        public NodeExt.ChooseArchiveRes createDefaultResponse() {
            return new NodeExt.ChooseArchiveRes();
        }

        @Override
        public String getFuncName() {
            return "ChooseArchive";
        }
    }

    /**
     * The message types carry a Clt prefix, CltCancelQueReq and CltCancelQueRes, which the class
     * and the function name "CancelQue" drop.
     */
    public static class CancelQueRequest extends NodeRequest<NodeExt.CltCancelQueReq, NodeExt.CltCancelQueRes> {
        public CancelQueRequest(NodeExt.CltCancelQueReq req) {
            super(req);
        }

        @Override
        public NodeExt.CltCancelQueRes createDefaultResponse() {
            return new NodeExt.CltCancelQueRes();
        }

        @Override
        public String getFuncName() {
            return "CancelQue";
        }
    }

    /**
     * Same naming split as CancelQueRequest: the messages are CltExitGameReq and Res, while the
     * function name is "ExitGame".
     */
    public static class ExitGameRequest extends NodeRequest<NodeExt.CltExitGameReq, NodeExt.CltExitGameRes> {
        public ExitGameRequest(NodeExt.CltExitGameReq req) {
            super(req);
        }

        @Override
        public NodeExt.CltExitGameRes createDefaultResponse() {
            return new NodeExt.CltExitGameRes();
        }

        @Override
        public String getFuncName() {
            return "ExitGame";
        }
    }

    /**
     * Same naming split again: the messages are CltPlayGameReq and Res, while the function name is
     * "PlayGame".
     */
    public static class PlayGameRequest extends NodeRequest<NodeExt.CltPlayGameReq, NodeExt.CltPlayGameRes> {
        public PlayGameRequest(NodeExt.CltPlayGameReq req) {
            super(req);
        }

        @Override
        public NodeExt.CltPlayGameRes createDefaultResponse() {
            return new NodeExt.CltPlayGameRes();
        }

        @Override
        public String getFuncName() {
            return "PlayGame";
        }
    }
}
