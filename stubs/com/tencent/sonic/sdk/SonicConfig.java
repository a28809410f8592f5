/*
 * Stand-in for Tencent VasSonic's (com.tencent.sonic.sdk) engine-wide configuration. The real SDK is
 * not on Maven Central; this stand-in carries no settings because the stand-in engine caches nothing.
 */
package com.tencent.sonic.sdk;

public class SonicConfig {

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
