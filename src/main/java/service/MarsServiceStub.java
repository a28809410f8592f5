/*
 * Keeps a map from STN task id to the app's ITask. startTask files each task before handing it to
 * Mars, req2Buf and buf2Resp look it up by id, and onTaskEnd or cancelTask take it out. Pushes and
 * link states fan out to every registered watcher. The last link state is kept so that a watcher
 * added later is told it at once. The authed flag answers Mars's makesureAuthed, and the stored
 * stnCallback answers its DNS requests.
 */
package service;

import android.app.Service;
import android.content.Context;
import android.os.RemoteException;

import app.mars.service.ITask;
import app.mars.service.MarsPushWatcher;
import app.mars.service.MarsService;

import com.dalvenix.core.connect.mars.service.IMarsProfile;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.comm.PrivacyCheckUtils;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import log.Logger;
import mars.IStnCallback;

/**
 * The Mars service's binder and Mars's callbacks in one: it turns each ITask the app starts into a
 * Mars STN task, hands Mars the task's request bytes (req2Buf), gives the answer back to the task
 * (buf2Resp, onTaskEnd), and passes pushes and link states on to the push watchers.
 */
public class MarsServiceStub extends MarsService.Stub implements StnLogic.ICallBack, AppLogic.ICallBack, SdtLogic.ICallBack, PrivacyCheckUtils.ICallBack {
    private static final String TAG = "Mars.MarsServiceStub";

    public final Context context;
    public final IMarsProfile profile;
    /**
     * Filled by startTask, read by req2Buf and buf2Resp, and emptied by onTaskEnd or cancelTask.
     */
    public final Map<Integer, ITask> tasks = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the loops in onPush and reportConnectInfo are not disturbed when a watcher
     * is added or removed meanwhile.
     */
    public final List<MarsPushWatcher> pushWatchers = new CopyOnWriteArrayList<>();
    /**
     * Null until setStnCallback is called; onNewDns then returns null.
     */
    public volatile IStnCallback stnCallback;
    /**
     * Replaced by a new AccountInfo on each setAccountInfo call rather than changed in place.
     */
    public volatile AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(0, "");
    /**
     * Set by setAuthed and returned as is by makesureAuthed.
     */
    public volatile boolean authed = false;
    /** The link state last reported by Mars, told to each watcher that comes later; -1: none yet. */
    public volatile int status = -1;
    /**
     * Reported together with status and told to watchers alongside it; -1 until the first report.
     */
    public volatile int longLinkStatus = -1;

    public MarsServiceStub(Context context, IMarsProfile profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public void startTask(ITask task) throws RemoteException {
        StnLogic.Task stnTask = new StnLogic.Task();
        stnTask.cmdID = task.getCmdId();
        stnTask.cgi = task.getPath();
        // The task's own host is the only short-link host given to Mars.
        stnTask.shortLinkHostList.add(task.getHost());
        // Long-link-only tasks are pinned to the long link; all others may use either channel.
        stnTask.channelSelect = task.isLongLinkOnly() ? StnLogic.Task.ELong : StnLogic.Task.EBoth;
        stnTask.needAuthed = task.isNeedAuth();
        stnTask.retryCount = task.getRetryCount();
        stnTask.totalTimeout = task.getTaskType();
        // Filed under the id the new StnLogic.Task already carries, before StnLogic.startTask, so
        // that req2Buf can find the task when Mars asks for its bytes.
        tasks.put(stnTask.taskID, task);
        Logger.debugFormat(TAG, "startTask %s", new Object[]{stnTask}, 0, "_MarsServiceStub.java");
        StnLogic.startTask(stnTask);
    }

    @Override
    public void cancelTask(ITask task) throws RemoteException {
        // Matches by asBinder rather than by the ITask object, removes only the first match and
        // stops that STN task; a task not in the map is ignored.
        for (Map.Entry<Integer, ITask> entry : tasks.entrySet()) {
            if (entry.getValue().asBinder() == task.asBinder()) {
                tasks.remove(entry.getKey());
                StnLogic.stopTask(entry.getKey());
                return;
            }
        }
    }

    @Override
    public void addPushWatcher(MarsPushWatcher watcher) throws RemoteException {
        // Null and already-registered watchers are ignored.
        if (watcher != null && !pushWatchers.contains(watcher)) {
            pushWatchers.add(watcher);
            // A new watcher gets the last reported link state right away, once Mars has reported
            // one.
            if (status != -1) {
                watcher.onConnectionStatus(status, longLinkStatus);
            }
        }
    }

    @Override
    public void removePushWatcher(MarsPushWatcher watcher) throws RemoteException {
        pushWatchers.remove(watcher);
    }

    @Override
    public void setStnCallback(IStnCallback callback) throws RemoteException {
        stnCallback = callback;
    }

    @Override
    public void setAccountInfo(long uin, String username) {
        accountInfo = new AppLogic.AccountInfo(uin, username);
    }

    @Override
    public void setForeground(int fg) {
        // 1 means foreground; any other value means background.
        BaseEvent.onForeground(fg == 1);
    }

    @Override
    public void setNoopInterval(int interval) {
        StnLogic.setNoopInterval(interval);
    }

    @Override
    public void setAuthed(boolean authenticated) {
        authed = authenticated;
        // Becoming authed asks Mars to make sure the long link is up; false only clears the flag.
        if (authenticated) {
            StnLogic.makesureLongLinkConnected();
        }
    }

    @Override
    public void stopService() {
        // Does nothing unless the context is a Service.
        if (context instanceof Service) {
            ((Service) context).stopSelf();
        }
    }

    // ---- StnLogic.ICallBack

    @Override
    public boolean makesureAuthed() {
        return authed;
    }

    @Override
    public String[] onNewDns(String host) {
        // Read once into a local so that the null check and the call use the same callback.
        IStnCallback callback = stnCallback;
        if (callback == null) {
            return null;
        }
        try {
            return callback.onNewDns(host);
        } catch (RemoteException e) {
            Logger.warn(TAG, "onNewDns error " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onPush(int cmdid, byte[] data) {
        // A RemoteException from one watcher is logged and the others still get the push.
        for (MarsPushWatcher watcher : pushWatchers) {
            try {
                watcher.onPush(cmdid, data);
            } catch (RemoteException e) {
                Logger.warn(TAG, "onPush error " + e.getMessage());
            }
        }
    }

    @Override
    public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect, String host) {
        ITask task = tasks.get(taskID);
        // An id no longer in the map, because it was cancelled or ended, builds no request.
        if (task == null) {
            return false;
        }
        try {
            byte[] bytes = task.getRequestBytes();
            // Null bytes leave the buffer empty and still count as success.
            if (bytes != null) {
                reqBuffer.write(bytes);
            }
            return true;
        } catch (Exception e) {
            Logger.warn(TAG, "req2Buf error " + e.getMessage());
            return false;
        }
    }

    @Override
    public int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect) {
        ITask task = tasks.get(taskID);
        if (task == null) {
            return StnLogic.RESP_FAIL_HANDLE_NORMAL;
        }
        try {
            // The task's return code goes to Mars unchanged; a failed remote call gives -1.
            return task.onResponse(respBuffer);
        } catch (RemoteException e) {
            Logger.warn(TAG, "buf2Resp error " + e.getMessage());
            return -1;
        }
    }

    @Override
    public int onTaskEnd(int taskID, Object userContext, int errType, int errCode) {
        // Removed here, so the task hears onTaskEnd at most once and later callbacks for this id
        // find nothing; 0 is returned in every case.
        ITask task = tasks.remove(taskID);
        if (task == null) {
            return 0;
        }
        try {
            task.onTaskEnd(errType, errCode);
        } catch (RemoteException e) {
            Logger.warn(TAG, "onTaskEnd error " + e.getMessage());
        }
        return 0;
    }

    @Override
    public void reportConnectInfo(int status, int longlinkstatus) {
        // Stored before the fan-out so that addPushWatcher can replay this state to watchers
        // registered later.
        this.status = status;
        this.longLinkStatus = longlinkstatus;
        for (MarsPushWatcher watcher : pushWatchers) {
            try {
                watcher.onConnectionStatus(status, longlinkstatus);
            } catch (RemoteException e) {
                Logger.warn(TAG, "reportConnectInfo error " + e.getMessage());
            }
        }
    }
}
