/*
 * Keeps the app's process and build facts in static fields that the rest of the app reads through
 * getters. initProcessInfo stores the Application and resolves the current process name. init
 * calls it itself when the name is still unknown, then reads the debuggable flag, the package
 * version and the CHANNEL meta-data. Getters return their defaults (0, empty strings, false,
 * Product) until init has run, and release clears the stored context only for the same
 * Application.
 */
package app.config3;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Facts about the running app: its context, process, build flags, version and channel.
 * initProcessInfo runs first (process filter), init once the process is kept.
 */
public class AppInfo {
    public enum Env {
        Product, Test
    }

    public static Application context;
    public static String sProcessName;
    public static String mainProcessName;
    public static boolean isDebug;

    private static Env sEnv = Env.Product;
    private static int sVersionCode;
    private static String sVersionName = "";
    private static String sChannel = "";

    public static void initProcessInfo(Application application) {
        context = application;
        mainProcessName = application.getPackageName();
        sProcessName = readProcessName(application);
    }

    public static void init(Application application) {
        // The name is also still null here when an earlier readProcessName found nothing, so the
        // lookup is tried again.
        if (sProcessName == null) {
            initProcessInfo(application);
        }
        ApplicationInfo info = application.getApplicationInfo();
        // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute, so this follows how the
        // installed package was built.
        isDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            PackageInfo pkg = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            sVersionCode = pkg.versionCode;
            // versionName can be absent from the manifest; the empty string keeps getVersionName
            // and its aliases non-null.
            sVersionName = pkg.versionName != null ? pkg.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            sVersionCode = 0;
        }
        try {
            Bundle meta = application.getPackageManager()
                .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Meta-data values can be numbers as well as strings, so the value is read with get
            // and turned into text with String.valueOf; without it the channel keeps its earlier
            // value.
            if (meta != null && meta.get("CHANNEL") != null) {
                sChannel = String.valueOf(meta.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            sChannel = "";
        }
    }

    public static void release(Application application) {
        // Only the stored Application is forgotten; passing another instance leaves context as it
        // is.
        if (context == application) {
            context = null;
        }
    }

    public static boolean isMainProcess() {
        // False before initProcessInfo or when no name was found; a secondary process such as
        // "pkg:push" differs from the package name and is not main.
        return sProcessName != null && sProcessName.equals(mainProcessName);
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /** isDebug under the name the debug test login checks. */
    public static boolean isDebugVersion() {
        return isDebug;
    }

    public static boolean isDebuggable() {
        return isDebug;
    }

    /** Whether the app runs in an emulator rather than on a device (by the build's fingerprint, model and hardware). */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    public static Env getEnv() {
        return sEnv;
    }

    public static boolean isTestEnv() {
        // Any environment other than Product counts as test.
        return sEnv != Env.Product;
    }

    public static int getVersionCode() {
        return sVersionCode;
    }

    public static String getVersionName() {
        return sVersionName;
    }

    public static String getVersion() {
        return sVersionName;
    }

    public static String getAppVersion() {
        return sVersionName;
    }

    /** The Android API level the app runs on. */
    public static int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The client platform named in request headers.
     */
    public static String getClient() {
        return "android";
    }

    public static String getChannel() {
        return sChannel;
    }

    /**
     * Prefix of the stored copies of server config values ("Product" / "Test"), so the values of one
     * environment never answer for the other.
     */
    public static String getKeyPrefix() {
        return sEnv.name();
    }

    private static String readProcessName(Context context) {
        // From API 28 the platform gives the name directly. Older versions search the running
        // processes for this pid, and when that finds nothing they read /proc/self/cmdline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                if (p.pid == pid) {
                    return p.processName;
                }
            }
        }
        // cmdline holds the name followed by a NUL byte. The loop stops at the first NUL or at the
        // bytes read, so only the first 256 bytes count, and a read of -1 or 0 returns null.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buf, 0, end) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
