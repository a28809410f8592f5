/*
 * Keeps an in-memory list of download tasks mirrored in the table managed by
 * DownloadDatabaseHelper. Each add, remove or update changes the list or task first and then
 * writes the matching row. The constructor opens download_database.db at schema version 3 and,
 * when isLoad is true, fills the list from stored rows. The url and filename lookups scan only the
 * in-memory list, never the database.
 */
package download2;

import downloadmodel.DownloadTask;
import util.StringUtils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class DownloadTaskManager {
    public DownloadDatabaseHelper database;
    /**
     * getTasks returns this same list, so changes made directly through it do not reach the
     * database.
     */
    public final ArrayList<DownloadTask> tasks;

    public DownloadTaskManager(Context context) {
        this(context, true);
    }

    public void addTask(DownloadTask downloadTask) {
        // Tasks already in the list by contains are skipped, so each task is inserted at most once
        // through this method.
        if (downloadTask != null && !this.tasks.contains(downloadTask)) {
            this.tasks.add(downloadTask);
            this.database.insertTask(downloadTask);
        }
    }

    public void removeTask(DownloadTask downloadTask) {
        // Only tasks in the list are deleted. The database delete removes every row sharing the
        // task's url.
        if (this.tasks.contains(downloadTask)) {
            this.tasks.remove(downloadTask);
            this.database.deleteTask(downloadTask);
        }
    }
    /**
     * Returns the first non-null task whose url matches under StringUtils.equals with the flag
     * true. An empty url, or no match, gives null.
     */
    public DownloadTask findTaskByUrl(String url) {
        DownloadTask next;
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Iterator<DownloadTask> iterator = tasks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            next = iterator.next();
            if (next != null) {
                if (StringUtils.equals(url, next.getString("url"), true)) {
                    break;
                }
            }
        }
        return next;
    }

    /**
     * Matches the filename first, then the directory after aligning trailing separators. Returns
     * the first task where both match, or null when either argument is empty or nothing matches.
     */
    public DownloadTask findTaskByFilename(String path, String filename) {
        DownloadTask next;
        if (StringUtils.isEmpty(path) || StringUtils.isEmpty(filename)) {
            return null;
        }
        Iterator<DownloadTask> iterator = tasks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            next = iterator.next();
            if (next != null && StringUtils.equals(filename, next.getString("filename"), true)) {
                String taskPath = next.getString("path");
                // Align trailing separators before comparing the directories
                if (!path.endsWith(File.separator)) {
                    // Example with separator "/": path "/a/b" and taskPath "/a/b/" make path
                    // "/a/b/", which then equals taskPath. The appended separator stays on path
                    // for later iterations, where the alignment still yields the same comparison.
                    if (taskPath.endsWith(File.separator)) {
                        path = path + File.separator;
                    }
                } else if (!taskPath.endsWith(File.separator)) {
                    taskPath = taskPath + File.separator;
                }
                if (StringUtils.equals(path, taskPath, true)) {
                    break;
                }
            }
        }
        return next;
    }

    public ArrayList<DownloadTask> getTasks() {
        return this.tasks;
    }

    /**
     * With isLoad false the list starts empty and the database is not read.
     */
    public DownloadTaskManager(Context context, boolean isLoad) {
        ArrayList<DownloadTask> arrayList = new ArrayList<>();
        this.tasks = arrayList;
        this.database = new DownloadDatabaseHelper(context, "download_database.db", null, 3);
        if (isLoad) {
            loadTasks();
        }
    }

    /**
     * Adds to the list without clearing it. A null result, from an empty table or a failed query,
     * leaves the list unchanged.
     */
    public final void loadTasks() {
        ArrayList<DownloadTask> loadedTasks = this.database.queryAllTasks();
        if (loadedTasks != null && loadedTasks.size() > 0) {
            this.tasks.addAll(loadedTasks);
        }
    }

    /**
     * Writes on every call, even when size and currentSize equal the stored values. Retries and
     * state instead skip unchanged values.
     */
    public void updateProgress(DownloadTask downloadTask, long size, long currentSize) {
        if (this.tasks.contains(downloadTask)) {
            if (downloadTask != null) {
                downloadTask.putLong("size", size);
                downloadTask.putLong("cursize", currentSize);
                this.database.updateProgress(downloadTask);
            }
        }
    }

    public void updateRetryTimes(DownloadTask downloadTask, int times) {
        if (this.tasks.contains(downloadTask)) {
            if (downloadTask != null) {
                // An unchanged count skips both the put and the database update.
                if (times != downloadTask.getInt("crtimes")) {
                    downloadTask.putInt("crtimes", times);
                    this.database.updateRetryTimes(downloadTask);
                }
            }
        }
    }

    public void updateState(DownloadTask downloadTask, int state) {
        if (this.tasks.contains(downloadTask)) {
            if (downloadTask != null) {
                // The row is written only when the state actually changes. For example, calling
                // with the current state does nothing.
                if (state != downloadTask.getInt("state")) {
                    downloadTask.putInt("state", state);
                    this.database.updateState(downloadTask);
                }
            }
        }
    }
}
