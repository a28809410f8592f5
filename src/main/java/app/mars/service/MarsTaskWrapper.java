/*
 * Adapts a TaskWrapper to the ITask binder interface the service calls back into. Getters report
 * values from the wrapped request, onResponse keeps the response bytes, and onTaskEnd reports
 * success with those bytes or failure with a MarsError to the wrapped task.
 */
package app.mars.service;

import app.config3.AppLogger;
import app.request.ExtendedRequest;
import app.util2.ResourceUtil;

import com.dysdk.lib.mars.R;
import com.dalvenix.core.connect.TaskWrapper;
import com.dalvenix.core.data.exception.MarsError;
import com.tencent.mars.stn.StnLogic;

import log.Logger;

import android.os.RemoteException;

/**
 * Wraps one NetTask as an ITask binder object. Every getter reads the wrapped task's request info
 * (getCmdId only while no cmd id was set), so request must be set through of() before the service
 * queries it.
 */
public class MarsTaskWrapper extends ITask.TaskStub {
    public TaskWrapper request;
    public byte[] buffer;
    /**
     * The cmd id MarsServiceProxy found for the task's path in its global cmd id map; null when
     * there is none.
     */
    public Integer cmdId;

    public static MarsTaskWrapper of(TaskWrapper task) {

        MarsTaskWrapper wrapper = new MarsTaskWrapper();
        wrapper.request = task;
        return wrapper;
    }

    @Override
    public int onResponse(byte[] resp) {
        // Only the latest response is kept; onTaskEnd hands it to onSuccess, so buffer is still
        // null if the task ends without a response.
        this.buffer = resp;
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    @Override
    public int getRetryCount() {
        return getTaskInfo().getMaxRetries();
    }

    public final ExtendedRequest getTaskInfo() {
        // The cast throws a ClassCastException for a request of any other type, and every getter
        // that goes through here inherits it.
        return (ExtendedRequest) request.getTask().getRequest();
    }

    @Override
    public boolean isAutoRetry() {
        return getTaskInfo().isLocal();
    }

    @Override
    public int getTaskType() {
        return getTaskInfo().getRetryCount();
    }

    @Override
    public boolean isLongLinkOnly() {
        return getTaskInfo().isSecure();
    }

    @Override
    public boolean isNeedAuth() {
        return getTaskInfo().isRetryable();
    }

    @Override
    public String getPath() {
        return getTaskInfo().getSource();
    }

    @Override
    public int getCmdId() {
        // Only a null override falls through to the flags, so an override of 0 still wins.
        return cmdId != null ? cmdId : getTaskInfo().getFlags();
    }

    @Override
    public void onTaskEnd(int errType, int errCode) throws RemoteException {

        Logger.debug(this, "onTaskEnd cmdId:%d %d-%d", new Object[]{getCmdId(), errType, errCode}, 82, "_MarTaskWrapperImpl.java");

        // Success needs both the success type and errCode 0. errType 4 and 9 take the errorNetwork
        // and errorTimeout strings; any other type gets the format string with both numbers, e.g.
        // errType 3 with errCode -1 fills it with 3 and -1.
        if (errType == StnLogic.TASK_END_SUCCESS && errCode == 0) {
            request.getTask().onSuccess(buffer);
        } else {
            MarsError t;
            switch (errType) {
                case 4:
                    t = new MarsError(errCode, ResourceUtil.getString(R.string.errorNetwork));
                    break;
                case 9:
                    t = new MarsError(errCode, ResourceUtil.getString(R.string.errorTimeout));
                    break;
                default:
                    t = new MarsError(errCode, ResourceUtil.getFormattedString(R.string.errorFormat, errType, errCode));
                    break;
            }
            request.getTask().onFailure(t);
        }
    }

    @Override
    public String getHost() {
        return getTaskInfo().getUrl();
    }

    @Override
    public byte[] getRequestBytes() {
        // A body that throws is reported through crashIfDebug and replaced by an empty array
        // instead of propagating to the binder caller.
        try {
            return request.getTask().getBody();
        } catch (Exception e) {
            AppLogger.crashIfDebug(e, "req2buf error");
            return new byte[0];
        }
    }
}
