/*
 * Stand-in for the social SDK's share platforms (com.dysdk.social.api.share, not published). Each
 * platform names the class of its share handler, which ShareFactory creates by reflection.
 */
package com.dysdk.social.api.share;

public enum SharePlatform {
    FACEBOOK("com.dysdk.social.facebook.share.ShareFacebook"),
    LINE("com.dysdk.social.line.share.ShareLine");

    private final String className;

    SharePlatform(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
