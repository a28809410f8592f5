/*
 * Coordinates download tasks between a persistent task store (taskStore) and a request manager
 * (downloader) that runs them. Requests to add, start, stop or remove a task are matched against
 * taskStore by URL, or by path and filename. The task's state is changed in the store, the task is
 * queued in or removed from downloader, and TaskListener is told the old state. Progress, retry,
 * completion, failure and cancellation come back from downloader through netTaskListener, which
 * updates the store the same way. Once downloader has no submitted tasks left, the background
 * client is reset.
 */
package app.download;

import util.FileUtils2;
import util.StringUtils;

import core.GroupListener;

import background.BackgroundClient;

import download.DownloadCallback;

import android.os.BaseBundle;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.DownloadError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import log.Logger;
import com.dalvenix.core.app.BaseApp;
import downloadmodel.DownloadTask;
import app.download2.DownloadRequestManager;
import download2.DownloadTaskManager;

/*
 * 任务状态: 1 等待, 2 暂停, 3 下载中, 4 失败, 5 完成
 */
public class DownloadCenter implements DownloadCallback {
    /**
     * Receives task events; every use is null-checked, so it may be left null.
     */
    public TaskListener callback;
    /**
     * Background client released when a task is cancelled and reset when no submitted tasks
     * remain; null-checked at each use.
     */
    public BackgroundClient completionListener;
    public DownloadTaskManager taskStore;
    public DownloadRequestManager downloader;

    /**
     * netTaskListener is a field initializer, so it is already assigned by the time it is handed
     * to the request manager here.
     */
    public DownloadCenter(BackgroundClient backgroundClient, TaskListener taskListener) {
        downloader = new DownloadRequestManager(netTaskListener);
        taskStore = new DownloadTaskManager(BaseApp.getContext());
        this.callback = taskListener;
        completionListener = backgroundClient;
    }

    public boolean isRunning() {
        return downloader.hasPendingTasks();
    }

    public void shutdown() {
        downloader.onNetworkChanged();
    }

    /*
     * 恢复所有未完成且允许自动开始的任务
     */
    @Override
    public void onServiceIdle() {
        // A null list means there is nothing to restore. Completed tasks (state 5) and tasks with
        // auto_start 0 are skipped; every other task goes through onTaskStart, which re-queues it
        // as waiting.
        ArrayList<DownloadTask> tasks = taskStore.getTasks();
        if (tasks == null) {
            return;
        }

        Logger.debug(this, "restoreAllTasks:" + tasks.size(), 451, "_DownloadCenter.java");
        for (DownloadTask nexttask : tasks) {
            if ((nexttask.getInt("state") != 5) && (nexttask.getInt("auto_start") != 0)) {
                onTaskStart(nexttask);
                Logger.debug(this, bundleToString(nexttask), 462, "_DownloadCenter.java");
            }
        }
    }

    /**
     * Reads the errorinfo extra as a list of maps and inspects only the last entry. It returns
     * true when that entry has a netc value other than "1". A missing, non-list or empty
     * errorinfo, a null last entry or a missing netc key all give false.
     */
    public final boolean isNetworkError(DownloadTask t) {
        Object o = t.getExtras().get("errorinfo");
        ArrayList l;
        if (o instanceof ArrayList) {
            l = (ArrayList) o;
        } else {
            l = null;
        }
        if (l == null || l.size() < 1) {
            return false;
        }
        HashMap h = (HashMap) l.get(l.size() - 1);
        if (h == null) {
            return false;
        }
        if (h.containsKey("netc")) {
            return !StringUtils.equals("1", (String) h.get("netc"));
        }
        return false;
    }

    /**
     * Events from the request manager. Each handler writes the new state to taskStore first, then
     * reports the state read before the write.
     */
    private DownloadRequestManager.Listener netTaskListener = new DownloadRequestManager.Listener() {

        @Override
        public void onTaskCompleted(DownloadTask t) { //下载完成
            if (t == null) {
                return;
            }

            // A task with no stored state is reported as having been waiting (1).
            int oldstate = t.getIntOrDefault("state", 1);
            taskStore.updateState(t, 5);
            if (callback != null) {
                callback.onTaskStateChanged(t, oldstate);
            }
            // Completion may leave the queue empty, so check whether the background client can be
            // reset.
            notifyIdle();
            Logger.debug(DownloadCenter.this, "task fileName:" + t.getString("path") + t.getString("filename") + " success!", 131, "_DownloadCenter.java");
        }

        @Override
        public void onTaskRetry(DownloadTask t, boolean reset) {
            if (t == null) {
                return;
            }

            // Only failures that are not network errors use up a retry: crtimes goes up by one.
            // The logged count is crtimes + 1 either way.
            int curRetryTimes = t.getIntOrDefault("crtimes", 0);
            if (!isNetworkError(t)) {
                taskStore.updateRetryTimes(t, curRetryTimes + 1);
            }
            if (reset) {
                // Reset progress goes through onTaskProgress with a GroupListener built from 0 and
                // the stored size, so it is stored and throttled like any other progress.
                onTaskProgress(t, new GroupListener(0, t.getLong("size")));
            }
            if (callback != null) {
                callback.onTaskRetry(t);
            }

            Logger.debug(DownloadCenter.this, "task fileName:" + t.getString("filename") + "onretry curRetryTimes:" + (curRetryTimes + 1), 155, "_DownloadCenter.java");
        }

        @Override
        public void onTaskProgress(DownloadTask t, GroupListener k) {
            if (t == null) {
                return;
            }

            Map<String, Object> params = t.getExtras();

            long lastProgressUpdateTime;
            // This timestamp is kept in the task's extras and written only when a notification is
            // sent, so it marks the last notify, not the last call.
            if (params.get("lastProgressUpdateTime") instanceof Long) {
                lastProgressUpdateTime = (Long) params.get("lastProgressUpdateTime");
            } else {
                lastProgressUpdateTime = -1;
            }

            long curT = System.currentTimeMillis();
            // Throttles to one notify per second. Example: last notify at 10000 ms and now 10600
            // gives 600 < 1000, so no notify; at 11200 the gap is 1200 and a notify is sent.
            // Math.abs also lets a clock that moved backwards by a second or more through.
            boolean needNotify = (lastProgressUpdateTime <= 0 || Math.abs(curT - lastProgressUpdateTime) >= 1000);

            long totalSize = k.getTotalSize();
            long curSize = k.getCurrentSize();
            // Read before updateProgress so the listener receives the previous size.
            long oldSize = t.getLong("cursize");
            if (curSize < 0) {
                // A negative current size never notifies, but it is still written to the store
                // below.
                needNotify = false;
            }

            // 总大小未知时，进度变化太小则不通知
            if (needNotify) {
                // Example: total size 0, stored cursize 100000, new size 130000 gives a change of
                // 30000 < 50000, so the notify is dropped.
                if ((totalSize <= 0) && (Math.abs(curSize - oldSize) < 50000)) {
                    needNotify = false;
                }
            }

            // The store is updated on every call, even when the listener is not told.
            taskStore.updateProgress(t, totalSize, curSize);
            if (needNotify && callback != null) {
                callback.onTaskProgress(t, oldSize);
                params.put("lastProgressUpdateTime", curT);
            }

            Logger.debug(DownloadCenter.this, "task fileName:" + t.getString("filename") + " size:" + totalSize + "cursize:" + curSize, 87, "_DownloadCenter.java");
        }

        @Override
        public void onTaskFailed(DownloadTask t, Exception err) {
            if (t == null) {
                return;
            }

            int oldstate = t.getIntOrDefault("state", 1);
            taskStore.updateState(t, 4);
            if (err != null) {
                // Error details are stored only when an exception is given; errorcode falls back
                // to 2 for anything that is not a DownloadError.
                t.putString("errorinfo", err.toString());
                t.putInt("errorcode", err instanceof DownloadError ? ((DownloadError) err).getErrorCode() : 2);
            }
            if (callback != null) {
                callback.onTaskStateChanged(t, oldstate);
            }

            notifyIdle();
            Logger.debug(DownloadCenter.this, "task fileName:" + t.getString("filename") + "task error:" + err, 113, "_DownloadCenter.java");
        }

        @Override
        public void onTaskCancelled(DownloadTask t) {
            // t must be non-null here. The task moves to state 3 unless it is already there, and
            // the listener is told only on an actual change; the background client is released in
            // both cases.
            int oldstate = t.getIntOrDefault("state", 1);
            if (oldstate != 3) {
                taskStore.updateState(t, 3);
                if (callback != null) {
                    callback.onTaskStateChanged(t, oldstate);
                }
            }

            if (completionListener != null) {
                completionListener.release();
            }
            Logger.debug(DownloadCenter.this, "task fileName:" + t.getString("filename") + "onStarted!", 190, "_DownloadCenter.java");
        }
    };

    /**
     * Resets the background client only when downloader has no submitted tasks.
     */
    public final void notifyIdle() {
        if (!downloader.hasSubmittedTasks()) {
            if (completionListener != null) {
                completionListener.reset();
            }
        }
    }

    /*
     * 同一个URL只处理一个任务
     */
    @Override
    public int onTaskAdd(DownloadTask task) {
        // Returns 0 when a task is created, otherwise a negative code. -1: invalid task. -2: URL
        // known with the same path and filename. -3: URL known with a different location. -4:
        // another task owns the path and filename. -5: the file already exists. -6: the directory
        // could not be made. Checks run in this order, so a known URL wins over a file clash.
        Logger.info("DownloadCenter", "createTask " + task.describe(), 284, "_DownloadCenter.java");
        if (!isValidTask(task)) {
            return -1;
        }

        DownloadTask oldtask = taskStore.findTaskByUrl(task.getString("url"));
        if (oldtask != null) {
            Logger.info("DownloadCenter", "createTask URL found " + oldtask.describe(), 292, "_DownloadCenter.java");

            // The stored task is kept: only its progress flag is taken from the request, and it is
            // queued again, even in the -3 case.
            oldtask.copyValue(task, "progress");
            downloader.setTaskNeedProgress(oldtask, task.getInt("progress") == 1);
            downloader.addTask(oldtask);
            if ((StringUtils.equals(task.getString("path"), oldtask.getString("path"))) && (StringUtils.equals(task.getString("filename"), oldtask.getString("filename")))) {
                return -2;
            }
            return -3;
        }

        String path = task.getString("path");
        String fileName = task.getString("filename");
        oldtask = taskStore.findTaskByFilename(path, fileName);
        if (oldtask != null) {
            Logger.info("DownloadCenter", "createTask filePath nad fileName found " + oldtask.describe(), 312, "_DownloadCenter.java");
            // For -4 only the progress flag changes; nothing is stored or queued.
            downloader.setTaskNeedProgress(oldtask, task.getInt("progress") == 1);
            return -4;
        }

        File p = new File(path);
        File file = new File(p, fileName);
        if (file.exists()) {
            return -5;
        }

        // A missing directory is created; a path that exists but is not a directory also goes to
        // mkdirs, whose failure gives -6.
        if (!(p.exists() && p.isDirectory())) {
            if (!p.mkdirs()) {
                return -6;
            }
        }

        // The task is stamped, stored, queued and set to waiting (1) before the listener hears of
        // it.
        task.putLong("ctime", System.currentTimeMillis());
        taskStore.addTask(task);
        downloader.addTask(task);
        taskStore.updateState(task, 1);

        if (callback != null) {
            callback.onTaskCreated(task);
        }

        Logger.info(this, "createTask task fileName: " + task.getString("filename") + "oncreated!", 337, "_DownloadCenter.java");
        return 0;
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        if (task == null) {
            return;
        }

        // Only tasks already in the store can start; the stored copy is acted on.
        DownloadTask dbTask = taskStore.findTaskByUrl(task.getString("url"));
        if (dbTask == null) {
            return;
        }

        int oldstate = dbTask.getIntOrDefault("state", 1);
        int newstate = oldstate;
        // State 3 is re-queued only if downloader no longer has it. States 1, 2 and 4 are queued
        // if absent and always set to 1. State 5 and unknown states are left alone. Example: a
        // paused task (2) becomes 1, and the listener gets oldstate 2.
        switch (oldstate) {
            case 3: {
                // 下载中的任务不在队列里时重新加入
                if (!downloader.isTaskPending(dbTask)) {
                    downloader.addTask(dbTask);
                    taskStore.updateState(dbTask, 1);
                    newstate = 1;
                }
            }
            break;

            case 2:
            case 1:
            case 4: {
                if (!downloader.isTaskPending(dbTask)) {
                    downloader.addTask(dbTask);
                }
                taskStore.updateState(dbTask, 1);
                newstate = 1;
            }
            break;

            default:
                break;
        }

        if (newstate != oldstate) {
            if (callback != null) {
                // The listener receives the caller's task object together with the stored task's
                // previous state.
                callback.onTaskStateChanged(task, oldstate);
            }
        }
    }

    @Override
    public void onTaskNotify(DownloadTask task, boolean deletefile) {
        if (task == null) {
            return;
        }

        // Looks up by URL first, then by path and filename; a task found by neither is ignored,
        // and no file is deleted.
        DownloadTask oldtask = taskStore.findTaskByUrl(task.getString("url"));
        if (oldtask == null) {
            String path = task.getString("path");
            String fileName = task.getString("filename");
            oldtask = taskStore.findTaskByFilename(path, fileName);
        }

        if (oldtask == null) {
            return;
        }

        if (deletefile) {
            // The deleted file comes from the argument's path and filename, not the stored task's.
            FileUtils2.deleteFile(task.getString("path"), task.getString("filename"));
        }
        // Removed from both the store and the queue before the listener is told.
        taskStore.removeTask(oldtask);
        downloader.deleteTask(oldtask);

        if (callback != null) {
            callback.onTaskRemoved(task);
        }
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        if (task == null) {
            return;
        }

        DownloadTask dbTask = taskStore.findTaskByUrl(task.getString("url"));
        if (dbTask == null) {
            return;
        }

        Logger.infoFormat("DownloadCenter",
                "pauseTask %s", new Object[]{dbTask.describe()}, 427, "_DownloadCenter.java");

        int oldstate = dbTask.getIntOrDefault("state", 1);
        // Already paused: the task is only dropped from the queue, with no state change and no
        // notification.
        if (oldstate == 2) {
            downloader.deleteTask(dbTask);
            return;
        }

        // Waiting (1) and downloading (3) become paused (2) and leave the queue; failed and
        // completed tasks are untouched.
        switch (oldstate) {
            case 3:
            case 1: {
                taskStore.updateState(dbTask, 2);
                downloader.deleteTask(dbTask);
            }
            break;

            default:
                break;
        }

        // Re-reads the state from dbTask and compares it with the earlier value; the listener
        // fires only when they differ.
        int newstate = dbTask.getIntOrDefault("state", 1);
        if (newstate != oldstate) {
            if (callback != null) {
                callback.onTaskStateChanged(task, oldstate);
            }
        }
    }

    /*
     * 参数检查
     */
    public static boolean isValidTask(DownloadTask task) {
        // Rejects a null task, a type or dgroup of -1, an empty url, an empty or invalid filename,
        // and an empty path; a task passing all checks is valid.
        if (task == null) {
            return false;
        }

        if (task.getInt("type") == -1) {
            return false;
        }

        if (task.getInt("dgroup") == -1) {
            return false;
        }

        String url = task.getString("url");
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        String filename = task.getString("filename");
        if (StringUtils.isEmpty(filename)) {
            return false;
        }

        if (!FileUtils2.isValidFileName(filename)) {
            return false;
        }

        String filepath = task.getString("path");
        if (StringUtils.isEmpty(filepath)) {
            return false;
        }

        return true;
    }

    /**
     * Joins each bundle entry as key and value separated by spaces, in keySet order, and skips
     * null or empty values. Example: state 3 and an empty url give "state 3".
     */
    public final String bundleToString(DownloadTask m) {
        BaseBundle b = m.getBundle();

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : b.keySet()) {
            if (b.get(key) == null)
                continue;

            String value = b.get(key).toString();
            if (StringUtils.isEmpty(value)) {
                continue;
            }

            if (first) {
                first = false;
            } else {
                sb.append(" ");
            }
            sb.append(key);
            sb.append(" ");
            sb.append(value);
        }
        return sb.toString();
    }
}
