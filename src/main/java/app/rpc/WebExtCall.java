/*
 * Maps remote functions of the web.WebExtObj interface to their nano protobuf request and response
 * types. The abstract WebExtCall sets the interface name and two default flags for every call
 * here: secure on, local off. Each nested subclass adds only what varies per function: the exact
 * function name string and a factory for an empty response message of the matching type. Some
 * subclasses also flip both flags, and one each adds a custom cache key or a trace sample rate. A
 * caller builds a request message and wraps it in the matching subclass, whose constructor passes
 * it straight to CacheableRequest; no class here declares a field, so no state is kept at this
 * level.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import app.config3.AppInfo;
import pelbevio.nano.Gameconfig.SetNewGameKeyConfigReq;
import pelbevio.nano.Gameconfig.SetNewGameKeyConfigRes;
import pelbevio.nano.WebExt.AddGameKeyConfigReq;
import pelbevio.nano.WebExt.AddGameKeyConfigRes;
import pelbevio.nano.WebExt.AddGameStoreWishReq;
import pelbevio.nano.WebExt.AddGameStoreWishRes;
import pelbevio.nano.WebExt.AnnounceCommunityReq;
import pelbevio.nano.WebExt.AnnounceCommunityRes;
import pelbevio.nano.WebExt.AppConfigReq;
import pelbevio.nano.WebExt.AppConfigRes;
import pelbevio.nano.WebExt.AppointCommunityAdminReq;
import pelbevio.nano.WebExt.AppointCommunityAdminRes;
import pelbevio.nano.WebExt.BatchJoinCommunityReq;
import pelbevio.nano.WebExt.BatchJoinCommunityRes;
import pelbevio.nano.WebExt.ChannelAdminOperateReq;
import pelbevio.nano.WebExt.ChannelAdminOperateRes;
import pelbevio.nano.WebExt.ClickToQueueCheckInfoReq;
import pelbevio.nano.WebExt.ClickToQueueCheckInfoRes;
import pelbevio.nano.WebExt.ClientLogCounterReq;
import pelbevio.nano.WebExt.ClientLogCounterRes;
import pelbevio.nano.WebExt.CommentOrReplyReq;
import pelbevio.nano.WebExt.CommentOrReplyRes;
import pelbevio.nano.WebExt.DelGameStoreWishReq;
import pelbevio.nano.WebExt.DelGameStoreWishRes;
import pelbevio.nano.WebExt.DelMultiChannelOrChatRoomReq;
import pelbevio.nano.WebExt.DelMultiChannelOrChatRoomRes;
import pelbevio.nano.WebExt.DelUgcPostTopReq;
import pelbevio.nano.WebExt.DelUgcPostTopRes;
import pelbevio.nano.WebExt.DeleteGameKeyConfigReq;
import pelbevio.nano.WebExt.DeleteGameKeyConfigRes;
import pelbevio.nano.WebExt.DoDailySignReq;
import pelbevio.nano.WebExt.DoDailySignRes;
import pelbevio.nano.WebExt.DynConfigGetReq;
import pelbevio.nano.WebExt.DynConfigGetRes;
import pelbevio.nano.WebExt.EnterChannelReq;
import pelbevio.nano.WebExt.EnterChannelRes;
import pelbevio.nano.WebExt.GetADsConfigV2Req;
import pelbevio.nano.WebExt.GetADsConfigV2Res;
import pelbevio.nano.WebExt.GetAccountHelperListReq;
import pelbevio.nano.WebExt.GetAccountHelperListRes;
import pelbevio.nano.WebExt.GetAllLivingRoomByPageReq;
import pelbevio.nano.WebExt.GetAllLivingRoomByPageRes;
import pelbevio.nano.WebExt.GetAppTextReq;
import pelbevio.nano.WebExt.GetAppTextRes;
import pelbevio.nano.WebExt.GetAttentionMsgReq;
import pelbevio.nano.WebExt.GetAttentionMsgRes;
import pelbevio.nano.WebExt.GetAttentionMsgV2Req;
import pelbevio.nano.WebExt.GetAttentionMsgV2Res;
import pelbevio.nano.WebExt.GetChannelBackListReq;
import pelbevio.nano.WebExt.GetChannelBackListRes;
import pelbevio.nano.WebExt.GetChannelDetailReq;
import pelbevio.nano.WebExt.GetChannelDetailRes;
import pelbevio.nano.WebExt.GetChannelJoinNumReq;
import pelbevio.nano.WebExt.GetChannelJoinNumRes;
import pelbevio.nano.WebExt.GetChannelRecommendRoomsReq;
import pelbevio.nano.WebExt.GetChannelRecommendRoomsRes;
import pelbevio.nano.WebExt.GetCommentReplyReq;
import pelbevio.nano.WebExt.GetCommentReplyRes;
import pelbevio.nano.WebExt.GetCommunityBaseInfoReq;
import pelbevio.nano.WebExt.GetCommunityBaseInfoRes;
import pelbevio.nano.WebExt.GetCommunityChannelChatSettingPageReq;
import pelbevio.nano.WebExt.GetCommunityChannelChatSettingPageRes;
import pelbevio.nano.WebExt.GetCommunityChannelGroupReq;
import pelbevio.nano.WebExt.GetCommunityChannelGroupRes;
import pelbevio.nano.WebExt.GetCommunityDetailReq;
import pelbevio.nano.WebExt.GetCommunityDetailRes;
import pelbevio.nano.WebExt.GetCommunityGameInfoMediaReq;
import pelbevio.nano.WebExt.GetCommunityGameInfoMediaRes;
import pelbevio.nano.WebExt.GetCommunityMembersReq;
import pelbevio.nano.WebExt.GetCommunityMembersRes;
import pelbevio.nano.WebExt.GetCommunityRoomsReq;
import pelbevio.nano.WebExt.GetCommunityRoomsRes;
import pelbevio.nano.WebExt.GetComomunityIdByGameIdReq;
import pelbevio.nano.WebExt.GetComomunityIdByGameIdRes;
import pelbevio.nano.WebExt.GetConsumptionDetailReq;
import pelbevio.nano.WebExt.GetConsumptionDetailRes;
import pelbevio.nano.WebExt.GetDailySignInfoListReq;
import pelbevio.nano.WebExt.GetDailySignInfoListRes;
import pelbevio.nano.WebExt.GetDynamicCommentReq;
import pelbevio.nano.WebExt.GetExtTopicReq;
import pelbevio.nano.WebExt.GetExtTopicRes;
import pelbevio.nano.WebExt.GetGameCloudGameNodeReq;
import pelbevio.nano.WebExt.GetGameCloudGameNodeRsp;
import pelbevio.nano.WebExt.GetGameKeyConfigDetailReq;
import pelbevio.nano.WebExt.GetGameKeyConfigDetailRes;
import pelbevio.nano.WebExt.GetGameKeyConfigsReq;
import pelbevio.nano.WebExt.GetGameKeyConfigsRes;
import pelbevio.nano.WebExt.GetGameKeyOriginConfigReq;
import pelbevio.nano.WebExt.GetGameKeyOriginConfigRes;
import pelbevio.nano.WebExt.GetGameKeySelectedConfigIdReq;
import pelbevio.nano.WebExt.GetGameKeySelectedConfigIdRes;
import pelbevio.nano.WebExt.GetGameKeyboardGraphicalReq;
import pelbevio.nano.WebExt.GetGameKeyboardGraphicalRes;
import pelbevio.nano.WebExt.GetGameKeyboardPackReq;
import pelbevio.nano.WebExt.GetGameKeyboardPackRes;
import pelbevio.nano.WebExt.GetGameLibraryReq;
import pelbevio.nano.WebExt.GetGameLibraryRes;
import pelbevio.nano.WebExt.GetGameListPageReq;
import pelbevio.nano.WebExt.GetGameListPageRes;
import pelbevio.nano.WebExt.GetGameStoreHomepageReq;
import pelbevio.nano.WebExt.GetGameStoreHomepageRes;
import pelbevio.nano.WebExt.GetGameStoreModuleReq;
import pelbevio.nano.WebExt.GetGameStoreModuleRes;
import pelbevio.nano.WebExt.GetHomepageModuleListReq;
import pelbevio.nano.WebExt.GetHomepageModuleListRes;
import pelbevio.nano.WebExt.GetHomepageTagsReq;
import pelbevio.nano.WebExt.GetHomepageTagsRes;
import pelbevio.nano.WebExt.GetJoinedCommunityChatRoomReq;
import pelbevio.nano.WebExt.GetJoinedCommunityChatRoomRes;
import pelbevio.nano.WebExt.GetJoinedCommunityIdListReq;
import pelbevio.nano.WebExt.GetJoinedCommunityIdListRes;
import pelbevio.nano.WebExt.GetJoinedCommunityReq;
import pelbevio.nano.WebExt.GetJoinedCommunityRes;
import pelbevio.nano.WebExt.GetLastCommentOrReplayInfoReq;
import pelbevio.nano.WebExt.GetLastCommentOrReplayInfoRes;
import pelbevio.nano.WebExt.GetLiveStreamCategoryRoomsReq;
import pelbevio.nano.WebExt.GetLiveStreamCategoryRoomsRes;
import pelbevio.nano.WebExt.GetLiveStreamRoomsReq;
import pelbevio.nano.WebExt.GetLiveStreamRoomsRes;
import pelbevio.nano.WebExt.GetMallGoodsByCouponIdReq;
import pelbevio.nano.WebExt.GetMallGoodsByCouponIdRes;
import pelbevio.nano.WebExt.GetMallGoodsReq;
import pelbevio.nano.WebExt.GetMallGoodsRes;
import pelbevio.nano.WebExt.GetModuleListV4Req;
import pelbevio.nano.WebExt.GetModuleListV4Res;
import pelbevio.nano.WebExt.GetMoreChannelReq;
import pelbevio.nano.WebExt.GetMoreChannelRes;
import pelbevio.nano.WebExt.GetMoreCommentOrReplayInfoReq;
import pelbevio.nano.WebExt.GetMoreCommentOrReplayInfoRes;
import pelbevio.nano.WebExt.GetMoreGameCareerReq;
import pelbevio.nano.WebExt.GetMoreGameCareerRes;
import pelbevio.nano.WebExt.GetMultiGameListReq;
import pelbevio.nano.WebExt.GetMultiGameListRes;
import pelbevio.nano.WebExt.GetNameplateGoodsListReq;
import pelbevio.nano.WebExt.GetNameplateGoodsListRes;
import pelbevio.nano.WebExt.GetNavigationBarV4Req;
import pelbevio.nano.WebExt.GetNavigationBarV4Res;
import pelbevio.nano.WebExt.GetNewGameLibraryReq;
import pelbevio.nano.WebExt.GetNewGameLibraryRes;
import pelbevio.nano.WebExt.GetPostByTopicReq;
import pelbevio.nano.WebExt.GetPostByTopicRes;
import pelbevio.nano.WebExt.GetRoomSetGameReq;
import pelbevio.nano.WebExt.GetRoomSetGameRes;
import pelbevio.nano.WebExt.GetSearchRecommendCommunityReq;
import pelbevio.nano.WebExt.GetSearchRecommendCommunityRes;
import pelbevio.nano.WebExt.GetShareGameKeyConfigDetailReq;
import pelbevio.nano.WebExt.GetShareGameKeyConfigDetailRes;
import pelbevio.nano.WebExt.GetUgcDetailReq;
import pelbevio.nano.WebExt.GetUgcDetailRes;
import pelbevio.nano.WebExt.GetUgcOverviewReq;
import pelbevio.nano.WebExt.GetUgcOverviewRes;
import pelbevio.nano.WebExt.GetUgcPowerReq;
import pelbevio.nano.WebExt.GetUgcPowerRes;
import pelbevio.nano.WebExt.GetUgcSetTopDetailReq;
import pelbevio.nano.WebExt.GetUgcSetTopDetailRes;
import pelbevio.nano.WebExt.GetUnCheckDynamicCountReq;
import pelbevio.nano.WebExt.GetUnCheckDynamicCountRes;
import pelbevio.nano.WebExt.GetUserRecentGamesPlayedReq;
import pelbevio.nano.WebExt.GetUserRecentGamesPlayedRes;
import pelbevio.nano.WebExt.GetWishlistReq;
import pelbevio.nano.WebExt.GetWishlistRes;
import pelbevio.nano.WebExt.HandleDynamicCommentLikeReq;
import pelbevio.nano.WebExt.HandleDynamicCommentLikeRes;
import pelbevio.nano.WebExt.JoinCommunityReq;
import pelbevio.nano.WebExt.JoinCommunityRes;
import pelbevio.nano.WebExt.LeaveChannelReq;
import pelbevio.nano.WebExt.LeaveChannelRes;
import pelbevio.nano.WebExt.LeaveCommunityReq;
import pelbevio.nano.WebExt.LeaveCommunityRes;
import pelbevio.nano.WebExt.LikeDynamicReq;
import pelbevio.nano.WebExt.LikeDynamicRes;
import pelbevio.nano.WebExt.ListExitGameRecommendV2Req;
import pelbevio.nano.WebExt.ListExitGameRecommendV2Res;
import pelbevio.nano.WebExt.ModCommunityChannelChatRoomReq;
import pelbevio.nano.WebExt.ModCommunityChannelChatRoomRes;
import pelbevio.nano.WebExt.ModCommunityChannelChatSortReq;
import pelbevio.nano.WebExt.ModCommunityChannelChatSortRes;
import pelbevio.nano.WebExt.ModCommunityChannelSettingReq;
import pelbevio.nano.WebExt.ModCommunityChannelSettingRes;
import pelbevio.nano.WebExt.ModCommunityChatBelongReq;
import pelbevio.nano.WebExt.ModCommunityChatBelongRes;
import pelbevio.nano.WebExt.ModCommunitySettingReq;
import pelbevio.nano.WebExt.ModCommunitySettingRes;
import pelbevio.nano.WebExt.NewUserCommentCommunityListReq;
import pelbevio.nano.WebExt.NewUserCommentCommunityListRes;
import pelbevio.nano.WebExt.PurchasedGamesReq;
import pelbevio.nano.WebExt.PurchasedGamesRes;
import pelbevio.nano.WebExt.RecommendChannelReq;
import pelbevio.nano.WebExt.RecommendChannelRes;
import pelbevio.nano.WebExt.RecommendEssenceReq;
import pelbevio.nano.WebExt.RecommendEssenceRes;
import pelbevio.nano.WebExt.RecommendUgcTopicReq;
import pelbevio.nano.WebExt.RecommendUgcTopicRes;
import pelbevio.nano.WebExt.RecordCommunityLatestClickSortReq;
import pelbevio.nano.WebExt.RecordCommunityLatestClickSortRes;
import pelbevio.nano.WebExt.RecordUserShareUgcReq;
import pelbevio.nano.WebExt.RecordUserShareUgcRes;
import pelbevio.nano.WebExt.ReportAdViewReq;
import pelbevio.nano.WebExt.ReportAdViewRes;
import pelbevio.nano.WebExt.SelectGameKeyConfigReq;
import pelbevio.nano.WebExt.SelectGameKeyConfigRes;
import pelbevio.nano.WebExt.SetCommentsHideStatusReq;
import pelbevio.nano.WebExt.SetCommentsHideStatusRes;
import pelbevio.nano.WebExt.SetCommunityNoDisturbingReq;
import pelbevio.nano.WebExt.SetCommunityNoDisturbingRes;
import pelbevio.nano.WebExt.SetCommunityWishInfoReq;
import pelbevio.nano.WebExt.SetCommunityWishInfoRes;
import pelbevio.nano.WebExt.SetUgcTopReq;
import pelbevio.nano.WebExt.SetUgcTopRes;
import pelbevio.nano.WebExt.StoreGameRecommendedPopReq;
import pelbevio.nano.WebExt.StoreGameRecommendedPopRes;
import pelbevio.nano.WebExt.SubscribeTopicReq;
import pelbevio.nano.WebExt.SubscribeTopicRes;
import pelbevio.nano.WebExt.TransferCommunityOwnerReq;
import pelbevio.nano.WebExt.TransferCommunityOwnerRes;
import pelbevio.nano.WebExt.UpdateGameKeyConfigNameReq;
import pelbevio.nano.WebExt.UpdateGameKeyConfigNameRes;
import pelbevio.nano.WebExt.UpdateGameKeyConfigReq;
import pelbevio.nano.WebExt.UpdateGameKeyConfigRes;
import pelbevio.nano.WebExt.UpdateWindowsReq;
import pelbevio.nano.WebExt.UpdateWindowsRes;
import pelbevio.nano.WebExt.UserDynamicReqV2;
import pelbevio.nano.WebExt.UserDynamicResV2;
import pelbevio.nano.WebExt.UsersEditPostReq;
import pelbevio.nano.WebExt.UsersEditPostRes;
import pelbevio.nano.WebExt.UsersPostReq;
import pelbevio.nano.WebExt.UsersPostRes;
import pelbevio.nano.Gameconfig;
import pelbevio.nano.WebExt;

/**
 * Base of every call in this file. Req and Rsp are bound to MessageNano, so only nano protobuf
 * messages can be paired here. Every nested subclass supplies createDefaultResponse and
 * getFuncName and inherits getInterfaceName unchanged.
 */
public abstract class WebExtCall<Req extends MessageNano, Rsp extends MessageNano>
        extends CacheableRequest<Req, Rsp> {

    /**
     * Hands the request message to CacheableRequest without copying or checking it, so whatever
     * the caller passes, null included, goes on unchanged.
     */
    public WebExtCall(Req req) {
        super(req);
    }

    /**
     * No nested call overrides this. Every function in the file is therefore addressed under this
     * one interface name, including SetNewGameKeyConfig, whose messages come from Gameconfig
     * rather than WebExt.
     */
    @Override
    public String getInterfaceName() {
        return "web.WebExtObj";
    }

    /**
     * Default for calls that leave isSecure alone. The overrides below either return false, always
     * together with isLocal returning true, or restate true. Changing this value therefore affects
     * only the classes that override neither flag.
     */
    @Override
    public boolean isSecure() {
        return true;
    }

    /**
     * Paired with isSecure above: every call in the file ends up either secure and non-local, or
     * insecure and local. No class flips only one of the two flags.
     */
    @Override
    public boolean isLocal() {
        return false;
    }

    /**
     * Calls GetGameListPage with both inherited flags reversed: not secure, local. The homepage,
     * game store, live-stream, community detail, key-config add/update and app config calls below
     * use the same pair.
     */
    public static class GetGameListPageCall extends WebExtCall<WebExt.GetGameListPageReq, WebExt.GetGameListPageRes> {

        public GetGameListPageCall(WebExt.GetGameListPageReq req) {
            super(req);
        }

        /**
         * Builds a new, empty GetGameListPageRes on each call, so no response instance is shared
         * between two requests. Every createDefaultResponse in the file follows this pattern for
         * its own Rsp type.
         */
        @Override
        public WebExt.GetGameListPageRes createDefaultResponse() {
            return new WebExt.GetGameListPageRes();
        }

        /**
         * Overrides the base value true. It must change together with isLocal below, since no call
         * in this file uses insecure with non-local, or secure with local.
         */
        @Override
        public boolean isSecure() {
            return false;
        }

        @Override
        public boolean isLocal() {
            return true;
        }

        /**
         * This hand-written string is the function name for the call. It is not derived from the
         * class name, so renaming the class leaves the function that is called unchanged, and
         * changing the string alone redirects the call.
         */
        @Override
        public String getFuncName() {
            return "GetGameListPage";
        }

    }

    /**
     * Calls GetModuleListV4 with the same insecure, local pair as GetGameListPageCall. The V4
     * suffix appears identically in the class name, both message type names and the function
     * string.
     */
    public static class GetModuleListV4Call extends WebExtCall<WebExt.GetModuleListV4Req, WebExt.GetModuleListV4Res> {

        public GetModuleListV4Call(WebExt.GetModuleListV4Req req) {
            super(req);
        }

        @Override
        public WebExt.GetModuleListV4Res createDefaultResponse() {
            return new WebExt.GetModuleListV4Res();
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
            return "GetModuleListV4";
        }
    }

    /**
     * Calls GetNavigationBarV4 with the insecure, local pair; apart from its message types and
     * function name, it is built like GetModuleListV4Call.
     */
    public static class GetNavigationBarV4Call extends WebExtCall<WebExt.GetNavigationBarV4Req, WebExt.GetNavigationBarV4Res> {

        public GetNavigationBarV4Call(WebExt.GetNavigationBarV4Req req) {
            super(req);
        }

        @Override
        public WebExt.GetNavigationBarV4Res createDefaultResponse() {
            return new WebExt.GetNavigationBarV4Res();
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
            return "GetNavigationBarV4";
        }
    }

    /**
     * Overrides neither flag, so it runs secure and non-local as WebExtCall defines. Every call
     * below that also leaves both flags alone differs from this one only in its message types and
     * function name.
     */
    public static class GetGameKeyOriginConfigCall extends WebExtCall<WebExt.GetGameKeyOriginConfigReq, WebExt.GetGameKeyOriginConfigRes> {

        public GetGameKeyOriginConfigCall(WebExt.GetGameKeyOriginConfigReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameKeyOriginConfigRes createDefaultResponse() {
            return new WebExt.GetGameKeyOriginConfigRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameKeyOriginConfig";
        }
    }
    /**
     * Asks GetGameKeySelectedConfigId under the default flags. Choosing a configuration is a
     * separate call, SelectGameKeyConfigCall, with its own request and response messages.
     */
    public static class GetGameKeySelectedConfigIdCall extends WebExtCall<WebExt.GetGameKeySelectedConfigIdReq, WebExt.GetGameKeySelectedConfigIdRes> {

        public GetGameKeySelectedConfigIdCall(WebExt.GetGameKeySelectedConfigIdReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameKeySelectedConfigIdRes createDefaultResponse() {
            return new WebExt.GetGameKeySelectedConfigIdRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameKeySelectedConfigId";
        }
    }

    /**
     * Calls GetGameKeyboardPack with the default flags. GetGameKeyboardGraphicalCall further down
     * is a separate function with its own message pair.
     */
    public static class GetGameKeyboardPackCall extends WebExtCall<WebExt.GetGameKeyboardPackReq, WebExt.GetGameKeyboardPackRes> {

        public GetGameKeyboardPackCall(WebExt.GetGameKeyboardPackReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameKeyboardPackRes createDefaultResponse() {
            return new WebExt.GetGameKeyboardPackRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameKeyboardPack";
        }
    }

    /**
     * Sends DoDailySignReq to DoDailySign under the inherited secure, non-local flags. It keeps
     * the defaults, unlike the listing calls that flip both.
     */
    public static class DoDailySignCall extends WebExtCall<WebExt.DoDailySignReq, WebExt.DoDailySignRes> {

        public DoDailySignCall(WebExt.DoDailySignReq req) {
            super(req);
        }

        @Override
        public WebExt.DoDailySignRes createDefaultResponse() {
            return new WebExt.DoDailySignRes();
        }

        @Override
        public String getFuncName() {
            return "DoDailySign";
        }
    }

    /**
     * Read-side companion to DoDailySignCall with the same default flags; the two share no message
     * type, since each has its own Req and Res class.
     */
    public static class GetDailySignInfoListCall extends WebExtCall<WebExt.GetDailySignInfoListReq, WebExt.GetDailySignInfoListRes> {

        public GetDailySignInfoListCall(WebExt.GetDailySignInfoListReq req) {
            super(req);
        }

        @Override
        public WebExt.GetDailySignInfoListRes createDefaultResponse() {
            return new WebExt.GetDailySignInfoListRes();
        }

        @Override
        public String getFuncName() {
            return "GetDailySignInfoList";
        }
    }

    /**
     * Flips both flags to insecure and local. Its overrides come before createDefaultResponse,
     * unlike GetGameListPageCall; member order has no effect on behaviour.
     */
    public static class GetUserRecentGamesPlayedCall extends WebExtCall<WebExt.GetUserRecentGamesPlayedReq, WebExt.GetUserRecentGamesPlayedRes> {

        public GetUserRecentGamesPlayedCall(WebExt.GetUserRecentGamesPlayedReq req) {
            super(req);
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
        public WebExt.GetUserRecentGamesPlayedRes createDefaultResponse() {
            return new WebExt.GetUserRecentGamesPlayedRes();
        }

        @Override
        public String getFuncName() {
            return "GetUserRecentGamesPlayed";
        }
    }

    /**
     * Calls GetMultiGameList with the insecure, local pair, in the same member layout as
     * GetUserRecentGamesPlayedCall.
     */
    public static class GetMultiGameListCall extends WebExtCall<WebExt.GetMultiGameListReq, WebExt.GetMultiGameListRes> {

        public GetMultiGameListCall(WebExt.GetMultiGameListReq req) {
            super(req);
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
        public WebExt.GetMultiGameListRes createDefaultResponse() {
            return new WebExt.GetMultiGameListRes();
        }

        @Override
        public String getFuncName() {
            return "GetMultiGameList";
        }
    }

    /**
     * Calls GetCommunityGameInfoMedia with the default flags. Its response type is separate from
     * GetCommunityDetailRes and GetCommunityBaseInfoRes.
     */
    public static class GetCommunityGameInfoMediaCall extends WebExtCall<WebExt.GetCommunityGameInfoMediaReq, WebExt.GetCommunityGameInfoMediaRes> {

        public GetCommunityGameInfoMediaCall(WebExt.GetCommunityGameInfoMediaReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommunityGameInfoMediaRes createDefaultResponse() {
            return new WebExt.GetCommunityGameInfoMediaRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommunityGameInfoMedia";
        }
    }

    /**
     * Calls GetNameplateGoodsList with the default flags. It shares no messages with
     * GetMallGoodsCall or GetMallGoodsByCouponIdCall.
     */
    public static class GetNameplateGoodsListCall extends WebExtCall<WebExt.GetNameplateGoodsListReq, WebExt.GetNameplateGoodsListRes> {

        public GetNameplateGoodsListCall(WebExt.GetNameplateGoodsListReq req) {
            super(req);
        }

        @Override
        public WebExt.GetNameplateGoodsListRes createDefaultResponse() {
            return new WebExt.GetNameplateGoodsListRes();
        }

        @Override
        public String getFuncName() {
            return "GetNameplateGoodsList";
        }
    }

    /**
     * The class and message names lack the Get prefix that the function string carries, so the
     * call goes to GetStoreGameRecommendedPop. A search for the function name will not find this
     * class by name.
     */
    public static class StoreGameRecommendedPopCall extends WebExtCall<WebExt.StoreGameRecommendedPopReq, WebExt.StoreGameRecommendedPopRes> {

        public StoreGameRecommendedPopCall(WebExt.StoreGameRecommendedPopReq req) {
            super(req);
        }

        @Override
        public WebExt.StoreGameRecommendedPopRes createDefaultResponse() {
            return new WebExt.StoreGameRecommendedPopRes();
        }

        @Override
        public String getFuncName() {
            return "GetStoreGameRecommendedPop";
        }
    }

    /**
     * Calls ClickToQueueCheckInfo with the default secure, non-local flags.
     */
    public static class ClickToQueueCheckInfoCall extends WebExtCall<WebExt.ClickToQueueCheckInfoReq, WebExt.ClickToQueueCheckInfoRes> {

        public ClickToQueueCheckInfoCall(WebExt.ClickToQueueCheckInfoReq req) {
            super(req);
        }

        @Override
        public WebExt.ClickToQueueCheckInfoRes createDefaultResponse() {
            return new WebExt.ClickToQueueCheckInfoRes();
        }

        @Override
        public String getFuncName() {
            return "ClickToQueueCheckInfo";
        }
    }

    /**
     * Calls ReportAdView with the default flags. Its ReportAdViewRes is separate from the
     * GetADsConfigV2Res used by GetADsConfigV2Call.
     */
    public static class ReportAdViewCall extends WebExtCall<WebExt.ReportAdViewReq, WebExt.ReportAdViewRes> {

        public ReportAdViewCall(WebExt.ReportAdViewReq req) {
            super(req);
        }

        @Override
        public WebExt.ReportAdViewRes createDefaultResponse() {
            return new WebExt.ReportAdViewRes();
        }

        @Override
        public String getFuncName() {
            return "ReportAdView";
        }
    }

    /**
     * Calls GetExtTopic with the default flags. Subscribing to a topic and listing posts by topic
     * are separate calls with their own message pairs.
     */
    public static class GetExtTopicCall extends WebExtCall<WebExt.GetExtTopicReq, WebExt.GetExtTopicRes> {

        public GetExtTopicCall(WebExt.GetExtTopicReq req) {
            super(req);
        }

        @Override
        public WebExt.GetExtTopicRes createDefaultResponse() {
            return new WebExt.GetExtTopicRes();
        }

        @Override
        public String getFuncName() {
            return "GetExtTopic";
        }
    }

    /**
     * Calls SubscribeTopic with the default flags. It pairs SubscribeTopicReq with
     * SubscribeTopicRes and shares nothing with GetExtTopicCall.
     */
    public static class SubscribeTopicCall extends WebExtCall<WebExt.SubscribeTopicReq, WebExt.SubscribeTopicRes> {

        public SubscribeTopicCall(WebExt.SubscribeTopicReq req) {
            super(req);
        }

        @Override
        public WebExt.SubscribeTopicRes createDefaultResponse() {
            return new WebExt.SubscribeTopicRes();
        }

        @Override
        public String getFuncName() {
            return "SubscribeTopic";
        }
    }

    /**
     * Calls RecordCommunityLatestClickSort with the default flags. The function name matches the
     * class name minus the Call suffix, as most classes here do.
     */
    public static class RecordCommunityLatestClickSortCall extends WebExtCall<WebExt.RecordCommunityLatestClickSortReq, WebExt.RecordCommunityLatestClickSortRes> {

        public RecordCommunityLatestClickSortCall(WebExt.RecordCommunityLatestClickSortReq req) {
            super(req);
        }

        @Override
        public WebExt.RecordCommunityLatestClickSortRes createDefaultResponse() {
            return new WebExt.RecordCommunityLatestClickSortRes();
        }

        @Override
        public String getFuncName() {
            return "RecordCommunityLatestClickSort";
        }
    }

    /**
     * Calls RecommendEssence with the default flags, pairing RecommendEssenceReq with
     * RecommendEssenceRes.
     */
    public static class RecommendEssenceCall extends WebExtCall<WebExt.RecommendEssenceReq, WebExt.RecommendEssenceRes> {

        public RecommendEssenceCall(WebExt.RecommendEssenceReq req) {
            super(req);
        }

        @Override
        public WebExt.RecommendEssenceRes createDefaultResponse() {
            return new WebExt.RecommendEssenceRes();
        }

        @Override
        public String getFuncName() {
            return "RecommendEssence";
        }
    }

    /**
     * Calls GetADsConfigV2 with the default flags. The V2 suffix sits before Req and Res in the
     * message names, unlike UserDynamicReqV2 further down.
     */
    public static class GetADsConfigV2Call extends WebExtCall<WebExt.GetADsConfigV2Req, WebExt.GetADsConfigV2Res> {

        public GetADsConfigV2Call(WebExt.GetADsConfigV2Req req) {
            super(req);
        }

        @Override
        public WebExt.GetADsConfigV2Res createDefaultResponse() {
            return new WebExt.GetADsConfigV2Res();
        }

        @Override
        public String getFuncName() {
            return "GetADsConfigV2";
        }
    }

    /**
     * Calls SetCommentsHideStatus with the default flags, pairing SetCommentsHideStatusReq with
     * its own response type.
     */
    public static class SetCommentsHideStatusCall extends WebExtCall<WebExt.SetCommentsHideStatusReq, WebExt.SetCommentsHideStatusRes> {

        public SetCommentsHideStatusCall(WebExt.SetCommentsHideStatusReq req) {
            super(req);
        }

        @Override
        public WebExt.SetCommentsHideStatusRes createDefaultResponse() {
            return new WebExt.SetCommentsHideStatusRes();
        }

        @Override
        public String getFuncName() {
            return "SetCommentsHideStatus";
        }
    }

    /**
     * Calls GetMallGoodsByCouponId with the default flags. GetMallGoodsCall is a separate function
     * whose messages share no type with this one.
     */
    public static class GetMallGoodsByCouponIdCall extends WebExtCall<WebExt.GetMallGoodsByCouponIdReq, WebExt.GetMallGoodsByCouponIdRes> {

        public GetMallGoodsByCouponIdCall(WebExt.GetMallGoodsByCouponIdReq req) {
            super(req);
        }

        @Override
        public WebExt.GetMallGoodsByCouponIdRes createDefaultResponse() {
            return new WebExt.GetMallGoodsByCouponIdRes();
        }

        @Override
        public String getFuncName() {
            return "GetMallGoodsByCouponId";
        }


    }

    /**
     * Calls RecordUserShareUgc with the default flags, pairing RecordUserShareUgcReq with
     * RecordUserShareUgcRes.
     */
    public static class RecordUserShareUgcCall extends WebExtCall<WebExt.RecordUserShareUgcReq, WebExt.RecordUserShareUgcRes> {

        public RecordUserShareUgcCall(WebExt.RecordUserShareUgcReq req) {
            super(req);
        }

        @Override
        public WebExt.RecordUserShareUgcRes createDefaultResponse() {
            return new WebExt.RecordUserShareUgcRes();
        }

        @Override
        public String getFuncName() {
            return "RecordUserShareUgc";
        }


    }

    /**
     * Calls GetHomepageTags with both flags flipped to insecure and local, the same pair used by
     * GetHomepageModuleListCall.
     */
    public static class GetHomepageTagsCall extends WebExtCall<WebExt.GetHomepageTagsReq, WebExt.GetHomepageTagsRes> {

        public GetHomepageTagsCall(WebExt.GetHomepageTagsReq req) {
            super(req);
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
        public WebExt.GetHomepageTagsRes createDefaultResponse() {
            return new WebExt.GetHomepageTagsRes();
        }

        @Override
        public String getFuncName() {
            return "GetHomepageTags";
        }
    }

    /**
     * Calls UsersPost with the default flags. Editing an existing post is UsersEditPostCall, which
     * has its own message pair.
     */
    public static class UsersPostCall extends WebExtCall<WebExt.UsersPostReq, WebExt.UsersPostRes> {

        public UsersPostCall(WebExt.UsersPostReq req) {
            super(req);
        }

        @Override
        public WebExt.UsersPostRes createDefaultResponse() {
            return new WebExt.UsersPostRes();
        }

        @Override
        public String getFuncName() {
            return "UsersPost";
        }


    }

    /**
     * The message types put V2 after Req and Res (UserDynamicReqV2, UserDynamicResV2), while the
     * class and function string put it at the end of the base name. Keep both spellings exactly as
     * written.
     */
    public static class UserDynamicV2Call extends WebExtCall<WebExt.UserDynamicReqV2, WebExt.UserDynamicResV2> {

        public UserDynamicV2Call(WebExt.UserDynamicReqV2 req) {
            super(req);
        }

        @Override
        public WebExt.UserDynamicResV2 createDefaultResponse() {
            return new WebExt.UserDynamicResV2();
        }

        @Override
        public String getFuncName() {
            return "UserDynamicV2";
        }
    }

    /**
     * Calls UsersEditPost with the default flags; it shares no message type with UsersPostCall.
     */
    public static class UsersEditPostCall extends WebExtCall<WebExt.UsersEditPostReq, WebExt.UsersEditPostRes> {

        public UsersEditPostCall(WebExt.UsersEditPostReq req) {
            super(req);
        }

        @Override
        public WebExt.UsersEditPostRes createDefaultResponse() {
            return new WebExt.UsersEditPostRes();
        }

        @Override
        public String getFuncName() {
            return "UsersEditPost";
        }
    }

    /**
     * Calls GetUgcDetail with the default flags. GetUgcOverviewCall and GetUgcSetTopDetailCall are
     * separate functions with their own messages.
     */
    public static class GetUgcDetailCall extends WebExtCall<WebExt.GetUgcDetailReq, WebExt.GetUgcDetailRes> {

        public GetUgcDetailCall(WebExt.GetUgcDetailReq req) {
            super(req);
        }

        @Override
        public WebExt.GetUgcDetailRes createDefaultResponse() {
            return new WebExt.GetUgcDetailRes();
        }

        @Override
        public String getFuncName() {
            return "GetUgcDetail";
        }

    }

    /**
     * Calls RecommendUgcTopic with the default flags, pairing RecommendUgcTopicReq with
     * RecommendUgcTopicRes.
     */
    public static class RecommendUgcTopicCall extends WebExtCall<WebExt.RecommendUgcTopicReq, WebExt.RecommendUgcTopicRes> {

        public RecommendUgcTopicCall(WebExt.RecommendUgcTopicReq req) {
            super(req);
        }

        @Override
        public WebExt.RecommendUgcTopicRes createDefaultResponse() {
            return new WebExt.RecommendUgcTopicRes();
        }

        @Override
        public String getFuncName() {
            return "RecommendUgcTopic";
        }
    }

    /**
     * Calls GetUgcOverview with the default flags, separate from GetUgcDetailCall.
     */
    public static class GetUgcOverviewCall extends WebExtCall<WebExt.GetUgcOverviewReq, WebExt.GetUgcOverviewRes> {

        public GetUgcOverviewCall(WebExt.GetUgcOverviewReq req) {
            super(req);
        }

        @Override
        public WebExt.GetUgcOverviewRes createDefaultResponse() {
            return new WebExt.GetUgcOverviewRes();
        }

        @Override
        public String getFuncName() {
            return "GetUgcOverview";
        }
    }

    /**
     * Calls GetJoinedCommunityChatRoom with the default flags. GetJoinedCommunityCall and
     * GetJoinedCommunityIdListCall are separate functions with other message pairs.
     */
    public static class GetJoinedCommunityChatRoomCall extends WebExtCall<WebExt.GetJoinedCommunityChatRoomReq, WebExt.GetJoinedCommunityChatRoomRes> {

        public GetJoinedCommunityChatRoomCall(WebExt.GetJoinedCommunityChatRoomReq req) {
            super(req);
        }

        @Override
        public WebExt.GetJoinedCommunityChatRoomRes createDefaultResponse() {
            return new WebExt.GetJoinedCommunityChatRoomRes();
        }

        @Override
        public String getFuncName() {
            return "GetJoinedCommunityChatRoom";
        }

    }

    /**
     * Calls GetUgcSetTopDetail with the default flags. Setting and removing the top state go
     * through SetUgcTopCall and DelUgcPostTopCall.
     */
    public static class GetUgcSetTopDetailCall extends WebExtCall<WebExt.GetUgcSetTopDetailReq, WebExt.GetUgcSetTopDetailRes> {

        public GetUgcSetTopDetailCall(WebExt.GetUgcSetTopDetailReq req) {
            super(req);
        }

        @Override
        public WebExt.GetUgcSetTopDetailRes createDefaultResponse() {
            return new WebExt.GetUgcSetTopDetailRes();
        }

        @Override
        public String getFuncName() {
            return "GetUgcSetTopDetail";
        }
    }

    /**
     * Calls DelUgcPost with the default flags. Its message types are reached only through the
     * WebExt outer class.
     */
    public static class DelUgcPostCall extends WebExtCall<WebExt.DelUgcPostReq, WebExt.DelUgcPostRes> {

        public DelUgcPostCall(WebExt.DelUgcPostReq req) {
            super(req);
        }

        @Override
        public WebExt.DelUgcPostRes createDefaultResponse() {
            return new WebExt.DelUgcPostRes();
        }

        @Override
        public String getFuncName() {
            return "DelUgcPost";
        }

    }

    /**
     * Calls DelUgcPostTop with the default flags, pairing DelUgcPostTopReq with DelUgcPostTopRes.
     */
    public static class DelUgcPostTopCall extends WebExtCall<WebExt.DelUgcPostTopReq, WebExt.DelUgcPostTopRes> {

        public DelUgcPostTopCall(WebExt.DelUgcPostTopReq req) {
            super(req);
        }

        @Override
        public WebExt.DelUgcPostTopRes createDefaultResponse() {
            return new WebExt.DelUgcPostTopRes();
        }

        @Override
        public String getFuncName() {
            return "DelUgcPostTop";
        }

    }

    /**
     * Calls SetUgcTop with the default flags; its SetUgcTopRes is a separate type from
     * DelUgcPostTopRes.
     */
    public static class SetUgcTopCall extends WebExtCall<WebExt.SetUgcTopReq, WebExt.SetUgcTopRes> {

        public SetUgcTopCall(WebExt.SetUgcTopReq req) {
            super(req);
        }

        @Override
        public WebExt.SetUgcTopRes createDefaultResponse() {
            return new WebExt.SetUgcTopRes();
        }

        @Override
        public String getFuncName() {
            return "SetUgcTop";
        }
    }

    /**
     * Calls GetUgcPower with the default flags, pairing GetUgcPowerReq with GetUgcPowerRes.
     */
    public static class GetUgcPowerCall extends WebExtCall<WebExt.GetUgcPowerReq, WebExt.GetUgcPowerRes> {

        public GetUgcPowerCall(WebExt.GetUgcPowerReq req) {
            super(req);
        }

        @Override
        public WebExt.GetUgcPowerRes createDefaultResponse() {
            return new WebExt.GetUgcPowerRes();
        }

        @Override
        public String getFuncName() {
            return "GetUgcPower";
        }

    }

    /**
     * Calls GetPostByTopic with the default flags, separate from GetExtTopicCall.
     */
    public static class GetPostByTopicCall extends WebExtCall<WebExt.GetPostByTopicReq, WebExt.GetPostByTopicRes> {

        public GetPostByTopicCall(WebExt.GetPostByTopicReq req) {
            super(req);
        }

        @Override
        public WebExt.GetPostByTopicRes createDefaultResponse() {
            return new WebExt.GetPostByTopicRes();
        }

        @Override
        public String getFuncName() {
            return "GetPostByTopic";
        }
    }

    /**
     * Calls BatchJoinCommunity with the default flags. The single-community form is
     * JoinCommunityCall, with its own message pair.
     */
    public static class BatchJoinCommunityCall extends WebExtCall<WebExt.BatchJoinCommunityReq, WebExt.BatchJoinCommunityRes> {

        public BatchJoinCommunityCall(WebExt.BatchJoinCommunityReq req) {
            super(req);
        }

        @Override
        public WebExt.BatchJoinCommunityRes createDefaultResponse() {
            return new WebExt.BatchJoinCommunityRes();
        }

        @Override
        public String getFuncName() {
            return "BatchJoinCommunity";
        }
    }

    /**
     * Calls NewUserCommentCommunityList with the default flags, pairing the request and response
     * of the same name.
     */
    public static class NewUserCommentCommunityListCall extends WebExtCall<WebExt.NewUserCommentCommunityListReq, WebExt.NewUserCommentCommunityListRes> {

        public NewUserCommentCommunityListCall(WebExt.NewUserCommentCommunityListReq req) {
            super(req);
        }

        @Override
        public WebExt.NewUserCommentCommunityListRes createDefaultResponse() {
            return new WebExt.NewUserCommentCommunityListRes();
        }

        @Override
        public String getFuncName() {
            return "NewUserCommentCommunityList";
        }


    }

    /**
     * Calls UpdateWindows with both flags flipped to insecure and local.
     */
    public static class UpdateWindowsCall extends WebExtCall<WebExt.UpdateWindowsReq, WebExt.UpdateWindowsRes> {

        public UpdateWindowsCall(WebExt.UpdateWindowsReq req) {
            super(req);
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
        public WebExt.UpdateWindowsRes createDefaultResponse() {
            return new WebExt.UpdateWindowsRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateWindows";
        }
    }

    /**
     * Calls GetGameStoreModule with the insecure, local pair shared with GetGameStoreHomepageCall.
     */
    public static class GetGameStoreModuleCall extends WebExtCall<WebExt.GetGameStoreModuleReq, WebExt.GetGameStoreModuleRes> {

        public GetGameStoreModuleCall(WebExt.GetGameStoreModuleReq req) {
            super(req);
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
        public WebExt.GetGameStoreModuleRes createDefaultResponse() {
            return new WebExt.GetGameStoreModuleRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameStoreModule";
        }
    }

    /**
     * Calls GetGameStoreHomepage with the insecure, local pair; apart from its messages and
     * function name, it matches GetGameStoreModuleCall.
     */
    public static class GetGameStoreHomepageCall extends WebExtCall<WebExt.GetGameStoreHomepageReq, WebExt.GetGameStoreHomepageRes> {

        public GetGameStoreHomepageCall(WebExt.GetGameStoreHomepageReq req) {
            super(req);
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
        public WebExt.GetGameStoreHomepageRes createDefaultResponse() {
            return new WebExt.GetGameStoreHomepageRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameStoreHomepage";
        }
    }

    /**
     * Calls HandleDynamicCommentLike with the default flags. Liking the dynamic itself is
     * LikeDynamicCall, with other messages.
     */
    public static class HandleDynamicCommentLikeCall extends WebExtCall<WebExt.HandleDynamicCommentLikeReq, WebExt.HandleDynamicCommentLikeRes> {

        public HandleDynamicCommentLikeCall(WebExt.HandleDynamicCommentLikeReq req) {
            super(req);
        }

        @Override
        public WebExt.HandleDynamicCommentLikeRes createDefaultResponse() {
            return new WebExt.HandleDynamicCommentLikeRes();
        }

        @Override
        public String getFuncName() {
            return "HandleDynamicCommentLike";
        }
    }

    /**
     * The spelling Comomunity appears identically in the class name, both message type names and
     * the function string, so all four stay consistent as written.
     */
    public static class GetComomunityIdByGameIdCall extends WebExtCall<WebExt.GetComomunityIdByGameIdReq, WebExt.GetComomunityIdByGameIdRes> {

        public GetComomunityIdByGameIdCall(WebExt.GetComomunityIdByGameIdReq req) {
            super(req);
        }

        @Override
        public WebExt.GetComomunityIdByGameIdRes createDefaultResponse() {
            return new WebExt.GetComomunityIdByGameIdRes();
        }

        @Override
        public String getFuncName() {
            return "GetComomunityIdByGameId";
        }
    }

    /**
     * Calls DelGameStoreWish with the default flags. Adding goes through AddGameStoreWishCall and
     * listing through GetWishlistCall.
     */
    public static class DelGameStoreWishCall extends WebExtCall<WebExt.DelGameStoreWishReq, WebExt.DelGameStoreWishRes> {

        public DelGameStoreWishCall(WebExt.DelGameStoreWishReq req) {
            super(req);
        }

        @Override
        public WebExt.DelGameStoreWishRes createDefaultResponse() {
            return new WebExt.DelGameStoreWishRes();
        }

        @Override
        public String getFuncName() {
            return "DelGameStoreWish";
        }
    }

    /**
     * Calls AddGameStoreWish with the default flags, pairing AddGameStoreWishReq with
     * AddGameStoreWishRes.
     */
    public static class AddGameStoreWishCall extends WebExtCall<WebExt.AddGameStoreWishReq, WebExt.AddGameStoreWishRes> {

        public AddGameStoreWishCall(WebExt.AddGameStoreWishReq req) {
            super(req);
        }

        @Override
        public WebExt.AddGameStoreWishRes createDefaultResponse() {
            return new WebExt.AddGameStoreWishRes();
        }

        @Override
        public String getFuncName() {
            return "AddGameStoreWish";
        }
    }

    /**
     * Calls GetWishlist with the default flags. Its type names spell Wishlist as one word, unlike
     * the GameStoreWish names.
     */
    public static class GetWishlistCall extends WebExtCall<WebExt.GetWishlistReq, WebExt.GetWishlistRes> {

        public GetWishlistCall(WebExt.GetWishlistReq req) {
            super(req);
        }

        @Override
        public WebExt.GetWishlistRes createDefaultResponse() {
            return new WebExt.GetWishlistRes();
        }

        @Override
        public String getFuncName() {
            return "GetWishlist";
        }
    }

    /**
     * The class name and function string end in Info, but the message types are
     * GetMoreGameCareerReq and GetMoreGameCareerRes without it; the call goes to
     * GetMoreGameCareerInfo.
     */
    public static class GetMoreGameCareerInfoCall extends WebExtCall<WebExt.GetMoreGameCareerReq, WebExt.GetMoreGameCareerRes> {

        public GetMoreGameCareerInfoCall(WebExt.GetMoreGameCareerReq req) {
            super(req);
        }

        @Override
        public WebExt.GetMoreGameCareerRes createDefaultResponse() {
            return new WebExt.GetMoreGameCareerRes();
        }

        @Override
        public String getFuncName() {
            return "GetMoreGameCareerInfo";
        }
    }

    /**
     * Calls PurchasedGames with the default flags; it has no Get prefix in any of its names.
     */
    public static class PurchasedGamesCall extends WebExtCall<WebExt.PurchasedGamesReq, WebExt.PurchasedGamesRes> {

        public PurchasedGamesCall(WebExt.PurchasedGamesReq req) {
            super(req);
        }

        @Override
        public WebExt.PurchasedGamesRes createDefaultResponse() {
            return new WebExt.PurchasedGamesRes();
        }

        @Override
        public String getFuncName() {
            return "PurchasedGames";
        }
    }

    /**
     * Calls LikeDynamic with the default flags, separate from the comment-like call
     * HandleDynamicCommentLikeCall.
     */
    public static class LikeDynamicCall extends WebExtCall<WebExt.LikeDynamicReq, WebExt.LikeDynamicRes> {

        public LikeDynamicCall(WebExt.LikeDynamicReq req) {
            super(req);
        }

        @Override
        public WebExt.LikeDynamicRes createDefaultResponse() {
            return new WebExt.LikeDynamicRes();
        }

        @Override
        public String getFuncName() {
            return "LikeDynamic";
        }
    }

    /**
     * Calls CommentOrReply with the default flags. The reading side is split across
     * GetCommentReply, GetDynamicComment and the two ReplayInfo calls below.
     */
    public static class CommentOrReplyCall extends WebExtCall<WebExt.CommentOrReplyReq, WebExt.CommentOrReplyRes> {

        public CommentOrReplyCall(WebExt.CommentOrReplyReq req) {
            super(req);
        }

        @Override
        public WebExt.CommentOrReplyRes createDefaultResponse() {
            return new WebExt.CommentOrReplyRes();
        }

        @Override
        public String getFuncName() {
            return "CommentOrReply";
        }
    }

    /**
     * Calls GetCommentReply with the default flags, pairing GetCommentReplyReq with
     * GetCommentReplyRes.
     */
    public static class GetCommentReplyCall extends WebExtCall<WebExt.GetCommentReplyReq, WebExt.GetCommentReplyRes> {

        public GetCommentReplyCall(WebExt.GetCommentReplyReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommentReplyRes createDefaultResponse() {
            return new WebExt.GetCommentReplyRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommentReply";
        }
    }

    /**
     * Pairs a GetDynamicCommentReq with WebExt.GetCommentReplyRes, the same response class
     * GetCommentReplyCall produces. A change to that message affects both calls.
     */
    public static class GetDynamicCommentCall extends WebExtCall<WebExt.GetDynamicCommentReq, WebExt.GetCommentReplyRes> {

        /**
         * Only the request type and the function name set this call apart from
         * GetCommentReplyCall. The flags are the defaults in both.
         */
        public GetDynamicCommentCall(WebExt.GetDynamicCommentReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommentReplyRes createDefaultResponse() {
            return new WebExt.GetCommentReplyRes();
        }

        @Override
        public String getFuncName() {
            return "GetDynamicComment";
        }
    }

    /**
     * Calls GetMoreCommentOrReplayInfo with the default flags. The spelling Replay is used the
     * same way in the class, the message types and the function string.
     */
    public static class GetMoreCommentOrReplayInfoCall extends WebExtCall<WebExt.GetMoreCommentOrReplayInfoReq, WebExt.GetMoreCommentOrReplayInfoRes> {

        public GetMoreCommentOrReplayInfoCall(WebExt.GetMoreCommentOrReplayInfoReq req) {
            super(req);
        }

        @Override
        public WebExt.GetMoreCommentOrReplayInfoRes createDefaultResponse() {
            return new WebExt.GetMoreCommentOrReplayInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetMoreCommentOrReplayInfo";
        }
    }

    /**
     * Calls GetLastCommentOrReplayInfo with the default flags. It uses the same Replay spelling as
     * GetMoreCommentOrReplayInfoCall but its own message pair.
     */
    public static class GetLastCommentOrReplayInfoCall extends WebExtCall<WebExt.GetLastCommentOrReplayInfoReq, WebExt.GetLastCommentOrReplayInfoRes> {

        public GetLastCommentOrReplayInfoCall(WebExt.GetLastCommentOrReplayInfoReq req) {
            super(req);
        }

        @Override
        public WebExt.GetLastCommentOrReplayInfoRes createDefaultResponse() {
            return new WebExt.GetLastCommentOrReplayInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetLastCommentOrReplayInfo";
        }
    }

    /**
     * Calls GetMallGoods with the default flags, separate from the coupon-based
     * GetMallGoodsByCouponIdCall.
     */
    public static class GetMallGoodsCall extends WebExtCall<WebExt.GetMallGoodsReq, WebExt.GetMallGoodsRes> {

        public GetMallGoodsCall(WebExt.GetMallGoodsReq req) {
            super(req);
        }

        @Override
        public WebExt.GetMallGoodsRes createDefaultResponse() {
            return new WebExt.GetMallGoodsRes();
        }

        @Override
        public String getFuncName() {
            return "GetMallGoods";
        }
    }

    /**
     * Calls AnnounceCommunity with the default flags, pairing AnnounceCommunityReq with
     * AnnounceCommunityRes.
     */
    public static class AnnounceCommunityCall extends WebExtCall<WebExt.AnnounceCommunityReq, WebExt.AnnounceCommunityRes> {

        public AnnounceCommunityCall(WebExt.AnnounceCommunityReq req) {
            super(req);
        }

        @Override
        public WebExt.AnnounceCommunityRes createDefaultResponse() {
            return new WebExt.AnnounceCommunityRes();
        }

        @Override
        public String getFuncName() {
            return "AnnounceCommunity";
        }
    }

    /**
     * Calls GetCommunityBaseInfo with the default flags and the inherited cache key. By contrast,
     * GetCommunityDetailCall flips both flags and builds its own key.
     */
    public static class GetCommunityBaseInfoCall extends WebExtCall<WebExt.GetCommunityBaseInfoReq, WebExt.GetCommunityBaseInfoRes> {

        public GetCommunityBaseInfoCall(WebExt.GetCommunityBaseInfoReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommunityBaseInfoRes createDefaultResponse() {
            return new WebExt.GetCommunityBaseInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommunityBaseInfo";
        }
    }

    /**
     * Calls DelMultiChannelOrChatRoom with the default flags, pairing the request and response of
     * the same name.
     */
    public static class DelMultiChannelOrChatRoomCall extends WebExtCall<WebExt.DelMultiChannelOrChatRoomReq, WebExt.DelMultiChannelOrChatRoomRes> {

        public DelMultiChannelOrChatRoomCall(WebExt.DelMultiChannelOrChatRoomReq req) {
            super(req);
        }

        @Override
        public WebExt.DelMultiChannelOrChatRoomRes createDefaultResponse() {
            return new WebExt.DelMultiChannelOrChatRoomRes();
        }

        @Override
        public String getFuncName() {
            return "DelMultiChannelOrChatRoom";
        }
    }

    /**
     * Calls ModCommunityChannelSetting with the default flags. Community-wide settings go through
     * ModCommunitySettingCall instead.
     */
    public static class ModCommunityChannelSettingCall extends WebExtCall<WebExt.ModCommunityChannelSettingReq, WebExt.ModCommunityChannelSettingRes> {

        public ModCommunityChannelSettingCall(WebExt.ModCommunityChannelSettingReq req) {
            super(req);
        }

        @Override
        public WebExt.ModCommunityChannelSettingRes createDefaultResponse() {
            return new WebExt.ModCommunityChannelSettingRes();
        }

        @Override
        public String getFuncName() {
            return "ModCommunityChannelSetting";
        }
    }

    /**
     * Calls ModCommunityChannelChatSort with the default flags, pairing
     * ModCommunityChannelChatSortReq with its response.
     */
    public static class ModCommunityChannelChatSortCall extends WebExtCall<WebExt.ModCommunityChannelChatSortReq, WebExt.ModCommunityChannelChatSortRes> {

        public ModCommunityChannelChatSortCall(WebExt.ModCommunityChannelChatSortReq req) {
            super(req);
        }

        @Override
        public WebExt.ModCommunityChannelChatSortRes createDefaultResponse() {
            return new WebExt.ModCommunityChannelChatSortRes();
        }

        @Override
        public String getFuncName() {
            return "ModCommunityChannelChatSort";
        }
    }

    /**
     * Calls SetCommunityWishInfo with the default flags; its types are separate from the game
     * store wish calls.
     */
    public static class SetCommunityWishInfoCall extends WebExtCall<WebExt.SetCommunityWishInfoReq, WebExt.SetCommunityWishInfoRes> {

        public SetCommunityWishInfoCall(WebExt.SetCommunityWishInfoReq req) {
            super(req);
        }

        @Override
        public WebExt.SetCommunityWishInfoRes createDefaultResponse() {
            return new WebExt.SetCommunityWishInfoRes();
        }

        @Override
        public String getFuncName() {
            return "SetCommunityWishInfo";
        }
    }

    /**
     * Calls GetCommunityChannelChatSettingPage with the default flags, pairing the request and
     * response of the same name.
     */
    public static class GetCommunityChannelChatSettingPageCall extends WebExtCall<WebExt.GetCommunityChannelChatSettingPageReq, WebExt.GetCommunityChannelChatSettingPageRes> {

        public GetCommunityChannelChatSettingPageCall(WebExt.GetCommunityChannelChatSettingPageReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommunityChannelChatSettingPageRes createDefaultResponse() {
            return new WebExt.GetCommunityChannelChatSettingPageRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommunityChannelChatSettingPage";
        }
    }

    /**
     * Calls ModCommunityChatBelong with the default flags, pairing ModCommunityChatBelongReq with
     * ModCommunityChatBelongRes.
     */
    public static class ModCommunityChatBelongCall extends WebExtCall<WebExt.ModCommunityChatBelongReq, WebExt.ModCommunityChatBelongRes> {

        public ModCommunityChatBelongCall(WebExt.ModCommunityChatBelongReq req) {
            super(req);
        }

        @Override
        public WebExt.ModCommunityChatBelongRes createDefaultResponse() {
            return new WebExt.ModCommunityChatBelongRes();
        }

        @Override
        public String getFuncName() {
            return "ModCommunityChatBelong";
        }
    }

    /**
     * Calls ModCommunityChannelChatRoom with the default flags, separate from
     * ModCommunityChannelChatSortCall.
     */
    public static class ModCommunityChannelChatRoomCall extends WebExtCall<WebExt.ModCommunityChannelChatRoomReq, WebExt.ModCommunityChannelChatRoomRes> {

        public ModCommunityChannelChatRoomCall(WebExt.ModCommunityChannelChatRoomReq req) {
            super(req);
        }

        @Override
        public WebExt.ModCommunityChannelChatRoomRes createDefaultResponse() {
            return new WebExt.ModCommunityChannelChatRoomRes();
        }

        @Override
        public String getFuncName() {
            return "ModCommunityChannelChatRoom";
        }
    }

    /**
     * Calls TransferCommunityOwner with the default flags. Appointing an admin is
     * AppointCommunityAdminCall, with its own messages.
     */
    public static class TransferCommunityOwnerCall extends WebExtCall<WebExt.TransferCommunityOwnerReq, WebExt.TransferCommunityOwnerRes> {

        public TransferCommunityOwnerCall(WebExt.TransferCommunityOwnerReq req) {
            super(req);
        }

        @Override
        public WebExt.TransferCommunityOwnerRes createDefaultResponse() {
            return new WebExt.TransferCommunityOwnerRes();
        }

        @Override
        public String getFuncName() {
            return "TransferCommunityOwner";
        }
    }

    /**
     * Calls ClientLogCounter with the default flags, pairing ClientLogCounterReq with
     * ClientLogCounterRes.
     */
    public static class ClientLogCounterCall extends WebExtCall<WebExt.ClientLogCounterReq, WebExt.ClientLogCounterRes> {

        public ClientLogCounterCall(WebExt.ClientLogCounterReq req) {
            super(req);
        }

        @Override
        public WebExt.ClientLogCounterRes createDefaultResponse() {
            return new WebExt.ClientLogCounterRes();
        }

        @Override
        public String getFuncName() {
            return "ClientLogCounter";
        }
    }

    /**
     * The response type ends in Rsp rather than Res; it is the only message pair in the file named
     * that way, so search for GetGameCloudGameNodeRsp when tracing it.
     */
    public static class GetGameCloudGameNodeCall extends WebExtCall<WebExt.GetGameCloudGameNodeReq, WebExt.GetGameCloudGameNodeRsp> {

        public GetGameCloudGameNodeCall(WebExt.GetGameCloudGameNodeReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameCloudGameNodeRsp createDefaultResponse() {
            return new WebExt.GetGameCloudGameNodeRsp();
        }

        @Override
        public String getFuncName() {
            return "GetGameCloudGameNode";
        }
    }

    /**
     * Calls GetJoinedCommunityIdList with the default flags. GetJoinedCommunityCall is a separate
     * function whose messages share no type with this one.
     */
    public static class GetJoinedCommunityIdListCall extends WebExtCall<WebExt.GetJoinedCommunityIdListReq, WebExt.GetJoinedCommunityIdListRes> {

        public GetJoinedCommunityIdListCall(WebExt.GetJoinedCommunityIdListReq req) {
            super(req);
        }

        @Override
        public WebExt.GetJoinedCommunityIdListRes createDefaultResponse() {
            return new WebExt.GetJoinedCommunityIdListRes();
        }

        @Override
        public String getFuncName() {
            return "GetJoinedCommunityIdList";
        }
    }

    /**
     * Calls LeaveCommunity with the default flags, the counterpart of JoinCommunityCall with its
     * own message pair.
     */
    public static class LeaveCommunityCall extends WebExtCall<WebExt.LeaveCommunityReq, WebExt.LeaveCommunityRes> {

        public LeaveCommunityCall(WebExt.LeaveCommunityReq req) {
            super(req);
        }

        @Override
        public WebExt.LeaveCommunityRes createDefaultResponse() {
            return new WebExt.LeaveCommunityRes();
        }

        @Override
        public String getFuncName() {
            return "LeaveCommunity";
        }
    }

    /**
     * Calls SetCommunityNoDisturbing with the default flags, pairing the request and response of
     * the same name.
     */
    public static class SetCommunityNoDisturbingCall extends WebExtCall<WebExt.SetCommunityNoDisturbingReq, WebExt.SetCommunityNoDisturbingRes> {

        public SetCommunityNoDisturbingCall(WebExt.SetCommunityNoDisturbingReq req) {
            super(req);
        }

        @Override
        public WebExt.SetCommunityNoDisturbingRes createDefaultResponse() {
            return new WebExt.SetCommunityNoDisturbingRes();
        }

        @Override
        public String getFuncName() {
            return "SetCommunityNoDisturbing";
        }
    }

    /**
     * Calls GetCommunityMembers with the default flags, pairing GetCommunityMembersReq with
     * GetCommunityMembersRes.
     */
    public static class GetCommunityMembersCall extends WebExtCall<WebExt.GetCommunityMembersReq, WebExt.GetCommunityMembersRes> {

        public GetCommunityMembersCall(WebExt.GetCommunityMembersReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommunityMembersRes createDefaultResponse() {
            return new WebExt.GetCommunityMembersRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommunityMembers";
        }
    }

    /**
     * Calls AppointCommunityAdmin with the default flags, pairing AppointCommunityAdminReq with
     * its response.
     */
    public static class AppointCommunityAdminCall extends WebExtCall<WebExt.AppointCommunityAdminReq, WebExt.AppointCommunityAdminRes> {

        public AppointCommunityAdminCall(WebExt.AppointCommunityAdminReq req) {
            super(req);
        }

        @Override
        public WebExt.AppointCommunityAdminRes createDefaultResponse() {
            return new WebExt.AppointCommunityAdminRes();
        }

        @Override
        public String getFuncName() {
            return "AppointCommunityAdmin";
        }
    }

    /**
     * Calls ModCommunitySetting with the default flags, separate from the per-channel
     * ModCommunityChannelSettingCall.
     */
    public static class ModCommunitySettingCall extends WebExtCall<WebExt.ModCommunitySettingReq, WebExt.ModCommunitySettingRes> {

        public ModCommunitySettingCall(WebExt.ModCommunitySettingReq req) {
            super(req);
        }

        @Override
        public WebExt.ModCommunitySettingRes createDefaultResponse() {
            return new WebExt.ModCommunitySettingRes();
        }

        @Override
        public String getFuncName() {
            return "ModCommunitySetting";
        }
    }

    /**
     * Calls GetCommunityRooms with the default flags, pairing GetCommunityRoomsReq with
     * GetCommunityRoomsRes.
     */
    public static class GetCommunityRoomsCall extends WebExtCall<WebExt.GetCommunityRoomsReq, WebExt.GetCommunityRoomsRes> {

        public GetCommunityRoomsCall(WebExt.GetCommunityRoomsReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommunityRoomsRes createDefaultResponse() {
            return new WebExt.GetCommunityRoomsRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommunityRooms";
        }
    }

    /**
     * Flips both flags to insecure and local, declaring isLocal before isSecure.
     * GetGameLibraryInfoCall uses other messages and keeps secure, non-local.
     */
    public static class GetNewGameLibraryCall extends WebExtCall<WebExt.GetNewGameLibraryReq, WebExt.GetNewGameLibraryRes> {

        public GetNewGameLibraryCall(WebExt.GetNewGameLibraryReq req) {
            super(req);
        }

        @Override
        public boolean isLocal() {
            return true;
        }

        @Override
        public WebExt.GetNewGameLibraryRes createDefaultResponse() {
            return new WebExt.GetNewGameLibraryRes();
        }

        @Override
        public boolean isSecure() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "GetNewGameLibrary";
        }
    }

    /**
     * Calls GetUnCheckDynamicCount with the default flags; the capital C in UnCheck runs through
     * every name here.
     */
    public static class GetUnCheckDynamicCountCall extends WebExtCall<WebExt.GetUnCheckDynamicCountReq, WebExt.GetUnCheckDynamicCountRes> {

        public GetUnCheckDynamicCountCall(WebExt.GetUnCheckDynamicCountReq req) {
            super(req);
        }

        @Override
        public WebExt.GetUnCheckDynamicCountRes createDefaultResponse() {
            return new WebExt.GetUnCheckDynamicCountRes();
        }

        @Override
        public String getFuncName() {
            return "GetUnCheckDynamicCount";
        }
    }

    /**
     * Calls GetAttentionMsgV2 with the default flags. It is a separate function from
     * GetAttentionMsgCall below, with its own message pair.
     */
    public static class GetAttentionMsgV2Call extends WebExtCall<WebExt.GetAttentionMsgV2Req, WebExt.GetAttentionMsgV2Res> {

        public GetAttentionMsgV2Call(WebExt.GetAttentionMsgV2Req req) {
            super(req);
        }

        @Override
        public WebExt.GetAttentionMsgV2Res createDefaultResponse() {
            return new WebExt.GetAttentionMsgV2Res();
        }

        @Override
        public String getFuncName() {
            return "GetAttentionMsgV2";
        }
    }

    /**
     * Calls GetAttentionMsg with the default flags; it shares no message type with the V2 call
     * above.
     */
    public static class GetAttentionMsgCall extends WebExtCall<WebExt.GetAttentionMsgReq, WebExt.GetAttentionMsgRes> {

        public GetAttentionMsgCall(WebExt.GetAttentionMsgReq req) {
            super(req);
        }

        @Override
        public WebExt.GetAttentionMsgRes createDefaultResponse() {
            return new WebExt.GetAttentionMsgRes();
        }

        @Override
        public String getFuncName() {
            return "GetAttentionMsg";
        }
    }

    /**
     * Calls GetCommunityChannelGroup with the default flags, pairing GetCommunityChannelGroupReq
     * with its response.
     */
    public static class GetCommunityChannelGroupCall extends WebExtCall<WebExt.GetCommunityChannelGroupReq, WebExt.GetCommunityChannelGroupRes> {

        public GetCommunityChannelGroupCall(WebExt.GetCommunityChannelGroupReq req) {
            super(req);
        }

        @Override
        public WebExt.GetCommunityChannelGroupRes createDefaultResponse() {
            return new WebExt.GetCommunityChannelGroupRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommunityChannelGroup";
        }
    }

    /**
     * Calls JoinCommunity with the default flags, the single-community form next to
     * BatchJoinCommunityCall.
     */
    public static class JoinCommunityCall extends WebExtCall<WebExt.JoinCommunityReq, WebExt.JoinCommunityRes> {

        public JoinCommunityCall(WebExt.JoinCommunityReq req) {
            super(req);
        }

        @Override
        public WebExt.JoinCommunityRes createDefaultResponse() {
            return new WebExt.JoinCommunityRes();
        }

        @Override
        public String getFuncName() {
            return "JoinCommunity";
        }
    }

    /**
     * Flips both flags to insecure and local, and is the only call here that overrides
     * getCacheKey. That override makes the key depend on the community id alone.
     */
    public static class GetCommunityDetailCall extends WebExtCall<WebExt.GetCommunityDetailReq, WebExt.GetCommunityDetailRes> {

        public GetCommunityDetailCall(WebExt.GetCommunityDetailReq req) {
            super(req);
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
        public WebExt.GetCommunityDetailRes createDefaultResponse() {
            return new WebExt.GetCommunityDetailRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommunityDetail";
        }

        /**
         * Builds the key from the function name and the request's communityId only. For
         * communityId 42 it returns "GetCommunityDetail_communityId_42", so two requests for
         * community 42 yield the same key even if their other fields differ. Any request field
         * that should change the result must be added to this string.
         */
        @Override
        public String getCacheKey() {
            return "GetCommunityDetail_communityId_" + getRequestMessage().communityId;
        }

    }

    /**
     * Calls GetJoinedCommunity with the default flags, separate from the chat room and id list
     * variants.
     */
    public static class GetJoinedCommunityCall extends WebExtCall<WebExt.GetJoinedCommunityReq, WebExt.GetJoinedCommunityRes> {

        public GetJoinedCommunityCall(WebExt.GetJoinedCommunityReq req) {
            super(req);
        }

        @Override
        public WebExt.GetJoinedCommunityRes createDefaultResponse() {
            return new WebExt.GetJoinedCommunityRes();
        }

        @Override
        public String getFuncName() {
            return "GetJoinedCommunity";
        }
    }

    /**
     * Uses the same GetGameKeyConfigsReq and GetGameKeyConfigsRes as GetGameKeyConfigsCall below;
     * only the function string differs, GetGameKeyConfigsV3. Changing either message type affects
     * both calls.
     */
    public static class GetGameKeyConfigsV3Call extends WebExtCall<WebExt.GetGameKeyConfigsReq, WebExt.GetGameKeyConfigsRes> {

        public GetGameKeyConfigsV3Call(WebExt.GetGameKeyConfigsReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameKeyConfigsRes createDefaultResponse() {
            return new WebExt.GetGameKeyConfigsRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameKeyConfigsV3";
        }
    }

    /**
     * Sends the same message pair as GetGameKeyConfigsV3Call but to GetGameKeyConfigs, with the
     * default flags in both.
     */
    public static class GetGameKeyConfigsCall extends WebExtCall<WebExt.GetGameKeyConfigsReq, WebExt.GetGameKeyConfigsRes> {

        public GetGameKeyConfigsCall(WebExt.GetGameKeyConfigsReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameKeyConfigsRes createDefaultResponse() {
            return new WebExt.GetGameKeyConfigsRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameKeyConfigs";
        }
    }

    /**
     * Calls SelectGameKeyConfig with the default flags. Reading the selected id is
     * GetGameKeySelectedConfigIdCall.
     */
    public static class SelectGameKeyConfigCall extends WebExtCall<WebExt.SelectGameKeyConfigReq, WebExt.SelectGameKeyConfigRes> {

        public SelectGameKeyConfigCall(WebExt.SelectGameKeyConfigReq req) {
            super(req);
        }

        @Override
        public WebExt.SelectGameKeyConfigRes createDefaultResponse() {
            return new WebExt.SelectGameKeyConfigRes();
        }

        @Override
        public String getFuncName() {
            return "SelectGameKeyConfig";
        }
    }

    /**
     * Calls DeleteGameKeyConfig with the default flags, pairing DeleteGameKeyConfigReq with its
     * response.
     */
    public static class DeleteGameKeyConfigCall extends WebExtCall<WebExt.DeleteGameKeyConfigReq, WebExt.DeleteGameKeyConfigRes> {

        public DeleteGameKeyConfigCall(WebExt.DeleteGameKeyConfigReq req) {
            super(req);
        }

        @Override
        public WebExt.DeleteGameKeyConfigRes createDefaultResponse() {
            return new WebExt.DeleteGameKeyConfigRes();
        }

        @Override
        public String getFuncName() {
            return "DeleteGameKeyConfig";
        }
    }

    /**
     * Calls UpdateGameKeyConfigName with the default flags. A full update is
     * UpdateGameKeyConfigCall, which flips the flags.
     */
    public static class UpdateGameKeyConfigNameCall extends WebExtCall<WebExt.UpdateGameKeyConfigNameReq, WebExt.UpdateGameKeyConfigNameRes> {

        public UpdateGameKeyConfigNameCall(WebExt.UpdateGameKeyConfigNameReq req) {
            super(req);
        }

        @Override
        public WebExt.UpdateGameKeyConfigNameRes createDefaultResponse() {
            return new WebExt.UpdateGameKeyConfigNameRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateGameKeyConfigName";
        }
    }

    /**
     * One of only two game key config calls that flip to insecure and local;
     * UpdateGameKeyConfigCall is the other. The remaining key config calls stay secure and
     * non-local.
     */
    public static class AddGameKeyConfigCall extends WebExtCall<WebExt.AddGameKeyConfigReq, WebExt.AddGameKeyConfigRes> {

        public AddGameKeyConfigCall(WebExt.AddGameKeyConfigReq req) {
            super(req);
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
        public WebExt.AddGameKeyConfigRes createDefaultResponse() {
            return new WebExt.AddGameKeyConfigRes();
        }

        @Override
        public String getFuncName() {
            return "AddGameKeyConfig";
        }
    }

    /**
     * Calls GetShareGameKeyConfigDetail with the default flags, separate from
     * GetGameKeyConfigDetailCall.
     */
    public static class GetShareGameKeyConfigDetailCall extends WebExtCall<WebExt.GetShareGameKeyConfigDetailReq, WebExt.GetShareGameKeyConfigDetailRes> {

        public GetShareGameKeyConfigDetailCall(WebExt.GetShareGameKeyConfigDetailReq req) {
            super(req);
        }

        @Override
        public WebExt.GetShareGameKeyConfigDetailRes createDefaultResponse() {
            return new WebExt.GetShareGameKeyConfigDetailRes();
        }

        @Override
        public String getFuncName() {
            return "GetShareGameKeyConfigDetail";
        }
    }


    /**
     * Flips both flags to insecure and local like AddGameKeyConfigCall, while
     * UpdateGameKeyConfigNameCall keeps the defaults.
     */
    public static class UpdateGameKeyConfigCall extends WebExtCall<WebExt.UpdateGameKeyConfigReq, WebExt.UpdateGameKeyConfigRes> {

        public UpdateGameKeyConfigCall(WebExt.UpdateGameKeyConfigReq req) {
            super(req);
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
        public WebExt.UpdateGameKeyConfigRes createDefaultResponse() {
            return new WebExt.UpdateGameKeyConfigRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateGameKeyConfig";
        }
    }


    /**
     * Calls GetGameKeyConfigDetail with the default flags, pairing GetGameKeyConfigDetailReq with
     * its response.
     */
    public static class GetGameKeyConfigDetailCall extends WebExtCall<WebExt.GetGameKeyConfigDetailReq, WebExt.GetGameKeyConfigDetailRes> {

        public GetGameKeyConfigDetailCall(WebExt.GetGameKeyConfigDetailReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameKeyConfigDetailRes createDefaultResponse() {
            return new WebExt.GetGameKeyConfigDetailRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameKeyConfigDetail";
        }
    }

    /**
     * Calls GetAppText with the default flags, pairing GetAppTextReq with GetAppTextRes.
     */
    public static class GetAppTextCall extends WebExtCall<WebExt.GetAppTextReq, WebExt.GetAppTextRes> {

        public GetAppTextCall(WebExt.GetAppTextReq req) {
            super(req);
        }

        @Override
        public WebExt.GetAppTextRes createDefaultResponse() {
            return new WebExt.GetAppTextRes();
        }

        @Override
        public String getFuncName() {
            return "GetAppText";
        }
    }

    /**
     * Calls ListExitGameRecommendV2 with the default flags, pairing the request and response of
     * the same name.
     */
    public static class ListExitGameRecommendV2Call extends WebExtCall<WebExt.ListExitGameRecommendV2Req, WebExt.ListExitGameRecommendV2Res> {

        public ListExitGameRecommendV2Call(WebExt.ListExitGameRecommendV2Req req) {
            super(req);
        }

        @Override
        public WebExt.ListExitGameRecommendV2Res createDefaultResponse() {
            return new WebExt.ListExitGameRecommendV2Res();
        }

        @Override
        public String getFuncName() {
            return "ListExitGameRecommendV2";
        }
    }

    /**
     * Restates the base flags. The function string is GetAllLivingByPageRoom, whose word order
     * differs from the class and message names, so searching for one will not find the other.
     */
    public static class GetAllLivingRoomByPageCall extends WebExtCall<WebExt.GetAllLivingRoomByPageReq, WebExt.GetAllLivingRoomByPageRes> {

        public GetAllLivingRoomByPageCall(WebExt.GetAllLivingRoomByPageReq req) {
            super(req);
        }

        /**
         * Returns the same value as WebExtCall.isLocal. Because the override is explicit, this
         * call stays non-local even if the base default is changed; the same holds for each class
         * below that restates false and true.
         */
        @Override
        public boolean isLocal() {
            return false;
        }

        @Override
        public boolean isSecure() {
            return true;
        }

        @Override
        public WebExt.GetAllLivingRoomByPageRes createDefaultResponse() {
            return new WebExt.GetAllLivingRoomByPageRes();
        }

        @Override
        public String getFuncName() {
            return "GetAllLivingByPageRoom";
        }

    }

    /**
     * Pairs RecommendChannelReq with RecommendChannelRes under the function
     * PlayerRecommendChannel; the Player prefix appears only in the class and function names. Both
     * flags restate the base values.
     */
    public static class PlayerRecommendChannelCall extends WebExtCall<WebExt.RecommendChannelReq, WebExt.RecommendChannelRes> {

        public PlayerRecommendChannelCall(WebExt.RecommendChannelReq req) {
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
        public WebExt.RecommendChannelRes createDefaultResponse() {
            return new WebExt.RecommendChannelRes();
        }

        @Override
        public String getFuncName() {
            return "PlayerRecommendChannel";
        }

    }

    /**
     * Calls GetHomepageModuleList with both flags flipped to insecure and local, matching
     * GetHomepageTagsCall.
     */
    public static class GetHomepageModuleListCall extends WebExtCall<WebExt.GetHomepageModuleListReq, WebExt.GetHomepageModuleListRes> {

        public GetHomepageModuleListCall(WebExt.GetHomepageModuleListReq req) {
            super(req);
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
        public WebExt.GetHomepageModuleListRes createDefaultResponse() {
            return new WebExt.GetHomepageModuleListRes();
        }

        @Override
        public String getFuncName() {
            return "GetHomepageModuleList";
        }
    }


    /**
     * Calls GetChannelRecommendRooms and restates the base secure, non-local flags explicitly.
     */
    public static class GetChannelRecommendRoomsCall extends WebExtCall<WebExt.GetChannelRecommendRoomsReq, WebExt.GetChannelRecommendRoomsRes> {

        public GetChannelRecommendRoomsCall(WebExt.GetChannelRecommendRoomsReq req) {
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
        public WebExt.GetChannelRecommendRoomsRes createDefaultResponse() {
            return new WebExt.GetChannelRecommendRoomsRes();
        }

        @Override
        public String getFuncName() {
            return "GetChannelRecommendRooms";
        }
    }

    /**
     * Calls GetSearchRecommendCommunity with the base flags restated explicitly.
     */
    public static class GetSearchRecommendCommunityCall extends WebExtCall<WebExt.GetSearchRecommendCommunityReq, WebExt.GetSearchRecommendCommunityRes> {

        public GetSearchRecommendCommunityCall(WebExt.GetSearchRecommendCommunityReq req) {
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
        public WebExt.GetSearchRecommendCommunityRes createDefaultResponse() {
            return new WebExt.GetSearchRecommendCommunityRes();
        }

        @Override
        public String getFuncName() {
            return "GetSearchRecommendCommunity";
        }
    }

    /**
     * The class and function string end in Info, while the messages are GetRoomSetGameReq and
     * GetRoomSetGameRes. Both flags are inherited, not restated.
     */
    public static class GetRoomSetGameInfoCall extends WebExtCall<WebExt.GetRoomSetGameReq, WebExt.GetRoomSetGameRes> {

        public GetRoomSetGameInfoCall(WebExt.GetRoomSetGameReq req) {
            super(req);
        }

        @Override
        public WebExt.GetRoomSetGameRes createDefaultResponse() {
            return new WebExt.GetRoomSetGameRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomSetGameInfo";
        }
    }


    /**
     * Calls GetConsumptionDetail with the base flags restated explicitly.
     */
    public static class GetConsumptionDetailCall extends WebExtCall<WebExt.GetConsumptionDetailReq, WebExt.GetConsumptionDetailRes> {

        public GetConsumptionDetailCall(WebExt.GetConsumptionDetailReq req) {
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
        public WebExt.GetConsumptionDetailRes createDefaultResponse() {
            return new WebExt.GetConsumptionDetailRes();
        }

        @Override
        public String getFuncName() {
            return "GetConsumptionDetail";
        }
    }

    /**
     * Calls GetChannelDetail with the base flags restated explicitly.
     */
    public static class GetChannelDetailCall extends WebExtCall<WebExt.GetChannelDetailReq, WebExt.GetChannelDetailRes> {

        public GetChannelDetailCall(WebExt.GetChannelDetailReq req) {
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
        public WebExt.GetChannelDetailRes createDefaultResponse() {
            return new WebExt.GetChannelDetailRes();
        }

        @Override
        public String getFuncName() {
            return "GetChannelDetail";
        }
    }

    /**
     * Sends GetGameLibraryReq to GetGameLibraryInfo, restating the base flags.
     * GetNewGameLibraryCall is a separate, insecure and local call with its own messages.
     */
    public static class GetGameLibraryInfoCall extends WebExtCall<WebExt.GetGameLibraryReq, WebExt.GetGameLibraryRes> {

        public GetGameLibraryInfoCall(WebExt.GetGameLibraryReq req) {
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
        public WebExt.GetGameLibraryRes createDefaultResponse() {
            return new WebExt.GetGameLibraryRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameLibraryInfo";
        }
    }

    /**
     * Sends GetMoreChannelReq to GetMoreJoinChannelInfo; the word Join appears only in the class
     * and function names. Both flags restate the base values.
     */
    public static class GetMoreJoinChannelInfoCall extends WebExtCall<WebExt.GetMoreChannelReq, WebExt.GetMoreChannelRes> {

        public GetMoreJoinChannelInfoCall(WebExt.GetMoreChannelReq req) {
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
        public WebExt.GetMoreChannelRes createDefaultResponse() {
            return new WebExt.GetMoreChannelRes();
        }

        @Override
        public String getFuncName() {
            return "GetMoreJoinChannelInfo";
        }
    }

    /**
     * Calls GetChannelJoinNum with the base flags restated explicitly.
     */
    public static class GetChannelJoinNumCall extends WebExtCall<WebExt.GetChannelJoinNumReq, WebExt.GetChannelJoinNumRes> {

        public GetChannelJoinNumCall(WebExt.GetChannelJoinNumReq req) {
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
        public WebExt.GetChannelJoinNumRes createDefaultResponse() {
            return new WebExt.GetChannelJoinNumRes();
        }

        @Override
        public String getFuncName() {
            return "GetChannelJoinNum";
        }
    }

    /**
     * Unlike the neighbouring channel calls, it does not restate the flags; it inherits secure,
     * non-local directly from WebExtCall.
     */
    public static class GetChannelBackListCall extends WebExtCall<WebExt.GetChannelBackListReq, WebExt.GetChannelBackListRes> {

        public GetChannelBackListCall(WebExt.GetChannelBackListReq req) {
            super(req);
        }

        @Override
        public WebExt.GetChannelBackListRes createDefaultResponse() {
            return new WebExt.GetChannelBackListRes();
        }

        @Override
        public String getFuncName() {
            return "GetChannelBackList";
        }
    }

    /**
     * Calls ChannelAdminOperate and inherits the base flags without restating them.
     */
    public static class ChannelAdminOperateCall extends WebExtCall<WebExt.ChannelAdminOperateReq, WebExt.ChannelAdminOperateRes> {

        public ChannelAdminOperateCall(WebExt.ChannelAdminOperateReq req) {
            super(req);
        }

        @Override
        public WebExt.ChannelAdminOperateRes createDefaultResponse() {
            return new WebExt.ChannelAdminOperateRes();
        }

        @Override
        public String getFuncName() {
            return "ChannelAdminOperate";
        }
    }

    /**
     * Calls LeaveChannel with the base flags restated. EnterChannelCall is the paired entry call,
     * with its own messages.
     */
    public static class LeaveChannelCall extends WebExtCall<WebExt.LeaveChannelReq, WebExt.LeaveChannelRes> {

        public LeaveChannelCall(WebExt.LeaveChannelReq req) {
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
        public WebExt.LeaveChannelRes createDefaultResponse() {
            return new WebExt.LeaveChannelRes();
        }

        @Override
        public String getFuncName() {
            return "LeaveChannel";
        }
    }

    /**
     * Calls EnterChannel with the base flags restated explicitly.
     */
    public static class EnterChannelCall extends WebExtCall<WebExt.EnterChannelReq, WebExt.EnterChannelRes> {

        public EnterChannelCall(WebExt.EnterChannelReq req) {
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
        public WebExt.EnterChannelRes createDefaultResponse() {
            return new WebExt.EnterChannelRes();
        }

        @Override
        public String getFuncName() {
            return "EnterChannel";
        }
    }

    /**
     * Shares GetLiveStreamCategoryRoomsReq and Res with GetLiveStreamCategoryRoomsCall below and
     * uses the same insecure, local flags; only the V4 function string differs.
     */
    public static class GetLiveStreamCategoryRoomsV4Call extends WebExtCall<WebExt.GetLiveStreamCategoryRoomsReq, WebExt.GetLiveStreamCategoryRoomsRes> {

        public GetLiveStreamCategoryRoomsV4Call(WebExt.GetLiveStreamCategoryRoomsReq req) {
            super(req);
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
        public WebExt.GetLiveStreamCategoryRoomsRes createDefaultResponse() {
            return new WebExt.GetLiveStreamCategoryRoomsRes();
        }

        @Override
        public String getFuncName() {
            return "GetLiveStreamCategoryRoomsV4";
        }
    }

    /**
     * Same messages and flags as the V4 call above, but sent to GetLiveStreamCategoryRooms.
     * Changing either message type affects both calls.
     */
    public static class GetLiveStreamCategoryRoomsCall extends WebExtCall<WebExt.GetLiveStreamCategoryRoomsReq, WebExt.GetLiveStreamCategoryRoomsRes> {

        public GetLiveStreamCategoryRoomsCall(WebExt.GetLiveStreamCategoryRoomsReq req) {
            super(req);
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
        public WebExt.GetLiveStreamCategoryRoomsRes createDefaultResponse() {
            return new WebExt.GetLiveStreamCategoryRoomsRes();
        }

        @Override
        public String getFuncName() {
            return "GetLiveStreamCategoryRooms";
        }
    }

    /**
     * Calls GetLiveStreamRooms with the insecure, local pair, using its own message types.
     */
    public static class GetLiveStreamRoomsCall extends WebExtCall<WebExt.GetLiveStreamRoomsReq, WebExt.GetLiveStreamRoomsRes> {

        public GetLiveStreamRoomsCall(WebExt.GetLiveStreamRoomsReq req) {
            super(req);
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
        public WebExt.GetLiveStreamRoomsRes createDefaultResponse() {
            return new WebExt.GetLiveStreamRoomsRes();
        }

        @Override
        public String getFuncName() {
            return "GetLiveStreamRooms";
        }
    }

    /**
     * Calls GetGameKeyboardGraphical with the default flags, separate from
     * GetGameKeyboardPackCall.
     */
    public static class GetGameKeyboardGraphicalCall extends WebExtCall<WebExt.GetGameKeyboardGraphicalReq, WebExt.GetGameKeyboardGraphicalRes> {

        public GetGameKeyboardGraphicalCall(WebExt.GetGameKeyboardGraphicalReq req) {
            super(req);
        }

        @Override
        public WebExt.GetGameKeyboardGraphicalRes createDefaultResponse() {
            return new WebExt.GetGameKeyboardGraphicalRes();
        }

        @Override
        public String getFuncName() {
            return "GetGameKeyboardGraphical";
        }
    }

    /**
     * Its messages come from Gameconfig, not WebExt, but it inherits getInterfaceName and the
     * default flags, so it is sent under web.WebExtObj like the rest.
     */
    public static class SetNewGameKeyConfigCall extends WebExtCall<Gameconfig.SetNewGameKeyConfigReq, Gameconfig.SetNewGameKeyConfigRes> {

        public SetNewGameKeyConfigCall(Gameconfig.SetNewGameKeyConfigReq req) {
            super(req);
        }

        @Override
        public Gameconfig.SetNewGameKeyConfigRes createDefaultResponse() {
            return new Gameconfig.SetNewGameKeyConfigRes();
        }

        @Override
        public String getFuncName() {
            return "SetNewGameKeyConfig";
        }
    }

    /**
     * Calls GetAppConfig with the insecure, local pair, and is the only call here that overrides
     * getTraceSampleRate.
     */
    public static class GetAppConfigCall extends WebExtCall<WebExt.AppConfigReq, WebExt.AppConfigRes> {

        public GetAppConfigCall(WebExt.AppConfigReq req) {
            super(req);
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
        public WebExt.AppConfigRes createDefaultResponse() {
            return new WebExt.AppConfigRes();
        }

        @Override
        public String getFuncName() {
            return "GetAppConfig";
        }

        /**
         * The rate depends on AppInfo.isDebug(): a debug build returns 1000, any other build
         * returns 10, so debug builds report a value a hundred times larger.
         */
        @Override
        public int getTraceSampleRate() {
            return AppInfo.isDebug() ? 1000 : 10;
        }
    }

    /**
     * Keeps the base flags. Asked after each login; its answer fills the client configs.
     */
    public static class GetClientConfCall extends WebExtCall<WebExt.GetClientConfReq, WebExt.GetClientConfRes> {

        public GetClientConfCall(WebExt.GetClientConfReq req) {
            super(req);
        }

        /**
         * Returns a new GetClientConfRes on every call.
         */
        @Override
        public WebExt.GetClientConfRes createDefaultResponse() {
            return new WebExt.GetClientConfRes();
        }

        @Override
        public String getFuncName() {
            return "GetClientConf";
        }
    }

    /**
     * The message types put the verb last (DynConfigGetReq, DynConfigGetRes), while the function
     * string is GetDynConfig. Both flags are flipped to insecure and local.
     */
    public static class GetDynConfigCall extends WebExtCall<WebExt.DynConfigGetReq, WebExt.DynConfigGetRes> {

        public GetDynConfigCall(WebExt.DynConfigGetReq req) {
            super(req);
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
        public WebExt.DynConfigGetRes createDefaultResponse() {
            return new WebExt.DynConfigGetRes();
        }

        @Override
        public String getFuncName() {
            return "GetDynConfig";
        }
    }

    /**
     * Calls GetAccountHelperList with both flags flipped to insecure and local, as the last call
     * in the file.
     */
    public static class GetAccountHelperListCall extends WebExtCall<WebExt.GetAccountHelperListReq, WebExt.GetAccountHelperListRes> {

        public GetAccountHelperListCall(WebExt.GetAccountHelperListReq req) {
            super(req);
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
        public WebExt.GetAccountHelperListRes createDefaultResponse() {
            return new WebExt.GetAccountHelperListRes();
        }

        @Override
        public String getFuncName() {
            return "GetAccountHelperList";
        }


    }
}
