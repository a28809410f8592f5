/*
 * Result holder that completes a Void task. A failed call fails the task with ApiException, and a
 * delivered Status is handed to TaskUtil with a null result.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource<Void> taskSource;

    public TaskResultHolder(TaskCompletionSource<Void> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        taskSource.setException(new ApiException(status));
    }

    @Override
    public final void setResult(Object data) {
        // data must be a Status; the task's result value is always null.
        TaskUtil.setResultOrApiException((Status) data, null, taskSource);
    }
}
