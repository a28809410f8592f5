/*
 * Completes a string task with a stored installation id once the entry reaches the unregistered,
 * registered or errored state. Failures are not acted on, and onResult returns true only after it
 * has offered the id to the task.
 */
package auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import store.InstallationEntry;

public class IdTaskListener implements ResultListener {
    public final TaskCompletionSource<String> completionSource;

    public IdTaskListener(TaskCompletionSource<String> taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override // auth.ResultListener
    public boolean onFailure(Exception e) {
        return false;
    }

    @Override // auth.ResultListener
    public boolean onResult(InstallationEntry persistedFid) {
        // Entries in any other state are left alone, so the task stays pending.
        if (!persistedFid.isUnregistered() && !persistedFid.isRegistered() && !persistedFid.isErrored()) {
            return false;
        }
        // trySetResult does nothing if the task is already complete, so later calls cannot
        // overwrite the first id.
        this.completionSource.trySetResult(persistedFid.getInstallationId());
        return true;
    }
}
