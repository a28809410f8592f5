/*
 * Narrows CommonApiMethod so that when a call fails, its result is simply the Status that
 * describes the failure.
 */
package app.gms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class ResultApiMethod extends CommonApiMethod {
    public ResultApiMethod(GoogleApiClient client) {
        super(client);
    }

    @NonNull
    @Override
    public final Result createFailedResult(@NonNull Status status) {
        return status;
    }
}
