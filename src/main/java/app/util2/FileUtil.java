/*
 * Keeps files under one cache directory that is chosen when the class loads: the external cache
 * when external storage is mounted, otherwise internal files storage. Relative paths are resolved
 * against that directory and temp files are created there. Files can also be copied between
 * absolute paths, and images can be published to the gallery through MediaStore on Android Q and
 * later or through a media scan before that. Failures are logged or printed and reported as null
 * or false rather than thrown.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dalvenix.core.app.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import log.Logger;

/**
 * Description : 公共调用存储目录类
 */
public class FileUtil {
    public enum FileType {
        IMG,
        AUDIO,
        VIDEO,
        FILE,
        PNG;

        /**
         * Returns a new array on each call, listing the constants in declaration order.
         */
        public static FileType[] getAll() {
            return new FileType[]{IMG, AUDIO, VIDEO, FILE, PNG};
        }
    }

    /**
     * Set once in the static block below and read by createTempFile and getFilePath; it is public
     * and not final, so any later assignment changes where all following paths resolve.
     */
    public static File cacheDir;
    public static String separator = "/";

    static {
        // 是否有SD卡
        if (!isExternalStorageMounted()) {
            cacheDir = BaseApp.getContext().getFilesDir();
        } else {
            cacheDir = BaseApp.getContext().getExternalCacheDir();
        }
    }

    public static String getMimeType(File file) {
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }

    @Nullable
    public static File createTempFile(FileType type, String suffix) {
        try {
            // The enum name becomes the prefix, which meets File.createTempFile's three-character
            // minimum for every constant (IMG and PNG are the shortest), and a null suffix gives
            // ".tmp". The file is deleted on normal JVM exit; an IOException is logged and null
            // returned.
            File temp = File.createTempFile(type.toString(), suffix, cacheDir);
            temp.deleteOnExit();
            return temp;
        } catch (IOException e) {
            Logger.error("FileUtil", "getTempFile type：" + type + " error: " + e.getMessage(), 61, "_ImFileUtil.java");
        }
        return null;
    }

    public static boolean isFileExists(String path) {
        return new File(FileUtil.getFilePath(path)).exists();
    }

    /**
     * Joins the cache directory and the relative path with "/": "img/a.png" gives "<cacheDir
     * absolute path>/img/a.png", with no normalization of the path.
     */
    public static String getFilePath(String path) {
        return cacheDir.getAbsolutePath() + separator + path;
    }

    /**
     * 拷贝文件
     */
    public static boolean copyFile(String src, String dest) {
        try {
            File srcFile = new File(src);
            if (!srcFile.exists()) {
                return false;
            }
            File destFile = new File(dest);
            // Creates missing parent directories; a dest with no parent part makes getParent
            // return null, and new File(null) then throws a NullPointerException that the catch
            // turns into false.
            if (!new File(destFile.getParent()).isDirectory()) {
                new File(destFile.getParent()).mkdirs();
            }

            // An existing destination is deleted and recreated empty before the copy, so the old
            // contents are gone even if copying then fails.
            if (destFile.exists()) {
                destFile.delete();
            }
            destFile.createNewFile();
            try (InputStream in = new FileInputStream(srcFile);
                 OutputStream out = new FileOutputStream(destFile)) {

                // Copies in chunks of at most the buffer size until read returns -1;
                // try-with-resources closes both streams even when a write throws.
                byte[] buf = new byte[1444];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            Log.e("FileUtil", "ExternalStorage not mounted");
        }
        return false;
    }

    public static void saveImageToGallery(Context context, File imageFile) {
        // Taken from the file name's extension; it is null for an extension the platform map does
        // not know.
        String mimeType = FileUtil.getMimeType(imageFile);
        // On Q and later the bytes are copied into a new MediaStore entry under DCIM; earlier
        // versions only scan the file where it already is, without copying it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String filename = imageFile.getName();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);


            ContentResolver resolver = context.getContentResolver();
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (insertUri == null) {
                Logger.warn("FileUtil", "图片保存失败", 222, "_ImFileUtil.java");
                return;
            }

            try {
                try (OutputStream outputStream = resolver.openOutputStream(insertUri);
                     InputStream inputStream = new FileInputStream(imageFile)) {
                    FileUtils.copy(inputStream, outputStream);
                }
                Logger.info("FileUtil", "图片保存成功", 231, "_ImFileUtil.java");
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the half-written MediaStore entry so that no broken image stays in the
                // gallery.
                resolver.delete(insertUri, null, null);
                Logger.warn("FileUtil", "图片保存失败", 222, "_ImFileUtil.java");
            }
        } else {
            // 扫描图像文件
            MediaScannerConnection.scanFile(context, new String[]{imageFile.getPath()}, new String[]{mimeType}, new MediaScannerConnection.OnScanCompletedListener() {
                // Runs once the scan finishes; it only logs the path, and nothing reaches the
                // caller.
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Logger.info("FileUtil", "图片已成功保存到" + path, 242, "_ImFileUtil.java");
                }
            });
        }
    }
}
