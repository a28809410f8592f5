/*
 * Stand-in for the cloud-game streaming SDK's entry point (com.dy.fenriria.api.FenriRiaAPI). The
 * real SDK plays the remote game stream; here only the members the project calls exist, and no
 * stream is ever opened.
 */
package com.dy.fenriria.api;

public class FenriRiaAPI {
    private static final FenriRiaAPI INSTANCE = new FenriRiaAPI();

    /** True only in the SDK's automated-test builds; this stand-in is never one. */
    public boolean isAutoTest;

    public static FenriRiaAPI instance() {
        return INSTANCE;
    }
}
