/*
 * Remote call that removes activity updates for a request id and PendingIntent through zzq on the
 * zzaz client, then completes the task with null.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveActivityUpdatesCall implements RemoteCall {
    public final long requestId;
    public final PendingIntent intent;

    public RemoveActivityUpdatesCall(long requestId, PendingIntent intent) {
        this.requestId = requestId;
        this.intent = intent;
    }

    @Override
    public final void accept(Object client, Object task) throws RemoteException {
        var currentRequestId = requestId;
        var currentIntent = intent;
        var zzazClient = (zzaz) client;
        var taskCompletionSource = (TaskCompletionSource) task;
        // If zzq throws RemoteException, the task is not completed here and the exception
        // propagates out of accept.
        zzazClient.zzq(currentRequestId, currentIntent);
        taskCompletionSource.setResult(null);
    }
}
