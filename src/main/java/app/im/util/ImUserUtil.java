/*
 * Reads the signed-in user's id through the UserService2 session and checks GroupInfo status
 * codes: isOnline accepts status 1 only, isOnlineOrBusy accepts status 1 or 2, and a null group
 * fails both.
 */
package app.im.util;

import log.Logger;

import app.user.ctrl.UserService2;

import app.im4.GroupInfo;

import com.dalvenix.core.service.ServiceManager;

public class ImUserUtil {

    public static long getCurrentUserId() {
        try {
            return ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId();
        } catch (Exception e) {
            Logger.errorFormat("ImUserUtil", "initChatUserId error %s",
                    new Object[]{e.getMessage()}, 31, "_ImUserUtil.java");
        }
        // Any exception in the session chain is logged and gives -1, so isCurrentUser(-1) then
        // returns true.
        return -1;
    }

    public static boolean isCurrentUser(long uid) {
        return getCurrentUserId() == uid;
    }

    public static boolean isOnlineOrBusy(final GroupInfo groupInfo) {
        if (null == groupInfo) return false;
        int status = groupInfo.getStatus();
        return status == 1 || status == 2;
    }

    public static boolean isOnline(final GroupInfo groupInfo) {
        if (null == groupInfo) return false;
        int status = groupInfo.getStatus();
        return status == 1;
    }
}
