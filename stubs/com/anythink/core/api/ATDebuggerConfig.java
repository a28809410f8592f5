/*
 * Stand-in for the AnyThink ads SDK's debugger settings (com.anythink.core.api, not on Maven
 * Central): the UMP test device id.
 */
package com.anythink.core.api;

public class ATDebuggerConfig {
    private final String umpTestDeviceId;

    private ATDebuggerConfig(String umpTestDeviceId) {
        this.umpTestDeviceId = umpTestDeviceId;
    }

    public String getUMPTestDeviceId() {
        return umpTestDeviceId;
    }

    public static class Builder {
        private String umpTestDeviceId;

        public Builder setUMPTestDeviceId(String deviceId) {
            this.umpTestDeviceId = deviceId;
            return this;
        }

        public ATDebuggerConfig build() {
            return new ATDebuggerConfig(umpTestDeviceId);
        }
    }
}
