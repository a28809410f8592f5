/*
 * Remote call that removes the geofences registered with a PendingIntent. It passes the intent to
 * zzx on the zzaz client with a TaskResultHolder that completes the caller's task.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveGeofencesByIntentCall implements RemoteCall {
    public final PendingIntent intent;

    public RemoveGeofencesByIntentCall(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Object client, Object task) throws RemoteException {
        var currentIntent = intent;
        ((zzaz) client).zzx(currentIntent, new TaskResultHolder((TaskCompletionSource) task));
    }
}
