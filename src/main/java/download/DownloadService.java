/*
 * Runs downloads in a background process. Client messages are turned into DownloadTask objects and
 * offered to a chain of DownloadHandlers, and task events arriving through TaskListener and
 * DownloadListener2 are offered to the same chain. Each dispatch walks the handlers in insertion
 * order and stops at the first one that returns true, so DefaultMessageHandler always sees an
 * event before ProgressHandler. When the client callback is alive, retries and final states are
 * also reported through DownloadStatsHelper. Each state change then checks the controller and may
 * broadcast a client-unbind message.
 */
package download;

import android.content.Intent;
import android.os.Message;

import log.Logger;
import com.dalvenix.core.app.BaseApp;
import downloadmodel.DownloadMessage;
import downloadmodel.DownloadTask;
import downloadmodel.ServiceMessage;
import app.download.DownloadCenter;
import app.download.TaskListener;
import background.BackgroundClient;
import background.BackgroundService;
import listener.DownloadListener2;
import downloadevent.ProgressHandler;
import handler.DefaultMessageHandler;

import java.util.Iterator;
import java.util.LinkedList;

public class DownloadService extends BackgroundService implements TaskListener, DownloadListener2 {

    /**
     * The order of this list sets dispatch priority; initHandlers fills it once from the
     * constructor.
     */
    public final LinkedList<DownloadHandler> handlers = new LinkedList();
    public DownloadCenter taskController;

    public DownloadService(int pid, BackgroundClient client) {
        super(pid, client);
        // This must be created before initHandlers, because both handlers are built with it.
        taskController = new DownloadCenter(client, this);// 创建下载管理类
        initHandlers();
        // Once the chain exists, each handler in turn is told the service is idle until one
        // returns true; the loop has no body, since the call in its condition does the work.
        Iterator<DownloadHandler> iterator = handlers.iterator();
        while (iterator.hasNext() && !iterator.next().onServiceIdle()) ;
    }

    @Override
    public void onTaskRemoved(DownloadTask downloadTask) {
        Iterator<DownloadHandler> iterator = handlers.iterator();
        while (iterator.hasNext() && !iterator.next().onTaskRemoved(downloadTask)) ;
    }

    @Override
    public void broadcast(Message message) {
        super.broadcast(message);
    }

    @Override
    public void onTaskRetry(DownloadTask downloadTask) {
        // Reports at most once per task: only if "datacollected" is absent or false, "mrtimes" is
        // above 10 and "crtimes" equals 5. For example, 11 and 5 report and set the flag, so the
        // next retry with the same counts is skipped.
        if (callback != null && downloadTask != null && callback.isAlive()) {
            Object obj = downloadTask.getExtras().get("datacollected");

            if ((obj == null || (obj instanceof Boolean && !(boolean) obj)) && downloadTask.getInt("mrtimes") > 10 && downloadTask.getInt("crtimes") == 5) {

                DownloadStatsHelper.reportDownloadError(BaseApp.getContext(),
                        downloadTask, callback.getUid(), "2");
                downloadTask.getExtras().put("datacollected", true);
            }
        }
        // The handlers are notified of the retry whether or not stats were sent.
        Iterator<DownloadHandler> iterator = handlers.iterator();
        while (iterator.hasNext() && !iterator.next().onTaskRetry(downloadTask)) ;
    }

    @Override
    public void onTaskCreated(DownloadTask task) {
        Iterator<DownloadHandler> handlerIterator = handlers.iterator();
        while (handlerIterator.hasNext() && !handlerIterator.next().onTaskCreated(task)) {
        }
    }

    @Override
    public void onIntent(Intent connectivityIntent) {
        // A null intent or any action other than a connectivity change is ignored; a connectivity
        // change shuts the controller down.
        if (connectivityIntent == null || !"android.net.conn.CONNECTIVITY_CHANGE".equals(connectivityIntent.getAction())) {
            return;
        }
        taskController.shutdown();
    }

    @Override
    public void handleMessage(Message msg) {
        if (null == msg) {
            return;
        }
        int what = msg.what;
        Logger.debug("bgprocess:DownloadService", "handleMessage:" + what + " data:" + msg.getData(), 59,
                "_DownloadService.java");
        // Each task message parses the task from the message's data bundle. If a handler returns
        // true, handling ends there; if none does, control falls through to the block below.
        if (what == DownloadMessage.MSG_ADD_TASK) {
            DownloadTask task = DownloadTask.fromBundle(msg.getData());
            for (Iterator<DownloadHandler> iterator = this.handlers.iterator(); iterator.hasNext(); ) {
                if (iterator.next().onTaskAdd(task)) {
                    return;
                }
            }
        } else if (what == DownloadMessage.MSG_START_TASK) {
            DownloadTask task = DownloadTask.fromBundle(msg.getData());
            for (Iterator<DownloadHandler> iterator = this.handlers.iterator(); iterator.hasNext(); ) {
                if (iterator.next().onTaskStart(task)) {
                    return;
                }
            }
        }else if(what == DownloadMessage.MSG_NOTIFY_TASK) {
            DownloadTask task = DownloadTask.fromBundle(msg.getData());
            for (DownloadHandler handler : this.handlers) {
                // An arg1 of exactly 1 means hasSameTask is true; any other value, 0 included,
                // gives false.
                if (handler.onTaskNotify(task, msg.arg1 == 1 ? true : false)) {
                    return;
                }
            }
        }else if(what == DownloadMessage.MSG_STOP_TASK) {
            DownloadTask task = DownloadTask.fromBundle(msg.getData());
            for (Iterator<DownloadHandler> iterator = this.handlers.iterator(); iterator.hasNext(); ) {
                if (iterator.next().onTaskStop(task)) {
                    return;
                }
            }
        }
        // Register and unregister messages go to BackgroundService. Any other code, including an
        // unclaimed task message, is offered to each handler's onMessage until one returns true.
        if (what == DownloadMessage.MSG_REGISTER_CLIENT) {
            super.handleMessage(msg);
        } else if (what == DownloadMessage.MSG_UNREGISTER_CLIENT) {
            super.handleMessage(msg);
        }else {
            Iterator<DownloadHandler> iterator = this.handlers.iterator();
            while (iterator.hasNext() && !iterator.next().onMessage(msg)) ;
        }
    }

    @Override//接口监听
    public void onTaskProgress(DownloadTask task, long progress) {
        for (DownloadHandler handler : this.handlers) {
            if (handler.onTaskProgress(task, progress)) {
                return;
            }
        }
    }

    @Override
    public void onTaskStateChanged(final DownloadTask task, int state) {
        // The state for the stats is read from the task's own "state" value, defaulting to 1, and
        // not from the state parameter. A value of 4 reports an error, 5 reports a success, and
        // any other value reports nothing.
        int iState = task.getIntOrDefault("state", 1);
        if (callback != null && callback.isAlive()) {
            if (iState == 4) {
                DownloadStatsHelper.reportDownloadError(BaseApp.getContext(),
                        task, callback.getUid(), "2");
            } else if (iState == 5) {
                DownloadStatsHelper.reportDownloadSuccess(BaseApp.getContext(),
                        task, callback.getUid(), "2");
            }
        }
        // This runs before the handler chain, so the unbind check happens even when a handler
        // claims the event.
        notifyClientUnbound();//尝试解绑客户端
        for (Iterator<DownloadHandler> it = this.handlers.iterator(); it.hasNext(); ) {
            if (it.next().onTaskStateChanged(task, state)) {
                return;
            }
        }
    }

    /**
     * The insertion order here is the order in which every dispatch loop consults the handlers.
     */
    public final void initHandlers() {
        handlers.add(new DefaultMessageHandler(taskController, this));
        handlers.add(new ProgressHandler(taskController, this));
    }

    public final void notifyClientUnbound() {
        // While the controller is running, nothing is broadcast, so clients stay bound.
        if (taskController.isRunning()) {
            return;
        }
        Logger.info("bgprocess:DownloadService", "notifyClientUnBind", 133, "_DownloadService.java");
        Message msg = Message.obtain();
        msg.what = ServiceMessage.MSG_CLIENT_UNBIND;
        broadcast(msg);
    }

}
