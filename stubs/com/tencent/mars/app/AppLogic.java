/*
 * Stand-in for Tencent Mars AppLogic (the app's identity as the native stack sees it). Only the
 * members the app calls.
 */
package com.tencent.mars.app;

public class AppLogic {
    public static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public interface ICallBack {
    }

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }
}
