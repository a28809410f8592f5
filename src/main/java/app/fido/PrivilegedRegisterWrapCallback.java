/*
 * Like the privileged register callback, but zzb wraps the PendingIntent in a zzi before TaskUtil
 * settles the held TaskCompletionSource, so success yields that zzi and failure an ApiException
 * from the Status.
 */
package app.fido;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrivilegedRegisterWrapCallback extends zzl
{
    public final TaskCompletionSource completionSource;

    public PrivilegedRegisterWrapCallback(Fido2PrivilegedApiClient fido2PrivilegedApiClient, TaskCompletionSource completionSource)
    {
        this.completionSource = completionSource;
    }

    @Override
    public void zzb(Status status, @Nullable PendingIntent callback)
    {
        // The zzi is built even when the intent is null.
        TaskUtil.setResultOrApiException(status, new zzi(callback), completionSource);
    }
}
