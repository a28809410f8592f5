/*
 * Adds a time-based query suffix to a url and keeps the result per url for up to a minute, so
 * repeated calls in that window return the same string. getLiveUrl asks isExpired, which reads the
 * shared cache, and then either returns the stored value or calls buildLiveUrl, which writes a new
 * entry. The cache map sits behind a soft reference, and getUrlCache rebuilds it empty whenever it
 * has been cleared.
 */
package app.live;

import log.Logger;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import java.lang.ref.SoftReference;
import java.util.Objects;

public class LiveUrlUtil {
    /**
     * Maps each url to its build time in milliseconds and the url built at that time; it may be
     * null or cleared by the garbage collector at any moment.
     */
    public static SoftReference<ArrayMap<String, Pair<Long, String>>> cache;

    public static String getLiveUrl(String url) {
        if (isExpired(url)) {
            return buildLiveUrl(url);
        }
        // getUrlCache runs again here and may return a fresh empty map if the soft reference was
        // cleared after isExpired; the null check covers that case.
        Pair<Long, String> pair = getUrlCache().get(url);
        if (pair == null) {
            return buildLiveUrl(url);
        }
        return Objects.requireNonNull(pair).second;
    }

    public static ArrayMap<String, Pair<Long, String>> getUrlCache() {
        SoftReference<ArrayMap<String, Pair<Long, String>>> softReference = cache;
        ArrayMap<String, Pair<Long, String>> arrayMap = null;
        if (softReference != null) {
            arrayMap = softReference.get();
        }
        if (arrayMap != null) {
            return arrayMap;
        }
        ArrayMap<String, Pair<Long, String>> arrayMap2 = new ArrayMap<>();
        cache = new SoftReference<>(arrayMap2);
        return arrayMap2;
    }

    public static String buildLiveUrl(String url) {
        long timeStamp = System.currentTimeMillis();
        long seconds = timeStamp / 1000L;
        // Time-bucketed query value appended to the url
        long withinHour = seconds % 3600L;
        long slot = withinHour % 60L;
        long minute = withinHour / 60L;
        // Hours since the epoch; the suffix also uses hour / 24, the count of whole days.
        long hour = seconds / 3600L;

        // The parts are joined as text, not added. For seconds 7265: withinHour 65, slot 5,
        // minute 1, hour 2, so the suffix is "?t=" + 0 + 2 + 1 + 0 = "?t=0210". The last part
        // rounds slot down to a multiple of 20, so 45 gives 40.
        String result = url
                + "?t=" + hour / 24L + hour + minute
                + 20 * (int) (slot / 20L);

        Logger.infoFormat("LiveUrlUtil", "getLiveUrl time:%d result:%s", new Object[]{timeStamp, result}, 52,
                "_LiveUrlUtil.java");
        // Storing the build time lets isExpired reuse this result for the next minute.
        getUrlCache().put(url, Pair.create(timeStamp, result));
        return result;
    }

    public static boolean isExpired(String url) {
        ArrayMap<String, Pair<Long, String>> urlCache = getUrlCache();
        long rawTTL4Minute;
        Pair<Long, String> pair = urlCache.get(url);
        long currentTimeMillis = System.currentTimeMillis();
        if (pair == null) {
            // An unknown url gets a placeholder holding the url itself with the current time;
            // returning true makes getLiveUrl rebuild the entry and overwrite this placeholder.
            urlCache.put(url, Pair.create(currentTimeMillis, url));
            rawTTL4Minute = 0L;
        } else {
            long rawTTL4Hour = pair.first;
            rawTTL4Minute = rawTTL4Hour;
        }
        // Cached entries are valid for one minute
        return rawTTL4Minute == 0 || currentTimeMillis - rawTTL4Minute > 60 * 1000;
    }
}
