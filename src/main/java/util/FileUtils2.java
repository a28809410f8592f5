/*
 * Static file helpers on absolute paths that return false, null or a fallback instead of throwing,
 * and log I/O failures under one tag. Helpers that write output first create the directories they
 * need, through createDir or mkdirs. copyStreamToFile, saveBitmap and unzip close their streams
 * through try-with-resources, including the stream the caller passes in.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import log.Logger;

/** File helpers on absolute paths: names, existence, recursive delete, copies, bitmaps and zips. */
public final class FileUtils2 {
    private static final String TAG = "FileUtils";

    private FileUtils2() {
    }

    /** The last path segment of a URL or path, without query or fragment. */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        // The query is cut before the fragment: for "dir/a/b.png?x=1#top" the '?' cut leaves
        // "dir/a/b.png", and the name is "b.png".
        String s = url;
        int cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        String name = s.substring(s.lastIndexOf('/') + 1);
        // A path ending in '/' has an empty last segment, so the name falls back to the decimal
        // hash of the whole input, which can be negative.
        return name.isEmpty() ? String.valueOf(url.hashCode()) : name;
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children go first because File.delete fails on a non-empty directory; their results are
        // ignored, and only the top file's delete is returned.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(String dir, String name) {
        return dir != null && name != null && deleteFile(new File(dir, name));
    }

    public static boolean createDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        // True when the directory already exists or was made; a plain file already at path gives
        // false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Writes the rest of the stream to the file (parent dirs created) and closes the stream. */
    public static boolean copyStreamToFile(InputStream input, String path) {
        if (input == null || path == null) {
            return false;
        }
        File dest = new File(path);
        File parent = dest.getParentFile();
        if (parent != null) {
            // The result of mkdirs is not checked; a failure shows up as an IOException from
            // FileOutputStream.
            parent.mkdirs();
        }
        // Declaring input as a resource closes the caller's stream on success and on failure.
        try (InputStream in = input; OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "copyStreamToFile " + path, e);
            return false;
        }
    }

    /** Saves the bitmap as PNG at dir/name (dir created). */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
        if (bitmap == null || dir == null || name == null || !createDir(dir)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value 100 has no effect; the result is compress's
            // own success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.error(TAG, "saveBitmap " + name, e);
            return false;
        }
    }

    /**
     * Extracts the entries of the zip whose names start with entryPrefix ("" for all) into destDir.
     * Entries that would land outside destDir are skipped.
     */
    public static boolean unzip(String zipPath, String destDir, String entryPrefix) {
        if (zipPath == null || destDir == null || !createDir(destDir)) {
            return false;
        }
        // A null prefix matches every entry, like the empty one.
        String prefix = entryPrefix == null ? "" : entryPrefix;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator stops a sibling such as "out2" from passing the prefix check
            // against the root "out".
            String root = new File(destDir).getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.getName().startsWith(prefix)) {
                    continue;
                }
                File out = new File(destDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies just that one entry.
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            // Skipped entries do not change the result: true means the whole archive was read
            // without an IOException.
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "unzip " + zipPath, e);
            return false;
        }
    }

    /** A plain file name: not empty, not "." or "..", without path separators or NUL. */
    public static boolean isValidFileName(String name) {
        return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    /** A byte count as text: "512B", "1.5KB", "12.3MB", "1.2GB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // Example: 1536 gives 1.5 and "1.5KB"; 5 MiB is divided twice and gives "5.0MB". The loop
        // stops at TB, so 1024 TiB prints "1024.0TB", and any negative count takes the first
        // branch, for example "-2048B".
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /** Joins the parts with one separator between each. */
    public static String concatPaths(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            // Example: ("a/", "/b", "c") gives "a/b/c": no slash is added after "a/", the leading
            // slash of "/b" is dropped, and one slash goes in before "c". A leading slash on the
            // first part is kept.
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/') {
                sb.append('/');
            }
            sb.append(sb.length() > 0 && part.startsWith("/") ? part.substring(1) : part);
        }
        return sb.toString();
    }

    /** The file path behind a file: or content: URI, or null when it has none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // For content: URIs the DATA column is queried; a null or empty cursor, a missing column
        // or a RuntimeException from the provider all give null.
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    return index >= 0 ? cursor.getString(index) : null;
                }
            } catch (RuntimeException e) {
                Logger.error(TAG, "getPathFromUri " + uri, e);
            }
        }
        return null;
    }
}
