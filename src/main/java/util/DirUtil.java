package util;

import android.content.Context;

import java.io.File;

/**
 * App-private folders for files the app writes itself. Paths end with a separator so callers can
 * append a file name.
 */
public class DirUtil {
    /** The image folder under the external cache when there is one, else the internal cache. */
    public static String getImageDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
