/*
 * Remote call that requests sleep segment updates. It gets the service from the zzaz client, casts
 * it to zzam, and calls zzv with the PendingIntent, the SleepSegmentRequest and a
 * SleepSegmentsCallback. That callback is built from the ActivityRecognitionClient and the
 * caller's task.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestSleepSegmentsCall implements RemoteCall {
    public final ActivityRecognitionClient client;
    public final PendingIntent intent;
    public final SleepSegmentRequest request;

    public RequestSleepSegmentsCall(ActivityRecognitionClient client, PendingIntent intent, SleepSegmentRequest request) {
        this.client = client;
        this.intent = intent;
        this.request = request;
    }

    @Override
    public final void accept(Object currentClient, Object task) throws RemoteException {
        var activityClient = client;
        var pendingIntent = intent;
        var segmentRequest = request;

        // Both casts throw ClassCastException if the client or its service is of another type.
        var locationClient = (zzaz) currentClient;
        var taskCompletionSource = (TaskCompletionSource) task;
        var resultCallback = new SleepSegmentsCallback(activityClient, taskCompletionSource);
        ((zzam) locationClient.getService()).zzv(pendingIntent, segmentRequest, resultCallback);
    }
}
