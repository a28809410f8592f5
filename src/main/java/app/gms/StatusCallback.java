/*
 * Binder-side callback that turns the integer status code sent by the service into a Status and
 * completes the holder it was created with.
 */
package app.gms;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zaa;

public final class StatusCallback extends zaa {
    public final BaseImplementation.ResultHolder resultHolder;

    public StatusCallback(BaseImplementation.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void zab(int statusCode) throws RemoteException {
        // The Status carries only the code; each zab call sets the holder's result once.
        final Status status = new Status(statusCode);
        this.resultHolder.setResult(status);
    }
}
