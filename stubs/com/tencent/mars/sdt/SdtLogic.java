/*
 * Stand-in for Tencent Mars SdtLogic (network signal detection). Only the members the app calls;
 * no detection runs on the JVM.
 */
package com.tencent.mars.sdt;

public class SdtLogic {
    public static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public interface ICallBack {
    }
}
