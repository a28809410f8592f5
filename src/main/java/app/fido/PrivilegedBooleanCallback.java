/*
 * Same shape as the non-privileged boolean callback, for the privileged client: zzb completes the
 * held TaskCompletionSource with the boolean, and zzc fails it with an ApiException made from the
 * Status.
 */
package app.fido;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrivilegedBooleanCallback extends zzd
{
    public final TaskCompletionSource completionSource;

    public PrivilegedBooleanCallback(Fido2PrivilegedApiClient fido2PrivilegedApiClient, TaskCompletionSource completionSource)
    {
        this.completionSource = completionSource;
    }

    @Override
    public void zzb(boolean args)
    {
        completionSource.setResult(args);
    }

    @Override
    public void zzc(Status status)
    {
        // trySetException leaves an already settled task as it is instead of throwing.
        completionSource.trySetException(new ApiException(status));
    }
}
