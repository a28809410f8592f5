/*
 * Turns system notices, including those carried inside mail messages, into assistant message
 * beans. fromMailMsg parses the mail's protobuf payload into a notice, stamps the mail id on it
 * and hands it to fromSystemNotice. That method chooses content and route by notice type and by
 * isVersionVisible, which compares dotted version parts against the app's version name.
 */
package app.systemmsg;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean;
import com.talmero.pcgo.modules_api.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.dalvenix.core.app.BaseApp;

import app.config3.AppInfo;

import pelbevio.nano.SystemExt.SystemMsgNotice;
import pelbevio.nano.UserExt.MailMsg;
import pelbevio.nano.SystemExt;
import pelbevio.nano.UserExt;
import log.Logger;

public class SystemMsgUtil {
    private static final String TAG  = "SystemMsgUtil";

    public static ImChikiiAssistantMsgBean fromSystemNotice(SystemExt.SystemMsgNotice systemMsgNotice) {
        ImChikiiAssistantMsgBean msg = new ImChikiiAssistantMsgBean();
        // Type 2 uses msg2 and deepLink2, other types use msg and deepLink; when the version check
        // fails, a localized placeholder is shown and no route is set.
        boolean isVersionVisible = isVersionVisible(systemMsgNotice.version);
        if (isVersionVisible) {
            if (systemMsgNotice.type == 2) {
                msg.setContent(systemMsgNotice.msg2);
            } else {
                msg.setContent(systemMsgNotice.msg);
            }
        } else {
            msg.setContent(BaseApp.getContext().getResources().getString(R.string.system_msg_version_unsupported));
        }

        msg.setLinkContent(systemMsgNotice.linkContent);

        if (isVersionVisible) {
            if (systemMsgNotice.type == 2) {
                msg.setRouteUrl(systemMsgNotice.deepLink2);
            } else {
                msg.setRouteUrl(systemMsgNotice.deepLink);
            }
        }

        // A send time of 0 or less falls back to the current time in whole epoch seconds.
        if (systemMsgNotice.sendTime > 0) {
            msg.setCreateDate(systemMsgNotice.sendTime);
        } else {
            msg.setCreateDate((int) (System.currentTimeMillis() / 1000L));
        }

        msg.setSystemMessageType(systemMsgNotice.type);
        msg.setMessageTitle(systemMsgNotice.title);
        msg.setImageUrl(systemMsgNotice.imageUrl);
        msg.setId(systemMsgNotice.id);
        msg.setSenderName(systemMsgNotice.senderName);
        msg.setSenderAvator(systemMsgNotice.senderIcon);

        return msg;
    }

    @Nullable
    public static ImChikiiAssistantMsgBean fromMailMsg(@Nullable UserExt.MailMsg userMailMsg) {
        if (userMailMsg == null) {
            return null;
        }

        try {
            SystemExt.SystemMsgNotice systemMsgNotice = SystemExt.SystemMsgNotice.parseFrom(userMailMsg.data);
            // The mail id replaces the parsed id and is narrowed to int on the way.
            systemMsgNotice.id = (int) userMailMsg.id;
            Logger.info("SystemLocalDataModul", "create " + systemMsgNotice, 129, "_SystemMsgUtil.java");
            ImChikiiAssistantMsgBean msg = fromSystemNotice(systemMsgNotice);
            msg.setMsgType(userMailMsg.msgType);
            msg.setAdminMailSendId(userMailMsg.adminMailSendId);
            return msg;
        } catch (InvalidProtocolBufferNanoException err) {
            Logger.errorFormat("im_log", "MailMsg can not parse :  %s", new Object[]{err.getMessage()}, 135, "_SystemMsgUtil.java");
            err.printStackTrace();
            return null;
        }
    }

    /**
     * True for an empty version, or when the local version is at least the notice version,
     * compared part by part as integers; e.g. notice 2.10 against local 2.9: 2 equals 2, then 10 >
     * 9 gives false.
     */
    public static boolean isVersionVisible(String versionStr) {
        if (TextUtils.isEmpty(versionStr)) {
            return true;
        }

        try {
            String[] versions = versionStr.split("\\.");
            String[] localVersions = AppInfo.getVersionName().split("\\.");
            for (int i = 0; i < versions.length; i++) {
                String version = versions[i];
                // When the earlier parts are equal and the notice has more parts than the local
                // version, this index throws, and the catch turns that into false; e.g. 1.2.3
                // against local 1.2.
                String localVersion = localVersions[i];
                // A part with no leading digit throws NumberFormatException, also caught as false;
                // a part like 3-beta reads as 3.
                int isplaySysInt = parseLeadingInt(version);
                int localVersion2 = parseLeadingInt(localVersion);
                if (isplaySysInt > localVersion2) {
                    return false;
                } else if (isplaySysInt < localVersion2) {
                    return true;
                }
            }
            return true;
        } catch (Exception err) {
            Logger.info(TAG, "isVersionShow error : " + err.getMessage(), 51, "_SystemMsgUtil.java");
            return false;
        }
    }

    public static int parseLeadingInt(String version) throws NumberFormatException {
        String number = extractLeadingDigits(version);
        if (TextUtils.isEmpty(number)) {
            throw new NumberFormatException();
        }
        return Integer.parseInt(number);
    }

    /**
     * Returns the longest prefix of ASCII digits, or an empty string when the first character is
     * not a digit; e.g. 12rc gives 12.
     */
    public static String extractLeadingDigits(String input) {
        int endIndex;
        for (endIndex = 0; endIndex < input.length(); endIndex++) {
            char ch = input.charAt(endIndex);
            if (ch < '0' || ch > '9') {
                break;
            }
        }
        String result = "";
        if (endIndex > 0) {
            result = input.substring(0, endIndex);
        }
        return result;
    }

}
