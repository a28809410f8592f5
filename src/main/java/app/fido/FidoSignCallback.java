/*
 * Completes one Task from a zzq callback: in zzb, TaskUtil gives the held TaskCompletionSource the
 * PendingIntent as its result on a successful Status, or an ApiException built from that Status
 * otherwise.
 */
package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FidoSignCallback extends zzq
{
    public final TaskCompletionSource completionSource;

    public FidoSignCallback(Fido2ApiClient fido2ApiClient, TaskCompletionSource completionSource)
    {
        this.completionSource = completionSource;
    }

    @Override
    public void zzb(Status status, PendingIntent callback) throws RemoteException
    {
        TaskUtil.setResultOrApiException(status, callback, completionSource);
    }
}
