/*
 * Completes one Task from a zzl callback: TaskUtil sets the possibly null PendingIntent as the
 * result of the held TaskCompletionSource when the Status is successful, and an ApiException built
 * from the Status when it is not.
 */
package app.fido;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrivilegedSignCallback extends zzl
{
    public final TaskCompletionSource completionSource;

    public PrivilegedSignCallback(Fido2PrivilegedApiClient fido2PrivilegedApiClient, TaskCompletionSource completionSource)
    {
        this.completionSource = completionSource;
    }

    @Override
    public void zzb(Status status, @Nullable PendingIntent callback)
    {
        TaskUtil.setResultOrApiException(status, callback, completionSource);
    }
}
