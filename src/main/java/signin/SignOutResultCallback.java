/*
 * Receives a Status through the zbc override and passes it to the bound SignOutOperation's
 * setResult, completing that call.
 */
package signin;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.common.api.Status;

public final class SignOutResultCallback extends zba {
    public final SignOutOperation operation;

    public SignOutResultCallback(SignOutOperation signOutOperation) {
        this.operation = signOutOperation;
    }

    @Override
    public final void zbc(Status status) throws RemoteException {
        this.operation.setResult(status);
    }
}
