/*
 * Stand-in for the NERtc voice SDK's constants (com.netease.lava.nertc.sdk, NetEase's real-time audio engine, not
 * served by the Maven repository): only the result code of a successful call.
 */
package com.netease.lava.nertc.sdk;

public final class NERtcConstants {
    private NERtcConstants() {
    }

    public static final class ErrorCode {
        /** The call (e.g. a channel join) succeeded. */
        public static final int OK = 0;

        private ErrorCode() {
        }
    }
}
