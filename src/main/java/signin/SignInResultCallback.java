/*
 * Completes a SignInOperation when the zbd override receives an account and a status. A non-null
 * account is first passed, with the operation's options, to zbe on the zbn instance for the
 * operation's context; only then is the result set.
 */
package signin;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;

public final class SignInResultCallback extends zba {
    public final SignInOperation operation;

    public SignInResultCallback(SignInOperation signInOperation) {
        this.operation = signInOperation;
    }

    @Override
    public final void zbd(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        if (googleSignInAccount != null) {
            SignInOperation signInOperation = this.operation;
            zbn.zbc(signInOperation.context).zbe(signInOperation.options, googleSignInAccount);
        }
        // The result is set even when the account is null, so a failed sign-in still completes
        // with its status.
        this.operation.setResult(new GoogleSignInResult(googleSignInAccount, status));
    }
}
