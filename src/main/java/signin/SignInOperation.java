/*
 * Requests a GoogleSignInResult from the sign-in API for the given GoogleSignInOptions. doExecute
 * sends the options to the zbe method of the client's zbs service along with a
 * SignInResultCallback. That callback later stores a returned account through zbn, using this
 * operation's context and options, and completes this operation.
 */
package signin;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInOperation extends SignInBaseOperation {
    /**
     * Read by SignInResultCallback when it stores a returned account.
     */
    public final Context context;
    public final GoogleSignInOptions options;

    public SignInOperation(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.context = context;
        this.options = googleSignInOptions;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A failed call yields a result with a null account that carries only the status.
        return new GoogleSignInResult(null, status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zbs) ((zbe) anyClient).getService()).zbe(new SignInResultCallback(this), this.options);
    }
}
