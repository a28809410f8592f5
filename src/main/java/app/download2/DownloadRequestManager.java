/*
 * Queues download tasks by priority, starts at most three requests at once while the network is
 * up, and routes each request's outcome back into the queues. A task moves between three
 * collections: waitingTasks (entries in priority order), submittedTasks (task mapped to its live
 * request) and retryingTasks. addTask enqueues and calls executeNextWaitingTasks, which moves
 * eligible entries into startDownload. Request callbacks are re-posted through
 * TaskExecutor.post(2, …) when they arrive off the main thread. A success is verified and
 * optionally unzipped on queue 0 before it is reported. A failure goes to ErrorHandler, which
 * records diagnostics and either schedules a retry with backoff or gives up with onTaskFailed.
 */
package app.download2;

import app.util.NetworkUtils;
import util.StringUtils;

import core.RequestKeys;
import model.ResponseKeys;
import util.Md5Utils;
import common.CommunityUnReadState;
import core.GroupListener;
import task.TaskExecutor;

import model.DownloadFileUtils;
import downloadmodel.DownloadTask;

import log.Logger;

import app.config3.AppInfo;
import app.download4.RequestManager;

import download.request.DownloadCallback;
import download.request.DownloadRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.DownloadError;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.EmptyFileError;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.EtagError;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.Md5Error;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ShaCheckError;
import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.UnzipError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * Class manages download task and their requests, can start/cancel/get status of a download task.
 */
public class DownloadRequestManager {

    public static final String TAG = "DownloadCenter_RequestManager";
    /**
     * Probed through DownloadFileUtils.isUrlReachable, both to fill the "wnet" diagnostic and to
     * poll in checkNetworkThenRetry until web access works again.
     */
    public static final String WEB_HTTP = "com.mewe.wolf.downloadcenter.http://www.baidu.com";

    /**
     * Last value from NetworkUtils.getNetworkType, refreshed by refreshNetworkInfo;
     * executeNextWaitingTasks compares it with "wifi", "4G" and "unknown", and recordErrorInfo
     * stores it under "net".
     */
    public String networkType;
    /**
     * Stays false until refreshNetworkInfo first runs, which happens inside
     * registerNetworkReceiver; while false, executeNextWaitingTasks starts nothing.
     */
    public boolean networkAvailable = false;

    /**
     * May be null; every notification site checks it before calling.
     */
    public Listener listener;

    /**
     * 需要重新下载的下载任务
     */
    public final ArrayList<DownloadTask> retryingTasks = new ArrayList<>();

    /**
     * 下载时的优先级列表，高优先级在前，按照优先级的进行下载
     */
    public final ArrayList<TaskEntry> waitingTasks = new ArrayList<>();

    /**
     * 已经提交的请求任务，直到请求成功/失败才被移除
     */
    public final HashMap<DownloadTask, DownloadRequest> submittedTasks = new HashMap<>();

    /**
     * Inner (non-static) class instance, so its handlers read and change this manager's three
     * collections and network fields directly.
     */
    public ErrorHandler errorHandler;
    /**
     * Non-null once registerNetworkReceiver has run, which keeps later calls from registering a
     * second receiver.
     */
    public BroadcastReceiver networkReceiver;

    /**
     * Set by each connectivity broadcast and cleared only when pendingNetworkTask runs; while
     * true, dispatch is paused and dispatchError sends generic errors to the delayed-retry branch.
     */
    public boolean networkChanging;
    /**
     * One runnable reused across broadcasts, so TaskExecutor.removeCallback can cancel the earlier
     * posting before it is posted again.
     */
    public Runnable pendingNetworkTask;

    /**
     * Static, so it is shared by every manager; each constructor call resets it to 2, which
     * selects the RequestFactory.createRequest path in startDownload.
     */
    public static int requestType;

    public DownloadRequestManager(Listener listener) {
        this.listener = listener;
        this.errorHandler = new ErrorHandler();
        requestType = 2;
    }

    /**
     * Compares thread ids with the main Looper's thread; callbacks use this to decide between a
     * direct call and a re-post.
     */
    public static boolean isMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    /**
     * Type 1 selects the path that builds requests against resolved IP addresses
     * (createTaskRequest and host lookup).
     */
    public static boolean isLegacyRequestType() {
        return requestType == 1;
    }

    public static int getRequestType() {
        return requestType;
    }

    public final void addWaitingTask(DownloadTask task, DownloadRequest request, int index) {
        // A null task is ignored. An index below zero or past the end appends the entry: with 3
        // entries, index 5 appends at position 3, and index 0 puts the entry first.
        if (task != null) {
            if (index < 0 || index > waitingTasks.size()) {
                waitingTasks.add(new TaskEntry(task, request));
            } else {
                waitingTasks.add(index, new TaskEntry(task, request));
            }
        }
    }

    /**
     * 根据优先设置顺序排列
     */
    public final void enqueueByPriority(DownloadTask task, DownloadRequest request) {
        if (task != null) {
            // Priority levels 1 to 4 keep the queue ordered. Level 1 goes to the very front.
            // Levels 2 to 4 are inserted before the first entry with a larger level, so a new task
            // goes ahead of older tasks of its own level. For example, [L1, L2a, L3] plus a new
            // L2b gives [L1, L2b, L2a, L3]. Any other level is appended at the end.
            switch (task.getInt("priority_level")) {
                case 1:
                    addWaitingTask(task, request, 0);
                    break;
                case 2:
                    addWaitingTask(task, request, findInsertIndex(1));
                    break;
                case 3:
                    addWaitingTask(task, request, findInsertIndex(2));
                    break;
                case 4:
                    addWaitingTask(task, request, findInsertIndex(3));
                    break;
                default:
                    addWaitingTask(task, request, waitingTasks.size());
                    break;
            }
        }
    }

    public void deleteTask(DownloadTask task) {
        // The request is read before removeTaskEntries drops the map entry; afterwards
        // findTaskByRequest cannot match it, so later callbacks for that request are ignored.
        DownloadRequest request = submittedTasks.containsKey(task) ? submittedTasks.get(task) : null;
        Logger.infoFormat(TAG, "deleteTask %s", new Object[]{task.describe()}, 150, "_DownloadRequestManager.java");
        Logger.infoFormat(TAG, "request == null is %s", new Object[]{request == null}, 151,
                "_DownloadRequestManager.java");
        removeTaskEntries(task);

        if (request != null) {
            // The old request, if one existed, is handed to RequestManager.dispatch only after the
            // task has left all three collections.
            RequestManager.getInstance().dispatch(request);
        }
    }

    public boolean isTaskPending(DownloadTask task) {
        // True if the task sits in any of submittedTasks, waitingTasks or retryingTasks.
        return task != null && isTaskTracked(task);
    }

    public final DownloadRequest createTaskRequest(DownloadTask task, boolean forceNext) {
        // Uses the extras list "ips" together with the index "lastipindex". Without a stored index
        // it starts at 0. With forceNext the index advances by one and wraps to 0 past the end:
        // with 3 IPs and lastipindex 2 it picks index 0. The chosen index is written back.
        ArrayList<String> ipList = task.getExtras().get("ips") instanceof ArrayList ? (ArrayList<String>) task.getExtras().get("ips") : null;
        if (ipList != null && ipList.size() > 0) {
            int index = 0;
            if (task.getExtras().get("lastipindex") instanceof Integer) {
                index = forceNext ? ((Integer) task.getExtras().get("lastipindex")) + 1 : index;
                index = index < ipList.size() ? index : 0;
            }
            task.getExtras().put("lastipindex", index);
            return RequestFactory.createRequestWithIp(task, ipList.get(index));
        }

        // No stored IP list means no IP-specific request; startDownload then resolves the host
        // itself.
        return null;
    }

    public final boolean hasMultipleIpsEntry(DownloadTask task) {
        ArrayList<String> ipList = task.getExtras().get("ips") instanceof ArrayList ? (ArrayList<String>) task.getExtras().get("ips") : null;
        // True when lastipindex points at the last IP, meaning every address has been tried in
        // turn. With 3 IPs this is true only at index 2.
        return ipList != null && ipList.size() > 0 && task.getExtras().get("lastipindex") instanceof Integer && ((Integer) task.getExtras().get("lastipindex")) >= ipList.size() - 1;
    }

    public final void executeNextWaitingTasks() {
        // Dispatch is paused while the network is down or within the 5-second settle window after
        // a connectivity broadcast.
        if (!networkAvailable || networkChanging) {
            return;
        }

        // A running task flagged "unique_channel" blocks all new starts until it leaves
        // submittedTasks.
        if (hasUniqueTask()) {
            Logger.info(TAG, "Have task should unique download!", 508, "_DownloadRequestManager.java");
            return;
        }

        // At most three requests run at once: with 1 submitted task, up to 2 waiting entries can
        // start in this call.
        int taskLimit = 3 - submittedTasks.size();
        if (taskLimit <= 0 || waitingTasks.size() <= 0) {
            return;
        }

        // Any running priority-1 task also blocks new starts, so a top-priority download runs
        // alone once the earlier ones finish.
        if (hasSoleDownload()) {
            Logger.info(TAG, "excuteNextDownloadTasks, hasSoleDownload return", 520, "_DownloadRequestManager.java");
            return;
        }

        Logger.infoFormat(TAG, "excuteNextDownloadTasks, waiting tasks size:%d", new Object[]{waitingTasks.size()}, 524,
                "_DownloadRequestManager.java");
        // Only these three network types count as fast; a task with "tgabove" = 1 is skipped while
        // on any other type.
        boolean isWifi = "wifi".equals(networkType) || "4G".equals(networkType) || "unknown".equals(networkType);

        DownloadTask task = null;
        DownloadRequest request = null;
        int i = 0;
        while (i < waitingTasks.size()) {
            TaskEntry entry = waitingTasks.get(i);
            if (entry != null) {
                task = entry.task;
                request = entry.request;
            }

            // A skipped entry stays in place and the index moves past it, so a blocked task does
            // not hold up later entries.
            if (task == null || (task.getInt("tgabove") == 1 && !isWifi)) {
                i++;
                continue;
            }

            // 移除后下一个任务移到当前位置，索引不变
            waitingTasks.remove(entry);
            // An entry's stored request is reused when present; a null request makes startDownload
            // build a new one.
            startDownload(task, request);

            // The loop also ends when the scan reaches the end of the queue with slots still free.
            taskLimit--;
            if (taskLimit <= 0) {
                return;
            }
        }
    }

    /**
     * Start download task, and add them into {@link #submittedTasks} container
     *
     * @param task Task to download
     */
    public final void startDownload(DownloadTask task, DownloadRequest request) {
        // A null task is ignored and uses no slot.
        if (task == null) {
            return;
        }
        //提交就添加至submittedTasks
        submittedTasks.put(task, request);
        // The task counts as submitted before its request exists, so it takes a slot and
        // isTaskTracked sees it while the request is built or the host is resolved.
        Logger.info(TAG, "startDownload " + task.describe() + " request is null = " + (request == null) +
                " mRequestType = " + requestType, 370, "_DownloadRequestManager.java");
        if (request == null) {
            if (isLegacyRequestType()) {
                // Legacy path: forceNext true moves to the next stored IP, so a retry does not
                // reuse the address that just failed.
                DownloadRequest req = createTaskRequest(task, true);
                if (req != null) {
                    submittedTasks.put(task, req);
                    startRequestTask(req);
                } else {
                    // No stored IP list, so the host is resolved by the first runnable. The second
                    // runnable then reads the filled list and starts a request on the first
                    // address.
                    final ArrayList<String> ips = new ArrayList<>();
                    final String host = DownloadFileUtils.getHost(task.getString("url"));
                    TaskExecutor.execute(0, null, new Runnable() {
                        @Override
                        public void run() {
                            if (!StringUtils.isEmpty(host)) {
                                ips.addAll(lookupHostAddresses(host));
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            if (!ips.isEmpty()) {
                                // Storing the list with index 0 lets later createTaskRequest calls
                                // step through the remaining addresses.
                                task.getExtras().put("ips", ips);
                                task.getExtras().put("lastipindex", 0);
                                DownloadRequest r = RequestFactory.createRequestWithIp(task, ips.get(0));
                                if (r != null) {
                                    submittedTasks.put(task, r);
                                    startRequestTask(r);
                                } else {
                                    // If no request can be built for the first IP, the task leaves
                                    // submittedTasks and no listener method is called.
                                    submittedTasks.remove(task);
                                }
                            } else {
                                submittedTasks.remove(task);
                                // Resolution found nothing, so the task goes back to the end of
                                // the queue without a request and is picked up in a later
                                // dispatch.
                                addWaitingTask(task, null, waitingTasks.size());
                            }
                        }
                    }, true);
                }
            } else {
                DownloadRequest req = RequestFactory.createRequest(task);
                if (req != null) {
                    // The map entry is overwritten with the real request, so findTaskByRequest can
                    // match callbacks from it.
                    submittedTasks.put(task, req);
                    startRequestTask(req);
                } else {
                    // Request creation failed, so the task is dropped from the submitted set and
                    // its slot is freed.
                    submittedTasks.remove(task);
                }
            }
        } else {
            // A request carried over from a waiting entry or a retry is started as is.
            startRequestTask(request);
        }
    }

    public final void startRequestTask(final DownloadRequest request) {
        // The callback routes every event to a handler keyed by this request object; the handlers
        // find the task by reference equality of the request.
        if (request == null) {
            return;
        }
        //设置请求回调
        request.setCallback(new DownloadCallback() {

            @Override
            public void onSuccess(final Object result) {
                // Called directly on the main thread, otherwise re-posted through
                // TaskExecutor.post(2, …), so the handlers run in the same way for every event.
                if (isMainThread()) {
                    handleRequestSuccess(request, result);
                } else {
                    TaskExecutor.post(2, new Runnable() {
                        @Override
                        public void run() {
                            handleRequestSuccess(request, result);
                        }
                    });
                }
            }

            @Override
            public void onResponse(final GroupListener progressListener) {
                if (isMainThread()) {
                    handleRequestProgress(request, progressListener);
                } else {
                    TaskExecutor.post(2, new Runnable() {
                        @Override
                        public void run() {
                            handleRequestProgress(request, progressListener);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (isMainThread()) {
                    handleRequestFailed(request, e);
                } else {
                    TaskExecutor.post(2, new Runnable() {
                        @Override
                        public void run() {
                            handleRequestFailed(request, e);
                        }
                    });
                }

                // The failure is logged whichever thread it arrived on.
                Logger.error(TAG, e, 465, "_DownloadRequestManager.java");
            }

            @Override
            public void onReset() {
                // onReset is passed on to notifyRequestCancelled, which reports onTaskCancelled
                // while the task is still submitted.
                notifyRequestCancelled(request);
            }

        });

        /** start real http request */
        Logger.infoFormat(TAG, "startDownload needProgress %s, listener = %s, url:%s, ",
                new Object[]{request.isNeedProgress(), request.getCallback(), request.getUrl()}, 484,
                "_DownloadRequestManager.java");
        // The callback is attached before RequestManager.download is given the request.
        RequestManager.getInstance().download(request);
    }

    public void notifyRequestCancelled(DownloadRequest request) {
        // A null request is ignored; otherwise the call hops to the main thread the same way the
        // other callbacks do.
        if (request == null) {
            return;
        }

        if (isMainThread()) {
            handleRequestCancelled(request);
        } else {
            TaskExecutor.post(2, new Runnable() {
                @Override
                public void run() {
                    handleRequestCancelled(request);
                }
            });
        }
    }

    public final void handleRequestFailed(DownloadRequest request, Exception e) {
        // A request with no matching submitted task (deleted or replaced) is ignored.
        DownloadTask task = findTaskByRequest(request);
        if (task == null) {
            return;
        }

        // The content length reported by the request is kept on the task as "dsize" before error
        // handling begins.
        task.putString("dsize", String.valueOf(request.getString(RequestKeys.CONTENT_LENGTH)));
        // ErrorHandler.onDownloadErrorResponse decides between retrying and failing.
        errorHandler.onDownloadErrorResponse(task, request, e);
    }

    public final void handleRequestProgress(DownloadRequest request, GroupListener progressListener) {
        // Progress for a request that is no longer tracked is dropped.
        DownloadTask task = findTaskByRequest(request);
        if (task == null) {
            return;
        }

        if (listener != null) {
            listener.onTaskProgress(task, progressListener);
        }
    }

    public final void handleRequestCancelled(DownloadRequest request) {
        // Same lookup as the other handlers: only a request still mapped in submittedTasks
        // produces onTaskCancelled.
        DownloadTask task = findTaskByRequest(request);
        if (task == null) {
            return;
        }

        if (listener != null) {
            listener.onTaskCancelled(task);
        }
    }

    /**
     * 请求成功后先解压缩文件，再通知外部
     */
    public final void handleRequestSuccess(final DownloadRequest request, Object result) {
        // A stale request (task already removed or re-requested) yields no completion.
        final DownloadTask task = findTaskByRequest(request);
        if (task == null) {
            return;
        }

        // Size and elapsed time are copied onto the task as "dsize" and "dcost" before
        // verification starts.
        task.putString("dsize", String.valueOf(request.getString(RequestKeys.CONTENT_LENGTH)));
        task.putString("dcost", request.getString(RequestKeys.ELAPSED_TIME));
        Logger.info("download_center", "onSuccessResponse : " + task.describe(), 606, "_DownloadRequestManager.java");

        final File file = getTaskDownloadFile(task);
        // Without a resolvable local file the task is dropped from the submitted set without any
        // listener call.
        if (file == null) {
            submittedTasks.remove(task);
            return;
        }

        // The etag and unzip settings are read here, before the work is posted, and captured as
        // finals for the queue-0 runnable.
        final String etag = request.getString(ResponseKeys.ETAG);
        final boolean needUnzip = (task.getInt("unzip") == 1);
        final boolean unzipDelete = (task.getInt("unzipdel") == 1);
        final String unzipPath = task.getString("unzippath");
        final String etagHashKey = task.getString("etagkey");

        // Queue 0 checks that the file exists and is not empty, optionally compares its hash and
        // optionally unzips it; the outcome is then posted back through queue 2.
        TaskExecutor.post(0, new Runnable() {
            @Override
            public void run() {
                boolean succeeded = false;
                DownloadError err = null;

                String path = file.getPath();
                Logger.debugFormat(TAG, "Handle downloaded file:%s", new Object[]{path}, 627,
                        "_DownloadRequestManager.java");

                boolean checksum = true;
                if (!file.exists()) {
                    checksum = false;
                    err = new EmptyFileError("downloaded file:" + path + "not existed");
                } else if (file.length() <= 0) {
                    checksum = false;
                    err = new EmptyFileError("downloaded file:" + path + "size is 0");
                }

                boolean shaChecksum = true;
                // The hash is compared only when "etagkey" is "sha1" or "md5", the file check
                // passed and the etag is not empty. The comparison ignores case. A mismatch or
                // hashing exception for either algorithm is recorded as ShaCheckError.
                if (StringUtils.equals(etagHashKey, "sha1")) {
                    if (checksum && !StringUtils.isEmpty(etag)) {
                        try {
                            String sha = Md5Utils.sha1(path);
                            String existedCode = etag;
                            if (!existedCode.equalsIgnoreCase(sha)) {
                                err = new ShaCheckError("check SHA1 Hash failed, size:" + file.length() + " real hash:" + existedCode + " wrong hash:" + (sha != null ? sha : "null"));
                                shaChecksum = false;
                            }
                        } catch (Exception e1) {
                            err = new ShaCheckError("check SHA1 Hash failed: size:" + file.length() + " " + e1.toString());
                            shaChecksum = false;
                        }
                    }
                } else if (StringUtils.equals(etagHashKey, "md5")) {
                    if (checksum && !StringUtils.isEmpty(etag)) {
                        try {
                            String md5 = Md5Utils.md5(path);
                            String existedCode = etag;
                            if (!existedCode.equalsIgnoreCase(md5)) {
                                err = new ShaCheckError("check Md5 Hash failed, size:" + file.length() + " real hash:" + existedCode + " wrong hash:" + (md5 != null ? md5 : "null"));
                                shaChecksum = false;
                            }
                        } catch (Exception e1) {
                            err = new ShaCheckError("check Md5 Hash failed: size:" + file.length() + " " + e1.toString());
                            shaChecksum = false;
                        }
                    }
                }

                // The file is unzipped only after both checks pass. An UnzipError becomes the
                // reported error and leaves succeeded false.
                if (checksum && shaChecksum && needUnzip) {
                    try {
                        Logger.info(TAG, "unzipfile : " + path + " , unzip : " + unzipPath, 672,
                                "_DownloadRequestManager.java");
                        DownloadFileUtils.unzip(path, unzipPath, unzipDelete);
                        succeeded = checksum;
                    } catch (UnzipError unzipError) {
                        err = unzipError;
                    }
                } else {
                    succeeded = checksum && shaChecksum;
                }
                final DownloadError finalError = err;
                final boolean finalSucceeded = succeeded;

                TaskExecutor.post(2, new Runnable() {
                    @Override
                    public void run() {
                        if (finalSucceeded) {
                            // Completion is reported only while the task is still submitted, so a
                            // task deleted during verification gets no onTaskCompleted.
                            if (submittedTasks.containsKey(task)) {
                                submittedTasks.remove(task);
                                if (listener != null) {
                                    listener.onTaskCompleted(task);
                                }
                            }
                            // The freed slot is filled right away.
                            executeNextWaitingTasks();
                            int priority = task.getInt("priority_level");
                            // A finished priority-1 task releases the hasSoleDownload block;
                            // dispatch runs four times in total here, and each run starts up to
                            // the number of free slots.
                            if (priority == 1) {
                                // 最高优先级任务完成时，再分发 3 次等待中的任务
                                for (int i = 0; i < 3; i++) {
                                    executeNextWaitingTasks();
                                }
                            }
                        } else {
                            // An empty file, a hash mismatch or an unzip failure enters the same
                            // retry path as a network failure; the task is still in
                            // submittedTasks, as that path requires.
                            errorHandler.onDownloadErrorResponse(task, request, finalError);
                        }
                    }
                });
            }
        });
    }

    /**
     * 开始任务，先检查网络状态
     */
    public boolean addTask(DownloadTask task) {
        // Returns false for null and for a task already in any collection, so re-adding a known
        // task has no effect.
        if (task == null) {
            return false;
        }
        //检查添加的任务是否存在，避免重复添加
        if (isTaskTracked(task)) {
            return false;
        }

        // Every stored IP for the URL's host is registered with RequestManager as a DNS override
        // before the task is queued.
        attachTaskIps(task);
        //根据task的优先级获取相应的等待队列,仅仅存储对应任务，不真实的立即执行
        enqueueByPriority(task, null);
        // The first call also runs refreshNetworkInfo; without it networkAvailable stays false and
        // the dispatch below would return at once.
        registerNetworkReceiver();
        //轮询新添加的任务，  监听网络变化来执行此方法，执行等待队列中的下载任务
        executeNextWaitingTasks();
        return true;
    }

    public final DownloadTask findTaskByRequest(DownloadRequest request) {
        // A linear scan of submittedTasks comparing request references; returns null for a null or
        // unknown request.
        DownloadTask resultTask = null;
        if (request == null) {
            return resultTask;
        }
        Set<DownloadTask> keySet = submittedTasks.keySet();
        if (keySet.size() > 0) {
            for (DownloadTask task : keySet) {
                if (request == submittedTasks.get(task)) {
                    resultTask = task;
                    break;
                }
            }
        }
        return resultTask;
    }

    public final void removeTaskEntries(DownloadTask task) {
        if (task == null) {
            return;
        }

        // Clears the task from all three collections, so no queue or retry path keeps it.
        submittedTasks.remove(task);
        removeWaitingEntry(task);
        retryingTasks.remove(task);
    }

    public final boolean isTaskTracked(DownloadTask task) {
        // The map and retryingTasks match through the task's equals and hashCode, while waiting
        // entries are compared by reference.
        if (submittedTasks.containsKey(task)) {
            return true;
        }

        for (TaskEntry entry : waitingTasks) {
            if (task == entry.task) {
                return true;
            }
        }

        return retryingTasks.contains(task);
    }

    /**
     * 这里是真实获取下载任务的本地存储路径
     */
    public final File getTaskDownloadFile(DownloadTask task) {
        // Every read of the local file goes through this method, so success checks, cleanup and
        // diagnostics all use the same path.
        return DownloadFileUtils.getDownloadFile(task);
    }

    public final void removeWaitingEntry(DownloadTask task) {
        if (task == null) {
            return;
        }
        // Removes only the first matching entry and returns right away, which also avoids a
        // ConcurrentModificationException from continuing the loop after the removal.
        for (TaskEntry entry : waitingTasks) {
            if (task == entry.task) {
                waitingTasks.remove(entry);
                return;
            }
        }
    }

    public final int findInsertIndex(int priority) {
        // Returns the position of the first entry whose level is greater than the given one. With
        // levels [1, 2, 2, 3] and priority 2 it returns 3. Entries with a null task are skipped,
        // and if no entry qualifies the result is the queue size.
        for (int i = 0; i < waitingTasks.size(); i++) {
            TaskEntry entry = waitingTasks.get(i);
            DownloadTask task = entry.task;
            if (task != null && task.getInt("priority_level") > priority) {
                return i;
            }
        }
        return waitingTasks.size();
    }

    /**
     * 要区分优先级
     */
    public final boolean hasSoleDownload() {
        boolean existed = false;
        // True when any running task has priority level 1; executeNextWaitingTasks then starts
        // nothing.
        DownloadTask[] tasks = submittedTasks.keySet().toArray(new DownloadTask[0]);
        for (int i = 0; i < tasks.length; i++) {
            DownloadTask t = tasks[i];
            if (t != null && t.getInt("priority_level") == 1) {
                existed = true;
                break;
            }
        }
        return existed;
    }

    public final boolean hasUniqueTask() {
        // Logs the URL of the first running unique-channel task found and stops there.
        for (DownloadTask t : submittedTasks.keySet()) {
            if (t.getInt("unique_channel") == 1) {
                Logger.info(TAG, "Unique task: " + t.getString("url"), 494, "_DownloadRequestManager.java");
                return true;
            }
        }

        return false;
    }

    public void setTaskNeedProgress(DownloadTask task, boolean needProgressFlag) {
        // Only a task with a live request is affected; a task that is still waiting keeps its
        // default.
        DownloadRequest request = submittedTasks.get(task);
        if (request != null) {
            request.setNeedProgress(needProgressFlag);
        }
        Logger.info(TAG, "setTaskNeedProgressFlag request != null is" + (request != null), 289,
                "_DownloadRequestManager.java");
    }

    /**
     * 网络变化首先调用
     */
    public void onNetworkChanged() {
        // Debounces connectivity broadcasts: each one cancels the pending runnable and posts it
        // again with 5 seconds delay. Broadcasts at 0 s and 3 s therefore produce a single refresh
        // and dispatch at 8 s.
        networkChanging = true;

        if (pendingNetworkTask != null) {
            TaskExecutor.removeCallback(pendingNetworkTask);
        } else {
            pendingNetworkTask = new Runnable() {
                @Override
                public void run() {
                    networkChanging = false;
                    //网络相关状态也刷新下
                    refreshNetworkInfo();
                    executeNextWaitingTasks();
                }
            };
        }

        TaskExecutor.postDelayed(2, pendingNetworkTask, 5000);
    }

    /**
     * 设置监听
     */
    public final void registerNetworkReceiver() {
        // The first call takes a network snapshot and then registers for CONNECTIVITY_CHANGE on
        // the application context.
        if (networkReceiver == null) {
            refreshNetworkInfo();

            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onNetworkChanged();
                }
            };

            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            AppInfo.context.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 更新网络状态
     */
    public final void refreshNetworkInfo() {
        // Both values are read again after each settle window and at each download error, so retry
        // decisions see the current state.
        networkAvailable = NetworkUtils.isNetworkAvailable(AppInfo.context);
        networkType = NetworkUtils.getNetworkType(AppInfo.context);
        Logger.info(TAG, "updateNetWorkInfo : isNetworkAvailable : " + networkAvailable + " ,  NetWorkType : " + networkType,
                93, "_DownloadRequestManager.java");
    }

    /**
     * 预存ip地址
     */
    public final void attachTaskIps(DownloadTask task) {
        // These addresses come from task.getStringList("ips"); when there are none, no override is
        // added.
        ArrayList<String> ips = task.getStringList("ips");
        if (ips != null && ips.size() > 0) {
            String newHost = DownloadFileUtils.getHost(task.getString("url"));
            for (String ip : ips) {
                RequestManager.getInstance().addDnsOverride(newHost, ip);
            }
        }
    }

    /**
     * 加入重新下载的队列
     */
    public final void retainRetryTask(DownloadTask task) {
        // Adds the task only once, so a task that fails again while waiting to retry keeps one
        // entry.
        if (task == null) {
            return;
        }

        if (!retryingTasks.contains(task)) {
            retryingTasks.add(task);
        }
    }

    public final ArrayList<String> lookupHostAddresses(String urlString) {
        InetAddress[] addresses = null;
        ArrayList<String> ips = new ArrayList<>();
        // An unresolvable host returns an empty list instead of throwing; callers pass a host name
        // taken from the task URL.
        try {
            addresses = InetAddress.getAllByName(urlString);
        } catch (UnknownHostException e) {
        }
        if (addresses != null && addresses.length > 0) {
            String ip = null;
            for (InetAddress addr : addresses) {
                if (addr != null) {
                    ip = addr.getHostAddress();
                }
                if (!StringUtils.isEmpty(ip)) {
                    ips.add(ip);
                }
            }
        }
        return ips;
    }

    /**
     * 下载任务进度的监听
     * 成功及失败采用异步的方式告诉外部
     */
    public interface Listener {

        /**
         * Fired after a download passes verification, or after a deferred unzip retry succeeds.
         */
        void onTaskCompleted(DownloadTask task);

        /**
         * Fired by handleFailure once retries are used up or the error cannot be retried; the task
         * is already removed everywhere.
         */
        void onTaskFailed(DownloadTask task, Exception e);

        /** The request was reset to begin its transfer (its onReset): the task is now downloading. */
        void onTaskCancelled(DownloadTask task);

        /**
         * Receives the request's progress object unchanged, on the main thread.
         */
        void onTaskProgress(DownloadTask task, GroupListener listener);

        /**
         * Fired by retryTask just before the task goes back to the front of the queue; the flag is
         * the forceRetry value chosen by the error path.
         */
        void onTaskRetry(DownloadTask task, boolean needDownLoadRequest);

    }

    /**
     * Pairs a queued task with the request to reuse; a null request makes startDownload build a
     * new one.
     */
    public static class TaskEntry {
        public DownloadTask task;
        public DownloadRequest request;

        public TaskEntry(DownloadTask t, DownloadRequest r) {
            task = t;
            request = r;
        }
    }

    public boolean hasPendingTasks() {
        // True while any of the three collections still holds a task.
        return !submittedTasks.isEmpty() || !waitingTasks.isEmpty() || !retryingTasks.isEmpty();
    }

    public boolean hasSubmittedTasks() {
        // Counts only tasks that currently have a slot, not queued or retrying ones.
        Logger.debugFormat(TAG, "mSubmitedTasks size: %d", new Object[]{submittedTasks.size()}, 98,
                "_DownloadRequestManager.java");
        return !submittedTasks.isEmpty();
    }

    public class ErrorHandler {
        /**
         * 直接出发外部的失败回调
         */
        public final void handleFailure(DownloadRequest request, DownloadTask task, Exception e) {
            // Final failure: the local file is deleted and the request reset, the task is removed
            // from every collection, the freed slot is refilled, and only then is onTaskFailed
            // fired.
            if (task == null) {
                return;
            }

            deleteTaskFile(request, task);
            removeTaskEntries(task);
            executeNextWaitingTasks();

            if (listener != null) {
                listener.onTaskFailed(task, e);
            }
        }

        /**
         * 每次网络异常回调，这里都重新归档到输错回调逻辑
         */
        public final void onDownloadErrorResponse(final DownloadTask task, final DownloadRequest request, final Exception error) {
            // An unknown or already-removed task is not handled again; the call only keeps the
            // queue moving.
            if (task == null || request == null || !submittedTasks.containsKey(task)) {
                executeNextWaitingTasks();
                return;
            }
            Logger.info(TAG, "onDownloadErrorResponse " + task.describe() + " error = " + (error == null ? "null" : error.toString()),
                    1311, "_DownloadRequestManager.java");
            // The task moves from submitted to retrying first, which frees its slot and marks it
            // as eligible for retryTask.
            submittedTasks.remove(task);
            retainRetryTask(task);
            refreshNetworkInfo();
            logDownloadError(task, request, error);
            // The returned map is the same object appended to the task's "errorinfo" list, so the
            // fields added below also become visible to getLastErrorInfo and isHttpErrorPage.
            final HashMap<String, String> errorInfo = recordErrorInfo(task, request, error);

            final File file = getTaskDownloadFile(task);
            final Object[] fileHashInfo = new Object[2];
            // The extra probes run only when diagnostics were recorded; each flag enables one
            // probe in the worker runnable.
            final boolean shaError = errorInfo != null && (error instanceof ShaCheckError);
            final boolean createDir = errorInfo != null && file != null && StringUtils.equals("1", errorInfo.get("nodir"));
            final boolean etagError = isEtagError(error);
            final Object[] wifiAccess = new Object[1];
            // The reachability probe is skipped for no-space and unzip errors, and while the
            // network is reported down.
            final boolean wifiCheck = errorInfo != null && networkAvailable && canRetry(error);
            final Object[] pcnAccess = new Object[1];
            // Probe results go into one-element arrays that the second runnable reads. The
            // trailing argument is 90000 when the parent directory has to be recreated, otherwise
            // 0.
            TaskExecutor.executeDelayed(0, null, new Runnable() {
                @Override
                public void run() {
                    if (shaError) {
                        fileHashInfo[0] = DownloadFileUtils.readFileHead(file);
                        fileHashInfo[1] = DownloadFileUtils.readFileTail(file);
                    }
                    if (wifiCheck) {
                        // The reachability result is negated, so "wnet" = "1" means the probe URL
                        // could not be reached.
                        wifiAccess[0] = !DownloadFileUtils.isUrlReachable(WEB_HTTP);
                    }
                    if (createDir) {
                        File dir = file.getParentFile();
                        if (dir != null && !dir.mkdirs() && dir.getPath() != null) {
                            Logger.error(DownloadRequestManager.this, "ensureDownloadDir error:" + dir.getPath(), 1352,
                                    "_DownloadRequestManager.java");
                        }
                    }
                    if (etagError) {
                        // "pnet" stores the ping result as is, so "1" means the ping succeeded.
                        pcnAccess[0] = CommunityUnReadState.ping("www.baidu.com");
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (shaError) {
                        if (fileHashInfo[0] instanceof String) {
                            errorInfo.put("fhead", (String) fileHashInfo[0]);
                        }
                        if (fileHashInfo[1] instanceof String) {
                            errorInfo.put("ftail", (String) fileHashInfo[1]);
                        }
                    }
                    if (wifiCheck) {
                        if (wifiAccess[0] instanceof Boolean) {
                            errorInfo.put("wnet", (Boolean) wifiAccess[0] ? "1" : "0");
                        }
                    }
                    if (etagError) {
                        if (pcnAccess[0] instanceof Boolean) {
                            errorInfo.put("pnet", (Boolean) pcnAccess[0] ? "1" : "0");
                        }
                    }
                    // Dispatch starts only after the diagnostics are enriched, because
                    // dispatchError and retryOnWifi read "wnet" and "pnet" from the latest entry.
                    dispatchError(task, request, error);
                }
            }, true, createDir ? 90000 : 0);
        }

        /**
         * 错误信息打印
         */
        public final void logDownloadError(DownloadTask task, DownloadRequest request, Exception error) {
            // Nothing is logged without an error and a resolvable file path; the log line notes
            // the file size and flags, or a missing parent directory.
            File taskDownloadFile = getTaskDownloadFile(task);
            if (error != null && taskDownloadFile != null) {
                StringBuilder builder = new StringBuilder();
                builder.append("[download] url:");
                builder.append(task.getString("url"));
                builder.append(" error:");
                builder.append(error.toString());
                builder.append(" context info:[");
                if (taskDownloadFile.exists()) {
                    builder.append(" filesize:");
                    builder.append(String.valueOf(taskDownloadFile.length()));
                    if (!taskDownloadFile.canWrite()) {
                        builder.append(" file can not write");
                    }
                    if (taskDownloadFile.isDirectory()) {
                        builder.append(" file is dir");
                    }
                } else {
                    File dir = taskDownloadFile.getParentFile();
                    if (dir == null || !dir.exists() || !dir.isDirectory()) {
                        builder.append(" parent dir:" + (dir != null ? dir.getPath() : ""));
                        builder.append(" not Existed");
                    }
                }
                builder.append("]");
                Logger.error(this, builder.toString(), 808, "_DownloadRequestManager.java");
            }
        }

        /**
         * 记录错误信息
         */
        public final HashMap<String, String> recordErrorInfo(DownloadTask task, DownloadRequest request, Exception error) {

            // Returns null without a task or request; onDownloadErrorResponse then skips every
            // probe.
            if (task == null || request == null) {
                return null;
            }

            HashMap<String, String> errorInfo = new HashMap<>();

            ArrayList<HashMap<String, String>> errorList = task.getExtras().get("errorinfo") instanceof ArrayList ? (ArrayList<HashMap<String, String>>) task.getExtras().get("errorinfo") : null;
            if (errorList != null) {
                // The list holds at most five entries: when a sixth arrives the oldest is dropped
                // first, so after six failures entries 2 to 6 remain.
                if (errorList.size() == 5) {
                    errorList.remove(0);
                }
            } else {
                errorList = new ArrayList<>(5);
                task.getExtras().put("errorinfo", errorList);
            }

            if (error != null) {
                // The exception text is cut to its first 250 characters.
                if (error.toString().length() > 250) {
                    errorInfo.put("exc", error.toString().substring(0, 250));
                } else {
                    errorInfo.put("exc", error.toString());
                }
            }

            // A no-space error records only its exception text; dispatchError fails these at once.
            if (isNoSpaceError(error)) {
                errorList.add(errorInfo);
                return errorInfo;
            }

            if (error instanceof UnzipError || error instanceof ShaCheckError || isIoError(error)) {
                File taskDownloadFile = getTaskDownloadFile(task);
                if (taskDownloadFile != null && taskDownloadFile.exists()) {
                    errorInfo.put("filesize", String.valueOf(taskDownloadFile.length()));
                }
            }

            File dFile = getTaskDownloadFile(task);
            if (dFile != null) {
                File dir = dFile.getParentFile();
                // "nodir" = "1" makes onDownloadErrorResponse recreate the parent directory before
                // the retry.
                if (dir == null || !dir.exists() || !dir.isDirectory()) {
                    errorInfo.put("nodir", "1");
                }
                errorInfo.put("name", dFile.getName());
            }

            errorInfo.put("useuptime", String.valueOf(request.getLong(RequestKeys.START_TIME)));
            errorInfo.put("cthreaduptime", String.valueOf(request.getLong(RequestKeys.THREAD_CPU_TIME)));

            int httpCode = request.getInt(ResponseKeys.STATUS_CODE);
            // A status code of -1 means no HTTP response was recorded, so the response header
            // fields are left out.
            boolean invalidHttpCode = (httpCode == -1);
            if (!invalidHttpCode) {
                errorInfo.put("httpcode", String.valueOf(httpCode));
                errorInfo.put("etag", String.valueOf(request.getString(ResponseKeys.ETAG)));
                errorInfo.put("contentlength", String.valueOf(request.getString(ResponseKeys.CONTENT_LENGTH)));
                errorInfo.put("contentlocation", String.valueOf(request.getString(ResponseKeys.CONTENT_LOCATION)));
                errorInfo.put("contenttype", String.valueOf(request.getString(ResponseKeys.CONTENT_TYPE)));
                errorInfo.put("location", String.valueOf(request.getString(ResponseKeys.LOCATION)));
                errorInfo.put("dsize", String.valueOf(request.getString(RequestKeys.CONTENT_LENGTH)));
            }
            if (request.getString(RequestKeys.SPACE_INFO) != null) {
                errorInfo.put("spaceinfo", String.valueOf(request.getString(RequestKeys.SPACE_INFO)));
            }

            int tempFileSize = request.getInt(RequestKeys.RENAME_ERROR);
            // The temp-file fields are added only when the request reports a rename error of 1.
            if (tempFileSize == 1) {
                errorInfo.put("renameerror", String.valueOf(tempFileSize));
                errorInfo.put("notempfile", String.valueOf(request.getInt(RequestKeys.NO_TEMP_FILE)));
                errorInfo.put("tempfilesize", String.valueOf(request.getInt(RequestKeys.TEMP_FILE_SIZE)));
            }
            errorInfo.put("url", request.getString(RequestKeys.HOST_INFO));
            errorInfo.put("net", String.valueOf(networkType));
            // Network availability is stored as "netc"; isHttpErrorPage requires it to be "1".
            errorInfo.put("netc", networkAvailable ? "1" : "0");

            errorList.add(errorInfo);
            return errorInfo;
        }

        /**
         * 错误分发
         */
        public final void dispatchError(final DownloadTask task, final DownloadRequest request, Exception error) {
            // Retries continue only while "mrtimes" is positive and "crtimes" is below it: with
            // mrtimes 3 and crtimes 3 the task goes to handleRepeatedErrors. A no-space error
            // fails at once even with retries left.
            int maxRetryTimes = task.getInt("mrtimes");
            int retryTimes = task.getInt("crtimes");
            if (maxRetryTimes > 0 && maxRetryTimes > retryTimes) {
                if (isNoSpaceError(error)) {
                    handleGenericError(request, task, error);
                } else if (error instanceof UnzipError) {
                    handleUnzipRetry(request, task, error);
                } else if (isEtagError(error)) {
                    deleteTaskFile(request, task);
                    HashMap<String, String> lastFailInfo = getLastErrorInfo(task);
                    // The ping result from the latest entry decides the path. Without "pnet" =
                    // "1", it polls for connectivity before retrying; with a successful ping the
                    // etag mismatch is blamed on the server address, so it switches IPs.
                    boolean pnet = (lastFailInfo != null && !StringUtils.equals("1", lastFailInfo.get("pnet")));
                    if (pnet) {
                        checkNetworkThenRetryDelayed(task, request, error, 0);
                    } else {
                        retryWithResolvedIps(task);
                    }
                } else if (error instanceof ShaCheckError) {
                    deleteTaskFile(request, task);
                    // getLastErrorExc reads the failure before this one, so two ShaCheckErrors in
                    // a row switch to another IP, while a first one retries the same request
                    // immediately.
                    String exc = getLastErrorExc(task);
                    boolean shaCheckFail = (!StringUtils.isEmpty(exc) && exc.contains("ShaCheckError"));
                    if (shaCheckFail) {
                        retryWithResolvedIps(task);
                    } else {
                        scheduleRetry(task, request, true, 0);
                    }
                } else if (error instanceof Md5Error) {
                    deleteTaskFile(request, task);
                    scheduleRetry(task, request, true, 0);
                } else if (error instanceof EmptyFileError) {
                    deleteTaskFile(request, task);
                    String exc = getLastErrorExc(task);
                    // An empty file following an earlier empty file retries with a new request; a
                    // first occurrence reuses the reset request.
                    boolean emptyFile = (!StringUtils.isEmpty(exc) && exc.contains("EmptyFileError"));
                    if (emptyFile) {
                        scheduleRetry(task, null, true, 0);
                    } else {
                        scheduleRetry(task, request, true, 0);
                    }
                } else {
                    // Generic errors are classified only while the network is up and settled;
                    // otherwise the reused request is retried after the backoff delay.
                    if (networkAvailable && !networkChanging) {
                        // Checks both the error and its direct cause. A missing file retries the
                        // same request after backoff, and host resolution or connect failures go
                        // to retryOnWifi.
                        if (isFileNotFound(error) || isFileNotFound(error.getCause())) {
                            retryLater(request, task, error);
                        } else if (isNetworkHostError(error) || isNetworkHostError(error.getCause())) {
                            retryOnWifi(task, request);
                        } else if (isConnectTimeout(error)) {
                            handleConnectTimeout(task, request);
                        } else {
                            // Any other generic error retries after backoff with a new request.
                            scheduleRetry(task, null, false, getRetryInterval(task, task.getInt("crtimes")));
                        }
                    } else {
                        long delay = getRetryInterval(task, task.getInt("crtimes"));
                        scheduleRetry(task, request, false, delay);
                    }
                }
                // Fills the slot that moving the task to retrying freed.
                executeNextWaitingTasks();
            } else {
                handleRepeatedErrors(request, task, error);
            }
        }

        /**
         * 重试次数用尽后的错误处理
         */
        public final void handleRepeatedErrors(DownloadRequest request, DownloadTask task, Exception error) {
            if (task == null) {
                return;
            }

            // Uses the last three recorded failures; with fewer than three the task fails right
            // away.
            ArrayList<HashMap<String, String>> errorList = task.getExtras().get("errorinfo") instanceof ArrayList ? (ArrayList<HashMap<String, String>>) task.getExtras().get("errorinfo") : null;
            HashMap<String, String> lastFailInfo = null;
            boolean isHttpErrorPage = false;
            if (errorList != null && errorList.size() >= 3) {
                lastFailInfo = errorList.get(errorList.size() - 1);
                isHttpErrorPage = isHttpErrorPage(lastFailInfo);
                // Each earlier entry is checked only if the newer one matched, so all three must
                // look like HTML error pages.
                if (isHttpErrorPage) {
                    isHttpErrorPage = isHttpErrorPage(errorList.get(errorList.size() - 2));
                }
                if (isHttpErrorPage) {
                    isHttpErrorPage = isHttpErrorPage(errorList.get(errorList.size() - 3));
                }
            }
            if (isHttpErrorPage) {
                final Object[] httpHead = new Object[1];
                final String url = task.getString("url");
                final HashMap<String, String> fLastFailInfo = lastFailInfo;
                TaskExecutor.executeDelayed(0, null, new Runnable() {
                    @Override
                    public void run() {
                        // The first runnable fetches the head of the URL's response; the second
                        // stores it as "fhead" on the latest entry before failing the task.
                        httpHead[0] = DownloadFileUtils.readUrlHead(url);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if (fLastFailInfo != null) {
                            if (httpHead[0] instanceof String) {
                                fLastFailInfo.put("fhead", (String) httpHead[0]);
                            }
                        }
                        handleFailure(request, task, error);
                    }
                }, true, 0);
            } else {
                handleFailure(request, task, error);
            }
        }

        /**
         * 失败后重新尝试不同的Ip
         */
        public final void retryWithResolvedIps(DownloadTask task) {
            // The delay follows the current "crtimes" value through getRetryInterval.
            int delay = getRetryInterval(task, task.getInt("crtimes"));
            // All addresses have been tried, so the index is cleared and a new request is built;
            // in the legacy path createTaskRequest then starts again from index 0.
            if (hasMultipleIpsEntry(task)) {
                // 所有ip都已尝试过，重置索引后重试
                task.getExtras().remove("lastipindex");
                scheduleRetry(task, null, false, delay);
            } else {
                // Otherwise the next stored IP is used, wrapping as createTaskRequest does.
                DownloadRequest request = createTaskRequest(task, true);
                if (request != null) {
                    scheduleRetry(task, request, false, delay);
                } else {
                    // No stored list: the host is resolved, and the first address is stored with
                    // index 0 and used for the retry. If resolution finds nothing, the retry
                    // builds a new request.
                    ArrayList<String> ips = new ArrayList<>();
                    final String host = DownloadFileUtils.getHost(task.getString("url"));
                    TaskExecutor.execute(0, null, new Runnable() {
                        @Override
                        public void run() {
                            if (!StringUtils.isEmpty(host)) {
                                ips.addAll(lookupHostAddresses(host));
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            if (!ips.isEmpty()) {
                                task.getExtras().put("ips", ips);
                                task.getExtras().put("lastipindex", 0);
                                DownloadRequest r = RequestFactory.createRequestWithIp(task, ips.get(0));
                                scheduleRetry(task, r, false, delay);
                            } else {
                                scheduleRetry(task, null, false, delay);
                            }
                        }
                    }, true);
                }
            }
        }

        /**
         * 统计响应码用于判断错误页状态码
         */
        public final boolean isHttpErrorPage(HashMap<String, String> errorInfo) {
            if (errorInfo == null) {
                return false;
            }
            String contentLength = errorInfo.get("contentlength");
            // Requires a recorded content length, an exception, "netc" = "1", and a reachability
            // probe that did not fail ("wnet" not "1").
            if (contentLength == null || contentLength.length() <= 0) {
                return false;
            }
            String exc = errorInfo.get("exc");
            if (exc == null || !StringUtils.equals("1", errorInfo.get("netc")) || StringUtils.equals("1", errorInfo.get("wnet"))) {
                return false;
            }
            // HTTP_CONTINUE 100 ~ 199 | HTTP_SUCCESS 200～299 | HTTP_REDIRECT 300～399
            // HTTP_CLIENT_ERROR 400～499 | HTTP_SERVER_ERROR 500～599
            String code = errorInfo.get("httpcode");
            String contentType = errorInfo.get("contenttype");
            // An etag error qualifies without a code check. A server-error exception qualifies
            // only with a status from 400 to 599, and an unparsable code counts as -1 and is
            // rejected. Any other exception is rejected.
            if (exc.contains("EtagError")) {
                // no code
            } else if (exc.contains("com.mewe.mobile.com.mewe.wolf.downloadcenter.http.ServerError")) {
                int httpCode = -1;
                try {
                    httpCode = Integer.parseInt(code);
                } catch (Exception e) {
                }
                if (!(httpCode >= 400 && httpCode <= 599)) {
                    return false;
                }
            } else {
                return false;
            }

            // The content type must be exactly "text/html" or begin with "text/html;": "text/html;
            // charset=utf-8" matches, "text/plain" does not.
            if (StringUtils.equals("text/html", contentType)) {
                return true;
            } else if (contentType != null && contentType.startsWith("text/html;")) {
                return true;
            }

            return false;
        }

        /**
         * 获取上次错误信息
         */
        public final HashMap<String, String> getLastErrorInfo(DownloadTask task) {
            ArrayList<HashMap<String, String>> errorList = task.getExtras().get("errorinfo") instanceof ArrayList ? (ArrayList<HashMap<String, String>>) task.getExtras().get("errorinfo") : null;
            // Returns the newest entry, which is the record for the error now being handled, since
            // recordErrorInfo appends before dispatch.
            if (errorList == null || errorList.size() < 1) {
                return null;
            }
            return errorList.get(errorList.size() - 1);
        }

        /**
         * 获取上次异常信息
         */
        public final String getLastErrorExc(DownloadTask task) {
            ArrayList<HashMap<String, String>> errorList = task.getExtras().get("errorinfo") instanceof ArrayList ? (ArrayList<HashMap<String, String>>) task.getExtras().get("errorinfo") : null;
            // Needs at least two entries and returns the exception text of the previous failure,
            // not the current one.
            if (errorList == null || errorList.size() < 2) {
                return null;
            }
            HashMap<String, String> errorInfo = errorList.get(errorList.size() - 2);
            return errorInfo.get("exc");
        }

        public final void handleConnectTimeout(DownloadTask task, DownloadRequest request) {
            // If the previous failure was also a connect timeout to a host, the code moves to
            // another IP; otherwise it retries after backoff with a new request.
            String exc = getLastErrorExc(task);
            boolean combinedError = (!StringUtils.isEmpty(exc) && exc.contains("org.apache.com.mewe.wolf.downloadcenter.http.conn.ConnectTimeoutException: Connect to"));
            if (combinedError) {
                retryWithResolvedIps(task);
            } else {
                scheduleRetry(task, null, false, getRetryInterval(task, task.getInt("crtimes")));
            }
        }

        public final boolean isNoSpaceError(Exception e) {
            boolean noSpaceError = false;
            // Looks at the exception text of the error or, if the error is not an IOException, of
            // its direct cause.
            if (e instanceof IOException) {
                noSpaceError = e.toString().contains("No space left on device");
            } else {
                Throwable t = e.getCause();
                if (t instanceof IOException) {
                    noSpaceError = t.toString().contains("No space left on device");
                }
            }
            return noSpaceError;
        }

        public final boolean isConnectTimeout(Exception e) {
            boolean connectTimeout = false;
            // Looks at the error and its direct cause only; deeper causes are not checked.
            if (e instanceof ConnectTimeoutException) {
                connectTimeout = true;
            } else {
                connectTimeout = e != null && (e.getCause() instanceof ConnectTimeoutException);
            }
            return connectTimeout;
        }

        public final boolean isIoError(Exception e) {
            boolean ioerror = false;
            // An IOException directly or as the immediate cause; recordErrorInfo then records the
            // partial file size.
            if (e instanceof IOException) {
                ioerror = true;
            } else {
                ioerror = e != null && (e.getCause() instanceof IOException);
            }
            return ioerror;
        }

        public final boolean isEtagError(Exception e) {
            boolean etagerror = false;
            // Same one-level check for EtagError; it decides both the ping probe and the etag
            // retry branch.
            if (e instanceof EtagError) {
                etagerror = true;
            } else {
                etagerror = e != null && (e.getCause() instanceof EtagError);
            }
            return etagerror;
        }

        public final boolean isFileNotFound(Throwable t) {
            return t instanceof FileNotFoundException;
        }

        public final boolean isNetworkHostError(Throwable t) {
            // Unknown-host and host-connect failures both count as host errors and take the
            // retryOnWifi path.
            if (t instanceof UnknownHostException) {
                return true;
            } else if (t instanceof HttpHostConnectException) {
                return true;
            }
            return false;
        }

        public final void handleGenericError(DownloadRequest request, DownloadTask task, Exception error) {
            // Used for no-space errors; these fail at once because retrying cannot free space.
            handleFailure(request, task, error);
        }

        public final void handleUnzipRetry(final DownloadRequest request, final DownloadTask task, Exception error) {
            int retryTimes = task.getInt("crtimes");
            final String etag = (request != null) ? request.getString(ResponseKeys.ETAG) : null;
            final File file = DownloadFileUtils.getDownloadFile(task);
            // With a local file and a known etag, the existing file is unzipped again after the
            // backoff delay instead of being downloaded again; otherwise it is deleted and a new
            // download is forced.
            if (file != null && !StringUtils.isEmpty(etag)) {
                final String path = file.getPath();
                final boolean unzipDelete = (task.getInt("unzipdel") == 1);
                final String unzipPath = task.getString("unzippath");
                TaskExecutor.postDelayed(0, new Runnable() {
                    @Override
                    public void run() {
                        boolean unzip = true;
                        try {
                            Logger.info(TAG, "try unzipfile again : " + path + " , unzipPath: " + unzipPath, 1446,
                                    "_DownloadRequestManager.java");
                            DownloadFileUtils.unzip(path, unzipPath, unzipDelete);
                        } catch (UnzipError unzipError) {
                            unzip = false;
                        }
                        final boolean fUnzip = unzip;
                        TaskExecutor.post(2, new Runnable() {
                            @Override
                            public void run() {
                                if (fUnzip) {
                                    // Completion counts only if the task is still waiting to
                                    // retry, so a task deleted during the delay does not report
                                    // success.
                                    if (retryingTasks.contains(task)) {
                                        retryingTasks.remove(task);
                                        if (listener != null) {
                                            listener.onTaskCompleted(task);
                                        }
                                    }
                                    executeNextWaitingTasks();
                                } else {
                                    // A second unzip failure deletes the file and sends the task
                                    // back through an immediate forced retry.
                                    deleteTaskFile(request, task);
                                    scheduleRetry(task, request, true, 0);
                                }
                            }
                        });
                    }
                }, getRetryInterval(task, retryTimes));
            } else {
                deleteTaskFile(request, task);
                scheduleRetry(task, request, true, 0);
            }
        }

        public final void deleteTaskFile(DownloadRequest request, DownloadTask task) {
            File file = getTaskDownloadFile(task);
            // The delete result is not checked; a file left behind is handled by the next
            // verification.
            if (file != null && file.exists()) {
                file.delete();
            }
            if (request != null) {
                // Resets the request so that it can be reused for a retry.
                request.reset();
            }
        }

        public final void retryLater(DownloadRequest request, DownloadTask task, Exception e) {
            // Keeps the same request and waits the backoff delay for the current retry count.
            long delay = getRetryInterval(task, task.getInt("crtimes"));
            scheduleRetry(task, request, false, delay);
        }

        public final void retryOnWifi(final DownloadTask task, final DownloadRequest request) {
            // In the legacy request type a host error retries with a new request after backoff.
            if (getRequestType() == 1) {
                long delay = getRetryInterval(task, task.getInt("crtimes"));
                scheduleRetry(task, null, false, delay);
            } else {
                HashMap<String, String> lastFailInfo = getLastErrorInfo(task);
                // "wnet" = "1" means the probe URL was unreachable, so it polls until the web is
                // back; otherwise it tries another server address.
                boolean wnet = (lastFailInfo != null && StringUtils.equals("1", lastFailInfo.get("wnet")));
                if (wnet) {
                    checkNetworkThenRetry(task, request, 0);
                } else {
                    retryWithResolvedIps(task);
                }
            }
        }

        public final int getRetryInterval(DownloadTask task, int crTimes) {
            // Backoff by retry count: 0 or less gives 5 s, 1 gives 10 s, 2 or 3 give 20 s, 4 or 5
            // give 40 s. Beyond 5 it is 3 minutes on Wi-Fi and 10 minutes otherwise, so crtimes 3
            // gives 20000 ms.
            int retryDelay = 0;
            if (crTimes <= 0) {
                retryDelay = 5000;
            } else if (crTimes == 1) {
                retryDelay = 10000;
            } else if (crTimes == 2 || crTimes == 3) {
                retryDelay = 20000;
            } else if (crTimes == 4 || crTimes == 5) {
                retryDelay = 40000;
            } else if (DownloadFileUtils.isWifi(AppInfo.context)) {
                retryDelay = 3 * 60 * 1000;
            } else {
                retryDelay = 10 * 60 * 1000;
            }
            return retryDelay;
        }

        public final boolean canRetry(Exception error) {
            // No-space and unzip errors are not probed for reachability, since neither comes from
            // the network.
            return !(isNoSpaceError(error) || error instanceof UnzipError);
        }

        public final void checkNetworkThenRetry(final DownloadTask task, final DownloadRequest request, final int checkTimes) {
            // After 10 unsuccessful checks the task is retried without waiting; the trailing
            // argument for each check is 60000.
            if (checkTimes >= 10) {
                retryTask(task, request, false);
                return;
            }
            final Object[] webAccess = new Object[1];
            TaskExecutor.executeDelayed(0, null, new Runnable() {
                @Override
                public void run() {
                    webAccess[0] = DownloadFileUtils.isUrlReachable(WEB_HTTP);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (webAccess[0] instanceof Boolean) {
                        // Once the probe URL is reachable, the retry is scheduled after backoff;
                        // otherwise the next check runs with the count raised by one.
                        if ((Boolean) webAccess[0]) {
                            long delay = getRetryInterval(task, task.getInt("crtimes"));
                            scheduleRetry(task, request, false, delay);
                        } else {
                            checkNetworkThenRetry(task, request, checkTimes + 1);
                        }
                    }
                }
            }, true, 60000);
        }

        public final void checkNetworkThenRetryDelayed(final DownloadTask task, final DownloadRequest request, final Exception error, final int checkTimes) {
            // Same polling, but with a ping as the check, used after etag mismatches; 10 failed
            // pings lead to an immediate retry.
            if (checkTimes >= 10) {
                retryTask(task, request, false);
                return;
            }
            final Object[] pcnAccess = new Object[1];
            TaskExecutor.executeDelayed(0, null, new Runnable() {
                @Override
                public void run() {
                    pcnAccess[0] = CommunityUnReadState.ping("www.baidu.com");
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (pcnAccess[0] instanceof Boolean) {
                        if ((Boolean) pcnAccess[0]) {
                            long delay = getRetryInterval(task, task.getInt("crtimes"));
                            scheduleRetry(task, request, false, delay);
                        } else {
                            checkNetworkThenRetryDelayed(task, request, error, checkTimes + 1);
                        }
                    }
                }
            }, true, 60000);
        }

        public final void retryTask(DownloadTask task, DownloadRequest request, boolean forceRetry) {
            if (task == null) {
                return;
            }

            // Only tasks still waiting to retry go back to the queue, so a task deleted or already
            // retried is not revived.
            if (!retryingTasks.contains(task)) {
                return;
            }

            retryingTasks.remove(task);

            if (listener != null) {
                listener.onTaskRetry(task, forceRetry);
            }

            Logger.info(TAG, "retryTask : " + task.describe(), 854, "_DownloadRequestManager.java");

            // The retried task goes to the very front of the queue, ahead of every priority level,
            // and dispatch runs at once.
            addWaitingTask(task, request, 0);
            executeNextWaitingTasks();
        }

        public final void scheduleRetry(final DownloadTask task, final DownloadRequest request, final boolean forceRetry, long delay) {
            // A delay of zero or less retries now. That retry removes the task from retryingTasks,
            // so the check below returns and nothing is posted.
            if (delay <= 0) {
                retryTask(task, request, forceRetry);
            }

            if (!retryingTasks.contains(task)) {
                return;
            }

            // Otherwise the retry is posted after the delay; retryTask then checks again that the
            // task was not removed in the meantime.
            TaskExecutor.postDelayed(2, new Runnable() {
                @Override
                public void run() {
                    retryTask(task, request, forceRetry);
                }
            }, delay);

            // Other waiting tasks can use the slot while this one waits.
            executeNextWaitingTasks();
        }
    }


}
