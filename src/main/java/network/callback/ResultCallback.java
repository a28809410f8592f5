/*
 * Callback that receives response data together with the non-null identifier of its receiver.
 */
package network.callback;

import resultdata.ResponseData;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult(@NonNull String receiverId, @NonNull ResponseData data);
}
