/*
 * Turns callbacks inherited from zzd into the outcome of one Task. zzb completes the held
 * TaskCompletionSource with the boolean it receives, and zzc fails it with an ApiException
 * wrapping the given Status.
 */
package app.fido;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FidoBooleanCallback extends zzd
{
    public final TaskCompletionSource completionSource;

    public FidoBooleanCallback(Fido2ApiClient fido2ApiClient, TaskCompletionSource completionSource)
    {
        this.completionSource = completionSource;
    }

    @Override
    public void zzb(boolean args) throws RemoteException
    {
        // setResult throws if the task was already settled, unlike the try-form used for failures.
        completionSource.setResult(args);
    }

    @Override
    public void zzc(Status status) throws RemoteException
    {
        completionSource.trySetException(new ApiException(status));
    }
}
