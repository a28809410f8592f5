package util;

import android.net.Uri;

/** URL helpers. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The url with key=value appended to its query (the value is encoded). */
    /** The same as addQueryParam, for any value (written as its string form). */
    public static String appendParam(String url, String key, Object value) {
        return addQueryParam(url, key, String.valueOf(value));
    }

    public static String addQueryParam(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }
}
