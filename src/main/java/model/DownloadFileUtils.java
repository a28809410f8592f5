package model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.util.NetworkUtils;
import downloadmodel.DownloadTask;
import util.FileUtils2;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.UnzipError;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * File and network helpers of the download centre: where a task's file lies, unzipping it, and the
 * probes its error handling records (URL reachability, the first and last bytes of a file, the
 * start of a URL's body).
 */
public final class DownloadFileUtils {
    private static final int PROBE_TIMEOUT_MS = 10000;
    private static final int FILE_PROBE_BYTES = 32;
    private static final int URL_HEAD_BYTES = 256;

    private DownloadFileUtils() {
    }

    /** The host of the URL, or null when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getHost();
    }

    /** The task's target file: "filename" in the directory "path"; null when either is empty. */
    public static File getDownloadFile(DownloadTask task) {
        if (task == null) {
            return null;
        }
        String path = task.getString("path");
        String name = task.getString("filename");
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(name)) {
            return null;
        }
        return new File(path, name);
    }

    /** Extracts the zip into unzipPath; the zip is deleted afterwards when deleteZip is set. */
    public static void unzip(String zipPath, String unzipPath, boolean deleteZip) throws UnzipError {
        if (TextUtils.isEmpty(unzipPath)) {
            throw new UnzipError("no unzip path for " + zipPath);
        }
        if (!FileUtils2.unzip(zipPath, unzipPath, "")) {
            throw new UnzipError("unzip " + zipPath + " to " + unzipPath + " failed");
        }
        if (deleteZip) {
            FileUtils2.deleteFile(zipPath);
        }
    }

    public static boolean isWifi(Context context) {
        return NetworkUtils.isWifi(context);
    }

    /** True when the URL answers with any HTTP status. */
    public static boolean isUrlReachable(String url) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("HEAD");
            return connection.getResponseCode() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The file's first bytes in hex, or null when it cannot be read. */
    public static String readFileHead(File file) {
        return readFileBytes(file, false);
    }

    /** The file's last bytes in hex, or null when it cannot be read. */
    public static String readFileTail(File file) {
        return readFileBytes(file, true);
    }

    /** The start of the URL's body as text (an error page shows what it is), or null. */
    public static String readUrlHead(String url) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                return null;
            }
            try {
                byte[] buf = new byte[URL_HEAD_BYTES];
                int total = 0;
                int n;
                while (total < buf.length && (n = in.read(buf, total, buf.length - total)) != -1) {
                    total += n;
                }
                return new String(buf, 0, total, StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(PROBE_TIMEOUT_MS);
        connection.setReadTimeout(PROBE_TIMEOUT_MS);
        return connection;
    }

    private static String readFileBytes(File file, boolean tail) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long length = raf.length();
            int count = (int) Math.min(FILE_PROBE_BYTES, length);
            raf.seek(tail ? length - count : 0);
            byte[] buf = new byte[count];
            raf.readFully(buf);
            StringBuilder sb = new StringBuilder(count * 2);
            for (byte b : buf) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
