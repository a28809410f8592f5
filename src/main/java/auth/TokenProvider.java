/*
 * Asynchronous source of an installation id and an auth token.
 */
package auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    @NonNull
    Task<String> getId();

    @NonNull
    Task<TokenResult> getToken(boolean forceRefresh);
}
