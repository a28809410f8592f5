/*
 * Declares one request descriptor per user-account operation, each a nested subclass that fixes
 * its request and response message types, returns a fresh empty response from
 * createDefaultResponse and names its operation through getFuncName. The abstract base supplies
 * the shared settings: interface name "user.UserExtObj", isLocal false and isSecure true, which
 * each nested call inherits unless it overrides them. The constructors only hand the request
 * message up to CacheableRequest, and none of these classes holds other state. Adding an operation
 * means adding one nested class with the matching message pair and operation name string.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.UserExt.BindFacebookReq;
import pelbevio.nano.UserExt.BindFacebookRes;
import pelbevio.nano.UserExt.BindPhoneReq;
import pelbevio.nano.UserExt.BindPhoneRes;
import pelbevio.nano.UserExt.ChangeBindPhoneReq;
import pelbevio.nano.UserExt.ChangeBindPhoneRes;
import pelbevio.nano.UserExt.ChangePasswdReq;
import pelbevio.nano.UserExt.ChangePasswdRes;
import pelbevio.nano.UserExt.ChangePlayerFlagsReq;
import pelbevio.nano.UserExt.ChangePlayerFlagsRes;
import pelbevio.nano.UserExt.CheckCanScreenShotReq;
import pelbevio.nano.UserExt.CheckCanScreenShotRes;
import pelbevio.nano.UserExt.CheckOldPhoneReq;
import pelbevio.nano.UserExt.CheckOldPhoneRes;
import pelbevio.nano.UserExt.CheckPasswdReq;
import pelbevio.nano.UserExt.CheckPasswdRes;
import pelbevio.nano.UserExt.CheckUserWalletReq;
import pelbevio.nano.UserExt.CheckUserWalletRes;
import pelbevio.nano.UserExt.DressMakeupReq;
import pelbevio.nano.UserExt.DressMakeupRes;
import pelbevio.nano.UserExt.GetAllCountryReq;
import pelbevio.nano.UserExt.GetAllCountryRes;
import pelbevio.nano.UserExt.GetLimitGiftReq;
import pelbevio.nano.UserExt.GetLimitGiftRes;
import pelbevio.nano.UserExt.GetPlayerSimpleListReq;
import pelbevio.nano.UserExt.GetPlayerSimpleListRes;
import pelbevio.nano.UserExt.GetUserCenterV2Req;
import pelbevio.nano.UserExt.GetUserCenterV2Res;
import pelbevio.nano.UserExt.GetUserMaxHeadIconReq;
import pelbevio.nano.UserExt.GetUserMaxHeadIconRes;
import pelbevio.nano.UserExt.IndexInitDataReq;
import pelbevio.nano.UserExt.IndexInitDataRes;
import pelbevio.nano.UserExt.InviteCodeRegisterReq;
import pelbevio.nano.UserExt.InviteCodeRegisterRes;
import pelbevio.nano.UserExt.IsNeedBindMailTipsReq;
import pelbevio.nano.UserExt.IsNeedBindMailTipsRes;
import pelbevio.nano.UserExt.ListSystemMsgReq;
import pelbevio.nano.UserExt.ListSystemMsgRes;
import pelbevio.nano.UserExt.MarkShowLimitTimeGiftReq;
import pelbevio.nano.UserExt.MarkShowLimitTimeGiftRes;
import pelbevio.nano.UserExt.ObtainMyMakeupPageReq;
import pelbevio.nano.UserExt.ObtainMyMakeupPageRes;
import pelbevio.nano.UserExt.PlayerReq;
import pelbevio.nano.UserExt.PlayerRes;
import pelbevio.nano.UserExt.RandPlayerNameReq;
import pelbevio.nano.UserExt.RandPlayerNameRes;
import pelbevio.nano.UserExt.ReplySystemMsgReq;
import pelbevio.nano.UserExt.ReplySystemMsgRes;
import pelbevio.nano.UserExt.ReportMultipleAppUserReq;
import pelbevio.nano.UserExt.ReportMultipleAppUserRes;
import pelbevio.nano.UserExt.SaveAppsFlyerEventParamsReq;
import pelbevio.nano.UserExt.SaveAppsFlyerEventParamsRes;
import pelbevio.nano.UserExt.SendReferrerReq;
import pelbevio.nano.UserExt.SendReferrerRes;
import pelbevio.nano.UserExt.TouchLimitTimeGiftReq;
import pelbevio.nano.UserExt.TouchLimitTimeGiftRes;
import pelbevio.nano.UserExt.UpdateDeviceTokenReq;
import pelbevio.nano.UserExt.UpdateDeviceTokenRes;
import pelbevio.nano.UserExt.UserCardV2Req;
import pelbevio.nano.UserExt.UserCardV2Res;
import pelbevio.nano.UserExt.UserInfoReq;
import pelbevio.nano.UserExt.UserInfoRes;
import pelbevio.nano.UserExt;

/**
 * Both type parameters must be nano protobuf messages; each nested class binds them to one
 * request/response pair from UserExt, so a call can only be built from its own request type and
 * yields its own response type.
 */
public abstract class UserExtCall<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    /**
     * Passes the request message up unchanged; there is no null check at this level, so whatever
     * CacheableRequest does with a null request applies here.
     */
    public UserExtCall(Req req) {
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
        return "user.UserExtObj";
    }

    /**
     * Binds RandPlayerNameReq to RandPlayerNameRes and keeps all base settings; its operation name
     * matches the class name suffix.
     */
    public static class UserExtRandPlayerNameCall extends UserExtCall<UserExt.RandPlayerNameReq, UserExt.RandPlayerNameRes> {
        public UserExtRandPlayerNameCall(UserExt.RandPlayerNameReq req) {
            super(req);
        }

        @Override
        public UserExt.RandPlayerNameRes createDefaultResponse() {
            return new UserExt.RandPlayerNameRes();
        }

        @Override
        public String getFuncName() {
            return "RandPlayerName";
        }
    }

    /**
     * Binds MarkShowLimitTimeGiftReq/Res with all base settings; it is one of three limit-gift
     * calls here, each sent under its own operation name.
     */
    public static class UserExtMarkShowLimitTimeGiftCall extends UserExtCall<UserExt.MarkShowLimitTimeGiftReq, UserExt.MarkShowLimitTimeGiftRes> {
        public UserExtMarkShowLimitTimeGiftCall(UserExt.MarkShowLimitTimeGiftReq req) {
            super(req);
        }

        @Override
        public UserExt.MarkShowLimitTimeGiftRes createDefaultResponse() {
            return new UserExt.MarkShowLimitTimeGiftRes();
        }

        @Override
        public String getFuncName() {
            return "MarkShowLimitTimeGift";
        }
    }

    /**
     * Binds CheckCanScreenShotReq/Res and inherits the base interface name and flags unchanged.
     */
    public static class UserExtCheckCanScreenShotCall extends UserExtCall<UserExt.CheckCanScreenShotReq, UserExt.CheckCanScreenShotRes> {
        public UserExtCheckCanScreenShotCall(UserExt.CheckCanScreenShotReq req) {
            super(req);
        }

        @Override
        public UserExt.CheckCanScreenShotRes createDefaultResponse() {
            return new UserExt.CheckCanScreenShotRes();
        }

        @Override
        public String getFuncName() {
            return "CheckCanScreenShot";
        }
    }

    /**
     * Binds BindFacebookReq/Res with base defaults; the operation name string is "BindFacebook",
     * exactly as the class name suffix.
     */
    public static class UserExtBindFacebookCall extends UserExtCall<UserExt.BindFacebookReq, UserExt.BindFacebookRes> {
        public UserExtBindFacebookCall(UserExt.BindFacebookReq req) {
            super(req);
        }

        @Override
        public UserExt.BindFacebookRes createDefaultResponse() {
            return new UserExt.BindFacebookRes();
        }

        @Override
        public String getFuncName() {
            return "BindFacebook";
        }
    }

    /**
     * Binds InviteCodeRegisterReq/Res and inherits isLocal false and isSecure true from the base.
     */
    public static class UserExtInviteCodeRegisterCall extends UserExtCall<UserExt.InviteCodeRegisterReq, UserExt.InviteCodeRegisterRes> {
        public UserExtInviteCodeRegisterCall(UserExt.InviteCodeRegisterReq req) {
            super(req);
        }

        @Override
        public UserExt.InviteCodeRegisterRes createDefaultResponse() {
            return new UserExt.InviteCodeRegisterRes();
        }

        @Override
        public String getFuncName() {
            return "InviteCodeRegister";
        }
    }

    /**
     * Binds UpdateDeviceTokenReq/Res and, unlike most calls here, overrides both base flags.
     */
    public static class UserExtUpdateDeviceTokenCall extends UserExtCall<UserExt.UpdateDeviceTokenReq, UserExt.UpdateDeviceTokenRes> {
        public UserExtUpdateDeviceTokenCall(UserExt.UpdateDeviceTokenReq req) {
            super(req);
        }

        @Override
        public UserExt.UpdateDeviceTokenRes createDefaultResponse() {
            return new UserExt.UpdateDeviceTokenRes();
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
            return "UpdateDeviceToken";
        }
    }

    /**
     * Binds GetAllCountryReq/Res and overrides both base flags the same way as the device token
     * call.
     */
    public static class UserExtGetAllCountryCall extends UserExtCall<UserExt.GetAllCountryReq, UserExt.GetAllCountryRes> {
        public UserExtGetAllCountryCall(UserExt.GetAllCountryReq req) {
            super(req);
        }

        @Override
        public UserExt.GetAllCountryRes createDefaultResponse() {
            return new UserExt.GetAllCountryRes();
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
            return "GetAllCountryInfo";
        }
    }

    /**
     * Binds GetLimitGiftReq/Res with base defaults.
     */
    public static class UserExtGetLimitGiftCall extends UserExtCall<UserExt.GetLimitGiftReq, UserExt.GetLimitGiftRes> {
        public UserExtGetLimitGiftCall(UserExt.GetLimitGiftReq req) {
            super(req);
        }

        @Override
        public UserExt.GetLimitGiftRes createDefaultResponse() {
            return new UserExt.GetLimitGiftRes();
        }

        @Override
        public String getFuncName() {
            return "GetLimitGiftInfo";
        }
    }

    /**
     * Binds CheckPasswdReq/Res and keeps isSecure true from the base.
     */
    public static class UserExtCheckPasswdCall extends UserExtCall<UserExt.CheckPasswdReq, UserExt.CheckPasswdRes> {
        public UserExtCheckPasswdCall(UserExt.CheckPasswdReq req) {
            super(req);
        }

        @Override
        public UserExt.CheckPasswdRes createDefaultResponse() {
            return new UserExt.CheckPasswdRes();
        }

        @Override
        public String getFuncName() {
            return "CheckPasswd";
        }
    }

    /**
     * Binds GetUserMaxHeadIconReq/Res with base defaults; the operation name matches the class
     * suffix.
     */
    public static class UserExtGetUserMaxHeadIconCall extends UserExtCall<UserExt.GetUserMaxHeadIconReq, UserExt.GetUserMaxHeadIconRes> {
        public UserExtGetUserMaxHeadIconCall(UserExt.GetUserMaxHeadIconReq req) {
            super(req);
        }

        @Override
        public UserExt.GetUserMaxHeadIconRes createDefaultResponse() {
            return new UserExt.GetUserMaxHeadIconRes();
        }

        @Override
        public String getFuncName() {
            return "GetUserMaxHeadIcon";
        }
    }

    /**
     * Binds ListSystemMsgReq/Res with base defaults.
     */
    public static class UserExtListSystemMsgCall extends UserExtCall<UserExt.ListSystemMsgReq, UserExt.ListSystemMsgRes> {
        public UserExtListSystemMsgCall(UserExt.ListSystemMsgReq req) {
            super(req);
        }

        @Override
        public UserExt.ListSystemMsgRes createDefaultResponse() {
            return new UserExt.ListSystemMsgRes();
        }

        @Override
        public String getFuncName() {
            return "ListSystemMsg";
        }
    }

    /**
     * Binds ReplySystemMsgReq/Res with base defaults; it is a separate operation from
     * ListSystemMsg with its own message pair.
     */
    public static class UserExtReplySystemMsgCall extends UserExtCall<UserExt.ReplySystemMsgReq, UserExt.ReplySystemMsgRes> {
        public UserExtReplySystemMsgCall(UserExt.ReplySystemMsgReq req) {
            super(req);
        }

        @Override
        public UserExt.ReplySystemMsgRes createDefaultResponse() {
            return new UserExt.ReplySystemMsgRes();
        }

        @Override
        public String getFuncName() {
            return "ReplySystemMsg";
        }
    }

    /**
     * Binds ReportMultipleAppUserReq/Res and inherits all base settings.
     */
    public static class UserExtReportMultipleAppUserCall extends UserExtCall<UserExt.ReportMultipleAppUserReq, UserExt.ReportMultipleAppUserRes> {
        public UserExtReportMultipleAppUserCall(UserExt.ReportMultipleAppUserReq req) {
            super(req);
        }

        @Override
        public UserExt.ReportMultipleAppUserRes createDefaultResponse() {
            return new UserExt.ReportMultipleAppUserRes();
        }

        @Override
        public String getFuncName() {
            return "ReportMultipleAppUser";
        }
    }

    /**
     * Binds SaveAppsFlyerEventParamsReq/Res with base defaults; the operation name repeats the
     * class suffix exactly, including its capitalisation.
     */
    public static class UserExtSaveAppsFlyerEventParamsCall extends UserExtCall<UserExt.SaveAppsFlyerEventParamsReq, UserExt.SaveAppsFlyerEventParamsRes> {
        public UserExtSaveAppsFlyerEventParamsCall(UserExt.SaveAppsFlyerEventParamsReq req) {
            super(req);
        }

        @Override
        public UserExt.SaveAppsFlyerEventParamsRes createDefaultResponse() {
            return new UserExt.SaveAppsFlyerEventParamsRes();
        }

        @Override
        public String getFuncName() {
            return "SaveAppsFlyerEventParams";
        }
    }

    /**
     * Binds CheckUserWalletReq/Res and inherits all base settings.
     */
    public static class UserExtCheckUserWalletCall extends UserExtCall<UserExt.CheckUserWalletReq, UserExt.CheckUserWalletRes> {
        public UserExtCheckUserWalletCall(UserExt.CheckUserWalletReq req) {
            super(req);
        }

        @Override
        public UserExt.CheckUserWalletRes createDefaultResponse() {
            return new UserExt.CheckUserWalletRes();
        }

        @Override
        public String getFuncName() {
            return "CheckUserWallet";
        }
    }

    /**
     * Binds TouchLimitTimeGiftReq/Res; separate from the mark and get limit-gift calls, each of
     * which has its own message types and name.
     */
    public static class UserExtTouchLimitTimeGiftCall extends UserExtCall<UserExt.TouchLimitTimeGiftReq, UserExt.TouchLimitTimeGiftRes> {
        public UserExtTouchLimitTimeGiftCall(UserExt.TouchLimitTimeGiftReq req) {
            super(req);
        }

        @Override
        public UserExt.TouchLimitTimeGiftRes createDefaultResponse() {
            return new UserExt.TouchLimitTimeGiftRes();
        }

        @Override
        public String getFuncName() {
            return "TouchLimitTimeGift";
        }
    }

    /**
     * Binds ObtainMyMakeupPageReq/Res with base defaults.
     */
    public static class UserExtObtainMyMakeupPageCall extends UserExtCall<UserExt.ObtainMyMakeupPageReq, UserExt.ObtainMyMakeupPageRes> {
        public UserExtObtainMyMakeupPageCall(UserExt.ObtainMyMakeupPageReq req) {
            super(req);
        }

        @Override
        public UserExt.ObtainMyMakeupPageRes createDefaultResponse() {
            return new UserExt.ObtainMyMakeupPageRes();
        }

        @Override
        public String getFuncName() {
            return "ObtainMyMakeupPage";
        }
    }

    /**
     * Binds DressMakeupReq/Res with base defaults.
     */
    public static class UserExtDressMakeupCall extends UserExtCall<UserExt.DressMakeupReq, UserExt.DressMakeupRes> {
        public UserExtDressMakeupCall(UserExt.DressMakeupReq req) {
            super(req);
        }

        @Override
        public UserExt.DressMakeupRes createDefaultResponse() {
            return new UserExt.DressMakeupRes();
        }

        @Override
        public String getFuncName() {
            return "DressMakeup";
        }
    }

    /**
     * Binds IsNeedBindMailTipsReq/Res and inherits all base settings.
     */
    public static class UserExtIsNeedBindMailTipsCall extends UserExtCall<UserExt.IsNeedBindMailTipsReq, UserExt.IsNeedBindMailTipsRes> {
        public UserExtIsNeedBindMailTipsCall(UserExt.IsNeedBindMailTipsReq req) {
            super(req);
        }

        @Override
        public UserExt.IsNeedBindMailTipsRes createDefaultResponse() {
            return new UserExt.IsNeedBindMailTipsRes();
        }

        @Override
        public String getFuncName() {
            return "IsNeedBindMailTips";
        }
    }

    /**
     * Binds SendReferrerReq/Res with base defaults.
     */
    public static class UserExtSendReferrerCall extends UserExtCall<UserExt.SendReferrerReq, UserExt.SendReferrerRes> {
        public UserExtSendReferrerCall(UserExt.SendReferrerReq req) {
            super(req);
        }

        @Override
        public UserExt.SendReferrerRes createDefaultResponse() {
            return new UserExt.SendReferrerRes();
        }

        @Override
        public String getFuncName() {
            return "SendReferrer";
        }
    }

    /**
     * Binds GetPlayerSimpleListReq/Res with base defaults.
     */
    public static class UserExtGetPlayerSimpleListCall extends UserExtCall<UserExt.GetPlayerSimpleListReq, UserExt.GetPlayerSimpleListRes> {
        public UserExtGetPlayerSimpleListCall(UserExt.GetPlayerSimpleListReq req) {
            super(req);
        }

        @Override
        public UserExt.GetPlayerSimpleListRes createDefaultResponse() {
            return new UserExt.GetPlayerSimpleListRes();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerSimpleList";
        }
    }

    /**
     * Binds UserCardV2Req/Res with base defaults.
     */
    public static class UserExtUserCardV2Call extends UserExtCall<UserExt.UserCardV2Req, UserExt.UserCardV2Res> {
        public UserExtUserCardV2Call(UserExt.UserCardV2Req req) {
            super(req);
        }

        @Override
        public UserExt.UserCardV2Res createDefaultResponse() {
            return new UserExt.UserCardV2Res();
        }

        @Override
        public String getFuncName() {
            return "GetUserCardV2";
        }
    }

    /**
     * Binds GetUserCenterV2Req/Res; here the operation name and class suffix are the same.
     */
    public static class UserExtGetUserCenterV2Call extends UserExtCall<UserExt.GetUserCenterV2Req, UserExt.GetUserCenterV2Res> {
        public UserExtGetUserCenterV2Call(UserExt.GetUserCenterV2Req req) {
            super(req);
        }

        @Override
        public UserExt.GetUserCenterV2Res createDefaultResponse() {
            return new UserExt.GetUserCenterV2Res();
        }

        @Override
        public String getFuncName() {
            return "GetUserCenterV2";
        }
    }

    /**
     * Binds ChangePlayerFlagsReq/Res and inherits all base settings.
     */
    public static class UserExtChangePlayerFlagsCall extends UserExtCall<UserExt.ChangePlayerFlagsReq, UserExt.ChangePlayerFlagsRes> {
        public UserExtChangePlayerFlagsCall(UserExt.ChangePlayerFlagsReq req) {
            super(req);
        }

        @Override
        public UserExt.ChangePlayerFlagsRes createDefaultResponse() {
            return new UserExt.ChangePlayerFlagsRes();
        }

        @Override
        public String getFuncName() {
            return "ChangePlayerFlags";
        }
    }

    /**
     * Binds IndexInitDataReq/Res with base defaults.
     */
    public static class UserExtIndexInitDataCall extends UserExtCall<UserExt.IndexInitDataReq, UserExt.IndexInitDataRes> {
        public UserExtIndexInitDataCall(UserExt.IndexInitDataReq req) {
            super(req);
        }

        @Override
        public UserExt.IndexInitDataRes createDefaultResponse() {
            return new UserExt.IndexInitDataRes();
        }

        @Override
        public String getFuncName() {
            return "GetIndexInitData";
        }
    }

    /**
     * Binds ChangeBindPhoneReq/Res with base defaults.
     */
    public static class UserExtChangeBindPhoneCall extends UserExtCall<UserExt.ChangeBindPhoneReq, UserExt.ChangeBindPhoneRes> {
        public UserExtChangeBindPhoneCall(UserExt.ChangeBindPhoneReq req) {
            super(req);
        }

        @Override
        public UserExt.ChangeBindPhoneRes createDefaultResponse() {
            return new UserExt.ChangeBindPhoneRes();
        }

        @Override
        public String getFuncName() {
            return "ChangeBindPhone";
        }
    }

    /**
     * Binds CheckOldPhoneReq/Res with base defaults.
     */
    public static class UserExtCheckOldPhoneCall extends UserExtCall<UserExt.CheckOldPhoneReq, UserExt.CheckOldPhoneRes> {
        public UserExtCheckOldPhoneCall(UserExt.CheckOldPhoneReq req) {
            super(req);
        }

        @Override
        public UserExt.CheckOldPhoneRes createDefaultResponse() {
            return new UserExt.CheckOldPhoneRes();
        }

        @Override
        public String getFuncName() {
            return "CheckOldPhone";
        }
    }

    /**
     * Binds BindPhoneReq/Res and overrides both flags with the same values the base returns.
     */
    public static class UserExtBindPhoneCall extends UserExtCall<UserExt.BindPhoneReq, UserExt.BindPhoneRes> {
        public UserExtBindPhoneCall(UserExt.BindPhoneReq req) {
            super(req);
        }

        @Override
        public UserExt.BindPhoneRes createDefaultResponse() {
            return new UserExt.BindPhoneRes();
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
        public String getFuncName() {
            return "BindPhone";
        }
    }

    /**
     * Binds ChangePasswdReq/Res and inherits all base settings.
     */
    public static class UserExtChangePasswdCall extends UserExtCall<UserExt.ChangePasswdReq, UserExt.ChangePasswdRes> {
        public UserExtChangePasswdCall(UserExt.ChangePasswdReq req) {
            super(req);
        }

        @Override
        public UserExt.ChangePasswdRes createDefaultResponse() {
            return new UserExt.ChangePasswdRes();
        }

        @Override
        public String getFuncName() {
            return "ChangePasswd";
        }
    }

    /**
     * Binds UserInfoReq/Res with base defaults.
     */
    public static class UserExtUserInfoCall extends UserExtCall<UserExt.UserInfoReq, UserExt.UserInfoRes> {
        public UserExtUserInfoCall(UserExt.UserInfoReq req) {
            super(req);
        }

        @Override
        public UserExt.UserInfoRes createDefaultResponse() {
            return new UserExt.UserInfoRes();
        }

        @Override
        public String getFuncName() {
            return "SetUserInfo";
        }
    }

    /**
     * Binds PlayerReq/Res with base defaults.
     */
    public static class UserExtPlayerCall extends UserExtCall<UserExt.PlayerReq, UserExt.PlayerRes> {
        public UserExtPlayerCall(UserExt.PlayerReq req) {
            super(req);
        }

        @Override
        public UserExt.PlayerRes createDefaultResponse() {
            return new UserExt.PlayerRes();
        }

        @Override
        public String getFuncName() {
            return "GetPlayer";
        }
    }
}
