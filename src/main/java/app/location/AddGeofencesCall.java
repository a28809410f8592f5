/*
 * Remote call that adds geofences. It holds a GeofencingRequest and a PendingIntent and, when run,
 * passes both to zzv on the zzaz client with a TaskResultHolder that completes the caller's task.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AddGeofencesCall implements RemoteCall {
    public final GeofencingRequest request;
    public final PendingIntent intent;

    public AddGeofencesCall(GeofencingRequest request, PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }

    @Override
    public final void accept(Object client, Object task) throws RemoteException {
        var currentRequest = request;
        var currentIntent = intent;
        ((zzaz) client).zzv(currentRequest, currentIntent, new TaskResultHolder((TaskCompletionSource) task));
    }
}
