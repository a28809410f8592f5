/*
 * Remote call that checks location settings. It passes the stored LocationSettingsRequest to zzL
 * on the zzaz client, with a LocationSettingsResultHolder that completes the caller's task.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CheckSettingsCall implements RemoteCall {
    public final LocationSettingsRequest settingsRequest;

    public CheckSettingsCall(LocationSettingsRequest settingsRequest) {
        this.settingsRequest = settingsRequest;
    }

    @Override
    public final void accept(Object client, Object task) throws RemoteException {
        var currentRequest = settingsRequest;
        ((zzaz) client).zzL(currentRequest, new LocationSettingsResultHolder((TaskCompletionSource) task), null);
    }
}
