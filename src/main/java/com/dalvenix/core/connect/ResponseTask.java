/*
 * A BaseTask whose readiness comes from its request: it is ready to send when the request, read as
 * an ExtendedRequest, reports isLocal().
 */
package com.dalvenix.core.connect;

import callback.ResponseCallback;

import app.request.ExtendedRequest;
import app.request.HttpRequest;
import app.request.RequestHolder;

import org.jetbrains.annotations.NotNull;

public class ResponseTask extends BaseTask {

    public ResponseTask(@NotNull HttpRequest request, ResponseCallback<RequestHolder> callback) {
        super(request, callback);
    }

    @Override
    public boolean isReadyToSend() {
        return getResponse().isLocal();
    }

    /**
     * The cast throws ClassCastException if the request is not an ExtendedRequest.
     */
    public final ExtendedRequest getResponse() {
        return (ExtendedRequest) request;
    }

    @Override
    public byte[] getBody() {
        return request.getBody();
    }
}
