/*
 * Contract for a queued request: TaskQueue orders tasks through compareTo, routes them by
 * isReadyToSend, and reports outcomes through onSuccess and onFailure.
 */
package com.dalvenix.core.connect;

import app.request.HttpRequest;

public interface ConnectTask extends Comparable<ConnectTask> {
    void cancel();

    byte[] getBody() throws Exception;

    int getSequence();

    HttpRequest getRequest();

    RetryPolicy getRetryPolicy();

    boolean isCancelled();

    boolean isReadyToSend();

    boolean isSameRequest(ConnectTask connectTask);

    void onFailure(Exception exc);

    void onSuccess(byte[] body);

    void prepareSend();

    void setSequence(int sequence);
}
