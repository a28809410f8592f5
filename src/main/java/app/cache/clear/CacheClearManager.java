/*
 * Measures and clears three cache locations: the app cache directory, the xlog directory, and a
 * LogPaths.DIR_NAME directory under the parent of the device's SD-card directory. The total size
 * of the three is shown in a TextView. showClearCacheDialog leads to clearCache, which asks for
 * confirmation, and on confirm startClearCache leads to realClearCache. realClearCache deletes the
 * locations on a TaskExecutor task and then calls showCacheSize. showCacheSize measures each
 * directory with a du subprocess on another task and posts the formatted total to the main thread.
 */
package app.cache.clear;

import app.report.ReportHub;
import app.util2.ActivityUtil2;
import app.util2.ResourceUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.common.ui.widget.ToastUtils;
import com.talmero.pcgo.user.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import log.LogPaths;
import log.Logger;

import tasks.NamedTask;
import task.TaskExecutor;

import util.FileUtils2;
import storage.KeyValueStore;

import device.DeviceInfo2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class CacheClearManager {

    /**
     * Forwards to calcFolderLength. The raw Pair holds a Long byte count and an Integer that the
     * code here always sets to 0.
     */
    public static Pair folderSize(File file, LifecycleValidator validator) {
        return calcFolderLength(file, validator);
    }

    public static File externalCacheDir() {
        return getExternalCacheDir();
    }

    public static File appCacheDir(Context context) {
        return getAppCacheDir(context);
    }

    public static File xlogCacheDir() {
        return getXlogCacheDir();
    }

    /** Asks before clearing (clearCache); the settings screen calls it by this name. */
    public static void showClearCacheDialog(Activity activity, TextView tvSize) {
        clearCache(activity, tvSize);
    }

    public static void startClearCache(Activity activity, TextView tvSize) {
        realClearCache(activity, tvSize);
    }

    public static void setText(TextView textView, String text) {
        postText(textView, text);
    }

    /**
     * Runs du -s on the path, reads the first output line, takes the text before the first tab and
     * multiplies it by 1024; for example, 48, a tab, then the path gives 49152. Any failure is
     * logged and returns 0, whether from exec, from no output (readLine returns null, so trim
     * throws), or from non-numeric text. Callers cannot tell a failure apart from an empty
     * directory. The reader is closed and the process destroyed in every case.
     */
    public static Pair<Long, Integer> calcFolderLengthByCmd(File file) {
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("du -s " + file.getAbsolutePath());
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            long length = Long.parseLong(reader.readLine().trim().split("\t")[0]);
            return new Pair<>(length * 1024L, 0);
        } catch (Exception e) {
            Logger.error("CacheClearManager", "calcFolderLengthByCmd error!", e, 173, "_CacheClearManager.java");
            return new Pair<>(0L, 0);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.error("CacheClearManager", "calcFolderLengthByCmd close error!", e, 180, "_CacheClearManager.java");
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Only builds and shows the dialog. Nothing is deleted unless confirm is pressed, and cancel
     * only logs.
     */
    public static void clearCache(final Activity activity, final TextView tvSize) {
        NormalAlertDialogFragment.Builder builder = new NormalAlertDialogFragment.Builder();
        builder.setExtras(new Bundle());
        builder.setContent(ResourceUtil.getString(R.string.user_clear_cache_tips));
        builder.setCancelable(true);
        builder.setCancelClickListener(new NormalAlertDialogFragment.CancelListener() {
            @Override
            public void onCancelClicked() {
                Logger.info("CacheClearManager", "clearCache onCancelClicked", 242, "_CacheClearManager.java");
            }
        });
        builder.setConfirmClickListener(new NormalAlertDialogFragment.ConfirmListener() {
            @Override
            public void onConfirmClicked() {
                Logger.info("CacheClearManager", "clearCache onConfirmClicked", 248, "_CacheClearManager.java");
                // Clearing is queued on a background task before the report call, so the report
                // does not wait for deletion.
                CacheClearManager.startClearCache(activity, tvSize);
                ServiceManager.getService(ReportHub.class).reportWithFirebase("dy_user_clear_cache_confirm", null);
            }
        });
        builder.show(activity);
    }

    /**
     * A null directory counts as 0 bytes without starting a process.
     */
    public static Pair<Long, Integer> calcFolderLength(File file, LifecycleValidator validator) {
        if (file == null) {
            return new Pair<>(0L, 0);
        }
        return calcFolderLengthByCmd(file);
    }

    public static File getExternalCacheDir() {
        // The third format argument, a lone slash, makes the path end in a doubled separator,
        // which java.io.File collapses.
        String path = String.format("%s/%s/%s", DeviceInfo2.getInstance().getDir(DeviceInfo2.StorageType.SDCard).getParentFile(), LogPaths.DIR_NAME, "/");
        return new File(path);
    }

    public static File getAppCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File getXlogCacheDir() {
        return new File(LogPaths.getXlogDir());
    }

    /**
     * Steps run in order on one task. An exception in any step skips the rest, including the size
     * refresh, and shows the failure toast. The 10-second check covers only the deletions and the
     * store clear, because showCacheSize measures on its own task.
     */
    public static void realClearCache(final Activity activity, final TextView tvSize) {
        TaskExecutor.getInstance().execute(new NamedTask() {
            @Override
            @NonNull
            public String getTaskName() {
                return null;
            }

            @Override
            public void run() {
                try {
                    final long start = System.currentTimeMillis();
                    FileUtils2.deleteFile(CacheClearManager.appCacheDir(activity));
                    FileUtils2.deleteFile(CacheClearManager.xlogCacheDir());
                    FileUtils2.deleteFile(CacheClearManager.externalCacheDir());
                    // The key-value store named translate is emptied as part of the cache.
                    KeyValueStore.getInstance(BaseApp.getContext(), "translate").clear();
                    // Queues a separate task and returns at once, so the success toast can appear
                    // before the new size is shown.
                    CacheClearManager.showCacheSize(tvSize);
                    if (System.currentTimeMillis() - start > 10000L) {
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("realClearCache too long"));
                    }
                    Logger.info("CacheClearManager", "clearCache all success", 285, "_CacheClearManager.java");
                    ToastUtils.show(ResourceUtil.getString(R.string.user_clear_cache_success));
                } catch (Exception e) {
                    Logger.info("CacheClearManager", "clearCache fail", 288, "_CacheClearManager.java");
                    ToastUtils.show(ResourceUtil.getString(R.string.user_clear_cache_fail));
                }
            }
        });
    }

    public static void postText(final TextView textView, final String text) {
        // TextView changes must happen on the main thread, so the update is posted to the main
        // handler. A null text shows as the word null, and exceptions are only printed.
        BaseApp.gMainHandle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    textView.setText(String.valueOf(text));
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Measures the three directories one after another and sums the byte counts. The formatted
     * total is shown, or an empty string if the sum is 0 or less, for example when all three du
     * calls fail. Timings go to the debug log and to Crashlytics, and a total over 10 seconds is
     * also recorded as a non-fatal exception.
     */
    public static void showCacheSize(final TextView tvSize) {
        TaskExecutor.getInstance().execute(new NamedTask() {
            @Override
            @NonNull
            public String getTaskName() {
                return "CacheClearManager";
            }

            @Override
            public void run() {
                final long startTime = System.currentTimeMillis();
                final long cacheDirTime = System.currentTimeMillis();
                final Activity activity = ActivityUtil2.getActivity(tvSize);
                File cacheDir = CacheClearManager.appCacheDir(tvSize.getContext());
                // True while the activity that hosts tvSize is not destroyed. It is checked once,
                // after all measuring, so a closed screen still runs the du calls but gets no text
                // update.
                LifecycleValidator validator = () -> !ActivityUtil2.isDestroyed(activity);
                Pair<Long, Integer> cacheDirLength = CacheClearManager.folderSize(cacheDir, validator);
                Logger.debug("CacheClearManager", "showCacheSize cacheDir time: " + (System.currentTimeMillis() - cacheDirTime), 75, "_CacheClearManager.java");
                FirebaseCrashlytics.getInstance().log("showCacheSize : time : " + (System.currentTimeMillis() - cacheDirTime) + " num:  " + cacheDirLength.second);
                final long xlogDirTime = System.currentTimeMillis();
                final Pair<Long, Integer> xlogDirLength = CacheClearManager.folderSize(CacheClearManager.xlogCacheDir(), validator);
                FirebaseCrashlytics.getInstance().log("xlogCacheDir : time : " + (System.currentTimeMillis() - xlogDirTime) + " num:  " + xlogDirLength.second);
                final long tmgCacheTime = System.currentTimeMillis();
                final Pair<Long, Integer> tmgCacheLength = CacheClearManager.folderSize(CacheClearManager.externalCacheDir(), validator);
                FirebaseCrashlytics.getInstance().log("tmgCacheDir : time : " + (System.currentTimeMillis() - tmgCacheTime) + " num:  " + tmgCacheLength.second);
                final String s = String.format("app cache size (cacheDir : %d bytes, xlog : %d bytes, tmg : %d bytes)", cacheDirLength.first, xlogDirLength.first, tmgCacheLength.first);
                Logger.info("CacheClearManager", s, 97, "_CacheClearManager.java");
                FirebaseCrashlytics.getInstance().log(s);
                final long totalSize = cacheDirLength.first + xlogDirLength.first + tmgCacheLength.first;
                final String format = FileUtils2.formatSize(totalSize);
                if (System.currentTimeMillis() - startTime > 10000L) {
                    Logger.info("CacheClearManager", "showCacheSize too long", 104, "_CacheClearManager.java");
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("showCacheSize too long"));
                }
                Logger.debug("CacheClearManager", "showCacheSize end: " + (System.currentTimeMillis() - startTime), 107, "_CacheClearManager.java");
                if (!validator.isValid()) {
                    Logger.warn("CacheClearManager", "showCacheSize activity finish, return", 109, "_CacheClearManager.java");
                    return;
                }
                CacheClearManager.setText(tvSize, totalSize <= 0L ? "" : format);
            }
        });
    }

    /**
     * Has a single method, so callers can pass a lambda, as showCacheSize does.
     */
    public interface LifecycleValidator {
        boolean isValid();
    }
}
