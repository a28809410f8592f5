/*
 * Decodes image files at a reduced size and writes bitmaps out as PNG or JPEG files or into the
 * shared image collection. decodeSampledBitmap reads the image bounds first, then passes them to
 * calculateSampleSize to choose a power-of-two subsampling factor before the real decode.
 * saveImageToAlbum chooses its route by platform level. From API 29 it writes through a pending
 * MediaStore entry; below that it writes a file with saveBitmapAsPng and then registers that
 * file's path. The file-writing helpers report failure by returning an empty string rather than
 * throwing.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.talmero.pcgo.modules_api.R;
import com.dalvenix.core.app.BaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import callback.ResultCallback;
import util.FileUtils2;
import log.Logger;

public class BitmapUtil {
    /**
     * The factor doubles while halving the image by the next factor would still leave both sides
     * at or above the request, so the decoded size never falls below the request. Example: a
     * 4000x3000 image asked for 1000x750 has halves of 2000x1500. Factor 1 passes (2000>=1000,
     * 1500>=750) and becomes 2. Factor 2 passes (1000, 750) and becomes 4. Factor 4 fails, so 4 is
     * returned and the decode yields 1000x750.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // A zero width or height means there is no target, so the image is decoded at full size.
        if (reqWidth == 0 || reqHeight == 0) {
            return 1;
        }
        int height = options.outHeight;
        int width = options.outWidth;
        Logger.info("BitmapUtil", "origin, w= " + width + " h=" + height, 91, "_BitmapUtil.java");
        int sampleSize = 1;
        // An image that already fits the request in both directions keeps factor 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }
        Logger.info("BitmapUtil", "sampleSize:" + sampleSize, 104, "_BitmapUtil.java");
        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels. The flag
        // must be cleared again before the second pass, or no bitmap would be returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded, as BitmapFactory does.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns filePath when the PNG was written. Returns an empty string when either path is empty
     * or writing throws IOException. filePath is used as given and is not built from dirPath.
     */
    public static String saveBitmapAsPng(Bitmap bitmap, String dirPath, String filePath) {
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(filePath)) {
            return "";
        }
        File dir = new File(dirPath);
        // mkdir creates only the last directory level, so the parent of dirPath must already
        // exist.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File outFile = new File(filePath);
        // Any earlier file at the target is removed before it is rewritten.
        if (outFile.exists()) {
            outFile.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(outFile);
            // PNG is lossless, so compress ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    // closing failures are ignored
                }
            }
        }
    }

    /**
     * Reports the outcome only through callback, which may be null; every early exit calls onError
     * with code -1. The method does blocking encode and content-provider work, so it belongs off
     * the main thread.
     */
    @WorkerThread
    public static void saveImageToAlbum(Context context, Bitmap bitmap, ResultCallback<String> callback) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            // scoped storage: insert a pending MediaStore entry, write it, then publish it
            ContentValues values = new ContentValues();
            values.put("mime_type", "image/png");
            // MediaStore keeps date_added in seconds and datetaken in milliseconds, which is why
            // the two timestamps use different units.
            values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000L));
            values.put("relative_path", "Pictures/" + ResourceUtil.getString2(R.string.a));
            // While is_pending is set, the entry stays hidden from other apps, until it is cleared
            // after the bitmap has been written.
            values.put("is_pending", Boolean.TRUE);
            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            try {
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), values);
                if (uri == null) {
                    Logger.warnFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d) return, cause uri == null",
                            new Object[]{sdkInt}, 342, "_BitmapUtil.java");
                    if (callback != null) {
                        callback.onError(-1, "uri null");
                    }
                    return;
                }
                Logger.infoFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d), filePath:%s",
                        new Object[]{sdkInt, uri.getPath()}, 349, "_BitmapUtil.java");
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        // Write errors are logged here and stop the publish step that
                        // follows.
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                            throw new IOException("compress failed");
                        }
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e) {
                        Logger.errorFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d), error:%s",
                                new Object[]{Build.VERSION.SDK_INT, e.toString()}, 357, "_BitmapUtil.java");
                        throw e;
                    } finally {
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                            Logger.errorFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d), error:%s",
                                    new Object[]{Build.VERSION.SDK_INT, e.toString()}, 363, "_BitmapUtil.java");
                        }
                    }
                } else {
                    throw new IOException("output stream null");
                }
                // Reuses the same values with is_pending cleared. Success is reported only if the
                // update changed at least one row.
                values.put("is_pending", Boolean.FALSE);
                if (context.getContentResolver().update(uri, values, null, null) > 0) {
                    if (callback != null) {
                        callback.onSuccess("");
                    }
                } else if (callback != null) {
                    callback.onError(-1, "no update");
                }
            } catch (Throwable e) {
                Logger.errorFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d), error:%s",
                        new Object[]{Build.VERSION.SDK_INT, e.toString()}, 379, "_BitmapUtil.java");
                if (callback != null) {
                    callback.onError(-1, e.getMessage());
                }
            }
        } else {
            // This branch takes the app's external pictures directory from BaseApp.gContext, not
            // from the passed context.
            File picturesDir = BaseApp.gContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (picturesDir == null) {
                Logger.warnFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d) return, cause picturesDir == null",
                        new Object[]{sdkInt}, 387, "_BitmapUtil.java");
                if (callback != null) {
                    callback.onError(-1, "picturesDir null");
                }
                return;
            }
            String picturesPath = picturesDir.getAbsolutePath();
            // The file name is the current time in milliseconds. Two saves in the same millisecond
            // target one file, and the later save replaces the earlier.
            String resultPath = saveBitmapAsPng(bitmap, picturesPath,
                    picturesPath + File.separator + System.currentTimeMillis() + ".png");
            if (TextUtils.isEmpty(resultPath)) {
                Logger.warnFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d) return, cause resultPath == null",
                        new Object[]{sdkInt}, 399, "_BitmapUtil.java");
                if (callback != null) {
                    callback.onError(-1, "resultPath null");
                }
                return;
            }
            try {
                Logger.infoFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d), resultPath:%s",
                        new Object[]{sdkInt, resultPath}, 407, "_BitmapUtil.java");
                ContentValues values = new ContentValues();
                // Adds a MediaStore row that points at the written file's absolute path through
                // the _data column.
                values.put("_data", resultPath);
                if (context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) != null) {
                    if (callback != null) {
                        callback.onSuccess("");
                    }
                } else if (callback != null) {
                    callback.onError(-1, "insert null");
                }
            } catch (Throwable e) {
                Logger.errorFormat("BitmapUtil", "saveImageToNotifyAlbum(sdk:%d), error:%s",
                        new Object[]{Build.VERSION.SDK_INT, e.toString()}, 417, "_BitmapUtil.java");
                if (callback != null) {
                    callback.onError(-1, e.getMessage());
                }
            }
        }
    }

    /**
     * dirPath and fileName are joined without a separator, so dirPath must end with one. Returns
     * the joined path on success, or an empty string for a null bitmap or a failed write.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            return "";
        }
        FileUtils2.createDir(dirPath);
        File file = new File(dirPath + fileName);
        String resultPath = dirPath + fileName;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.close();
            return resultPath;
        } catch (FileNotFoundException e) {
            Logger.error("BitmapUtil", "File not found: " + e.getMessage(), 442, "_BitmapUtil.java");
            return "";
        } catch (IOException e) {
            Logger.error("BitmapUtil", "Error accessing file: " + e.getMessage(), 444, "_BitmapUtil.java");
            return "";
        }
    }
}
