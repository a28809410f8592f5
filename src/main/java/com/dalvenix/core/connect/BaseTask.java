/*
 * A ConnectTask built around an HttpRequest and a ResponseCallback. It orders itself for the send
 * queue by request priority and then sequence, and fills its retry policy from the request.
 * Transport results become callback calls: raw bytes are wrapped into a RequestHolder for
 * onResponse, and any failure becomes a DataException passed to onError. Cancellation sets a
 * volatile flag that the queue and the monitor check.
 */
package com.dalvenix.core.connect;

import callback.ResponseCallback;

import com.dalvenix.core.data.exception.DataException;

import log.Logger;

import app.request.HttpRequest;
import app.request.RequestHolder;

import net.NetRequest;
import net.NetResponseWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * 请求任务
 */
public class BaseTask implements ConnectTask {

    public final ResponseCallback<RequestHolder> callback;
    public final HttpRequest request;

    public volatile boolean cancelled = false;
    public int sequence = 0;
    public RetryPolicy retryPolicy = new DefaultRetryPolicy();

    public BaseTask(@NotNull HttpRequest request) {
        this(request, null);
    }

    public BaseTask(@NotNull HttpRequest request, ResponseCallback<RequestHolder> callback) {
        Logger.debug(this, "newTask %s", new Object[]{callback}, 30, "_TaskImp.java");
        this.request = request;
        this.callback = callback;
        initRetryPolicy();
    }

    /**
     * A higher priority ordinal sorts first, and equal priorities sort by ascending sequence.
     * Example: ordinals 2 for this task and 0 for the other give 0 - 2 = -2, so this task is taken
     * first. With equal priorities and sequences 1005 and 1003, the result is 2, so the other task
     * goes first. Tasks that are not BaseTask compare as equal.
     */
    @Override
    public int compareTo(ConnectTask connectTask) {
        NetRequest.Priority priority = request.getPriority();
        if (connectTask instanceof BaseTask) {
            NetRequest.Priority second = ((BaseTask) connectTask).request.getPriority();
            if (priority == second) {
                return getSequence() - connectTask.getSequence();
            }
            return second.ordinal() - priority.ordinal();
        }
        return 0;
    }

    /**
     * Always ready in the base class; ResponseTask overrides this.
     */
    public boolean isReadyToSend() {
        return true;
    }

    public void initRetryPolicy() {
        retryPolicy.setNextTime(request.getRetryCount());
        retryPolicy.setRetryCount(request.getTimeoutMs());
        retryPolicy.setInterval(request.getMethod());
    }

    public void prepareSend() {
        if (callback != null) {
            callback.onPrepareSend();
        }
    }

    public final void notifyError(DataException exc) {
        if (callback != null) {
            callback.onError(exc);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Two tasks match only when both are BaseTask and their requests are equal by equals().
     */
    public boolean isSameRequest(ConnectTask connectTask) {
        if (connectTask == null || !(connectTask instanceof BaseTask)) {
            return false;
        }
        return this.request.equals(((BaseTask) connectTask).request);
    }

    /**
     * Base tasks carry no body; ResponseTask overrides this.
     */
    public byte[] getBody() throws Exception {
        return null;
    }

    @Override
    public HttpRequest getRequest() {
        return request;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }


    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return this.sequence;
    }

    /**
     * A DataException is passed on unchanged. Any other exception is wrapped with its message and
     * error code -1, and a null exception becomes "Network Error".
     */
    public void onFailure(Exception exc) {
        DataException dataException;
        if (exc instanceof DataException) {
            dataException = (DataException) exc;
        } else {
            dataException = new DataException(exc == null ? "Network Error" : exc.getMessage());
            dataException.setErrorCode(-1);
        }
        notifyError(dataException);
    }

    @Override
    public void onSuccess(byte[] body) {
        ResponseCallback<RequestHolder> callback = this.callback;
        // A DataException thrown while wrapping or handling the body is routed to onFailure, so
        // the callback receives it through onError.
        if (callback == null) {
            return;
        }
        try {
            callback.onResponse(new RequestHolder(new NetResponseWrapper(body)));
        } catch (DataException exc) {
            onFailure(exc);
        }
    }
}
