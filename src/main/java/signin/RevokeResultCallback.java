/*
 * Receives a Status through the zbb override and passes it to the bound RevokeAccessOperation's
 * setResult, which completes that pending call.
 */
package signin;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.common.api.Status;

public final class RevokeResultCallback extends zba {
    public final RevokeAccessOperation operation;

    public RevokeResultCallback(RevokeAccessOperation revokeAccessOperation) {
        this.operation = revokeAccessOperation;
    }

    @Override
    public final void zbb(Status status) throws RemoteException {
        this.operation.setResult(status);
    }
}
