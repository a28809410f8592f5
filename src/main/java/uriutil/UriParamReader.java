/*
 * Reads a deep link's query parameters with fixed fallbacks: a null or opaque URI counts as having
 * no parameters. Each typed getter turns an absent or unparsable value into its default instead of
 * throwing, and every getter goes through the same null-and-opaque check before
 * Uri.getQueryParameter.
 */
package uriutil;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the action and the typed query parameters of a deep link such as
 * {@code scheme://www.host?dyaction=room&room_id=42}.
 */
public final class UriParamReader {
    public static final String ACTION_KEY = "dyaction";

    private UriParamReader() {
    }

    /** The deep link's action ({@code dyaction} parameter), or null. */
    public static String parseAction(Uri uri) {
        // Opaque URIs such as mailto: are excluded because Uri.getQueryParameter throws on them.
        return uri == null || uri.isOpaque() ? null : uri.getQueryParameter(ACTION_KEY);
    }

    private static String param(Uri uri, String key) {
        return uri == null || uri.isOpaque() ? null : uri.getQueryParameter(key);
    }

    /** The parameter, or "" when absent. */
    public static String getString(Uri uri, String key) {
        String value = param(uri, key);
        return value == null ? "" : value;
    }

    public static int getInt(Uri uri, String key) {
        String value = param(uri, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed first; a value outside the int range, like
            // 3000000000, also lands in the catch and gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getLong(Uri uri, String key) {
        String value = param(uri, key);
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static boolean getBoolean(Uri uri, String key) {
        return getBoolean(uri, key, false);
    }

    public static boolean getBoolean(Uri uri, String key, boolean defaultValue) {
        String value = param(uri, key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        // Only "true" in any letter case or "1" gives true; any other text, such as "yes", gives
        // false even when defaultValue is true.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
