package callback;

import com.dalvenix.core.data.exception.DataException;

/**
 * Receives the outcome of one queued transport request: the moment it is handed to the link, the
 * raw answer, a failure, or its cancellation.
 */
public interface ResponseCallback<T> {
    void onPrepareSend();

    void onResponse(T response) throws DataException;

    void onError(DataException error);

    void onCancel();
}
