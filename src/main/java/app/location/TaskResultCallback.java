/*
 * Callback that completes a Void task from a zzaa result's status using
 * TaskUtil.setResultOrApiException; zzc does nothing.
 */
package app.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultCallback extends zzah {
    public final TaskCompletionSource<Void> taskSource;

    public TaskResultCallback(TaskCompletionSource<Void> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void zzb(zzaa result) {
        TaskUtil.setResultOrApiException(result.getStatus(), taskSource);
    }

    @Override
    public void zzc() {
    }
}
