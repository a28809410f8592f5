package app.download4;

import model.Request;

/**
 * Client-wide callbacks. Cancellation arrives as onError with code 8.
 */
public interface GlobalListener {

    void onComplete(Request request);

    void onError(Request request, int errorCode, String errorMsg);

    void onSuccess(Request request);
}
