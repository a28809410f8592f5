/*
 * Stand-in for the AnyThink (TopOn) ads SDK's load error (com.anythink.core.api, not on Maven
 * Central): the SDK code and description plus the ad network's own code and message.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;
    private final String platformCode;
    private final String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ], desc[ " + desc + " ], platformCode[ " + platformCode
                + " ], platformMSG[ " + platformMSG + " ]";
    }

    /** The answer every load gets here: no network can be reached, so nothing fills. */
    public static AdError noFill() {
        return new AdError("4001", "No fill, no ad network available", "", "");
    }
}
