/*
 * Works like the plain register callback but wraps the received PendingIntent in a zzi first, so a
 * successful Status completes the held TaskCompletionSource with that zzi object, and a failed one
 * fails it with an ApiException built from the Status.
 */
package app.fido;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FidoRegisterWrapCallback extends zzq
{
    public final TaskCompletionSource completionSource;

    public FidoRegisterWrapCallback(Fido2ApiClient fido2ApiClient, TaskCompletionSource completionSource)
    {
        this.completionSource = completionSource;
    }

    @Override
    public void zzb(Status status, PendingIntent callback) throws RemoteException
    {
        TaskUtil.setResultOrApiException(status, new zzi(callback), completionSource);
    }
}
