/*
 * Callback that receives a parsed response with its data source, a failure with its source, or a
 * cancellation.
 */
package dataflow;

import com.dalvenix.core.data.exception.DataException;

import policy.DataSource;

public interface RequestCallback<Rsp> {
    void onSuccess(Rsp result, DataSource source);

    void onError(DataException exception, DataSource source);

    void onCancelled();
}
