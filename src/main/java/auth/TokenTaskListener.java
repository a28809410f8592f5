/*
 * Turns a stored installation entry into a TokenResult, but only when the entry is registered and
 * the validator reports that its auth token has not expired.
 */
package auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import store.InstallationEntry;

public class TokenTaskListener implements ResultListener {
    public final WeakCountDownTimer validator;
    public final TaskCompletionSource<TokenResult> completionSource;

    public TokenTaskListener(WeakCountDownTimer localFidStore, TaskCompletionSource<TokenResult> taskCompletionSource) {
        this.validator = localFidStore;
        this.completionSource = taskCompletionSource;
    }

    @Override // auth.ResultListener
    public boolean onFailure(Exception e) {
        // Returning true after passing the error on means a failure always ends the task.
        this.completionSource.trySetException(e);
        return true;
    }

    @Override // auth.ResultListener
    public boolean onResult(InstallationEntry persistedFid) {
        // Unregistered entries and expired tokens return false and leave the task open.
        if (!persistedFid.isRegistered() || this.validator.isAuthTokenExpired(persistedFid)) {
            return false;
        }
        // setResult, unlike trySetResult, throws if the task is already complete, so each source
        // must reach this line at most once.
        this.completionSource.setResult(TokenResult.builder().setToken(persistedFid.getAuthToken()).setExpirationTime(persistedFid.getTokenExpirationTime()).setCreationTime(persistedFid.getTokenCreationTime()).build());
        return true;
    }
}
