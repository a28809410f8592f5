/*
 * Keeps client identity values (product id, version, channel, device id and user id) plus a map of
 * extras in static fields. The identity fields start as empty strings and change only through the
 * setters. Getters return the live static values, so every caller shares one copy. getTimeout and
 * getTypeId return fixed numbers. getTimeZoneName reads the default time zone's short name and
 * falls back to an empty string on failure.
 */
package app.product;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import log.Logger;

public class AppIdUtil {

    public static String productId = "";
    public static String appVersion = "";
    public static String channel = "";
    public static String deviceId = "";
    public static String userId = "";
    /**
     * getExtras hands out this same map, so callers can change it directly, and replaceExtras
     * clears it in place rather than swapping in a new map.
     */
    public static HashMap<String, Object> extras = new HashMap<>();

    public static String getUserId() {
        return userId;
    }

    public static int getTimeout() {
        return 1000;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getProductId() {
        return productId;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static HashMap<String, Object> getExtras() {
        return extras;
    }

    public static int getTypeId() {
        return 2;
    }

    public static String getTimeZoneName() {
        String timeZoneName = "";
        try {
            // Passing false asks for the standard-time name rather than the daylight one, even
            // while daylight time is in effect.
            timeZoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            Logger.error("ProductUtils", "getTimeZone error %s", new Object[]{e.getMessage()}, 142, "_ProductUtils.java");
        } catch (AssertionError e) {
            // AssertionError is an Error, not an Exception, so it needs its own catch. Either way
            // the empty default string is returned.
            Logger.error("ProductUtils", "getTimeZone AssertionError %s", new Object[]{e.getMessage()}, 145, "_ProductUtils.java");
        }
        return timeZoneName;
    }

    public static void setUserId(String userId) {
        AppIdUtil.userId = userId;
    }

    public static void setAppVersion(String appVersion) {
        AppIdUtil.appVersion = appVersion;
    }

    public static void setProductId(String productId) {
        AppIdUtil.productId = productId;
    }

    public static void setChannel(String channel) {
        AppIdUtil.channel = channel;
    }

    public static void setDeviceId(String deviceId) {
        AppIdUtil.deviceId = deviceId;
    }

    // Replaces all extras, keeping only non-null values as strings.
    public static void replaceExtras(Map<String, Object> extras) {
        // Clearing happens first, so a null argument leaves the extras empty when entrySet then
        // throws.
        AppIdUtil.extras.clear();
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            if (entry.getValue() != null) {
                AppIdUtil.extras.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    // AppsFlyer attribution values, set from the conversion data.
    public static String adsetId = "";
    public static String adId = "";
    public static String mediaSource = "";
    public static String campaignId = "";

    public static String getAdsetId() {
        return adsetId;
    }

    public static void setAdsetId(String adsetId) {
        AppIdUtil.adsetId = adsetId;
    }

    public static String getAdId() {
        return adId;
    }

    public static void setAdId(String adId) {
        AppIdUtil.adId = adId;
    }

    public static String getMediaSource() {
        return mediaSource;
    }

    public static void setMediaSource(String mediaSource) {
        AppIdUtil.mediaSource = mediaSource;
    }

    /** The install's source as reported with events: the attributed media source. */
    public static String getSourceType() {
        return mediaSource;
    }

    public static String getCampaignId() {
        return campaignId;
    }

    public static void setCampaignId(String campaignId) {
        AppIdUtil.campaignId = campaignId;
    }
}
