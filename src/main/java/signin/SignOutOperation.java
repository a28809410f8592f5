/*
 * Runs a sign-in API call whose outcome is a bare Status. doExecute gets the client's service as
 * zbs and calls its zbd method with a SignOutResultCallback bound to this operation and the
 * client's zba() value. That callback later sets the Status as the result.
 */
package signin;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignOutOperation extends SignInBaseOperation {
    public SignOutOperation(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The cast expects a zbe client; any other type throws ClassCastException.
        zbe signInClient = (zbe) anyClient;
        ((zbs) signInClient.getService()).zbd(new SignOutResultCallback(this), signInClient.zba());
    }
}
