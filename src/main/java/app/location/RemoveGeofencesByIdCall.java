/*
 * Remote call that removes geofences by their ids. It passes the stored id list to zzy on the zzaz
 * client with a TaskResultHolder that completes the caller's task.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class RemoveGeofencesByIdCall implements RemoteCall {
    public final List geofenceIds;

    public RemoveGeofencesByIdCall(List geofenceIds) {
        this.geofenceIds = geofenceIds;
    }

    @Override
    public final void accept(Object client, Object task) throws RemoteException {
        var currentIds = geofenceIds;
        ((zzaz) client).zzy(currentIds, new TaskResultHolder((TaskCompletionSource) task));
    }
}
