/*
 * Stand-in for Tencent Mars PrivacyCheckUtils (the app's answer to whether the native stack may
 * read device data). Only the members the app calls.
 */
package com.tencent.mars.comm;

public class PrivacyCheckUtils {
    public static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public interface ICallBack {
    }
}
