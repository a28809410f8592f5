/*
 * Stand-in for Tencent VasSonic's (com.tencent.sonic.sdk) per-session configuration: holds the
 * options the app sets; the stand-in engine caches nothing, so they change no behaviour.
 */
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    public final boolean supportLocalServer;
    public final int sessionMode;

    SonicSessionConfig(boolean supportLocalServer, int sessionMode) {
        this.supportLocalServer = supportLocalServer;
        this.sessionMode = sessionMode;
    }

    public static class Builder {
        private boolean supportLocalServer;
        private int sessionMode;

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            this.supportLocalServer = supportLocalServer;
            return this;
        }

        public Builder setSessionMode(int sessionMode) {
            this.sessionMode = sessionMode;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(supportLocalServer, sessionMode);
        }
    }
}
