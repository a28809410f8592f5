/*
 * Stand-in for the AnyThink (TopOn) ads SDK's shown-ad info (com.anythink.core.api, not on Maven
 * Central): which ad network filled and for which placement.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final int networkFirmId;
    private final String topOnPlacementId;

    public ATAdInfo(int networkFirmId, String topOnPlacementId) {
        this.networkFirmId = networkFirmId;
        this.topOnPlacementId = topOnPlacementId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }
}
