/*
 * Base for the sign-in operations here. It binds each one to Auth.GOOGLE_SIGN_IN_API on the given
 * client and makes setResult final, casting its argument to Result, so a non-Result value throws
 * ClassCastException.
 */
package signin;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class SignInBaseOperation extends BaseImplementation.ApiMethodImpl {
    public SignInBaseOperation(GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }

    @Override
    @KeepForSdk
    public final void setResult(Object obj) {
        super.setResult((Result) obj);
    }
}
