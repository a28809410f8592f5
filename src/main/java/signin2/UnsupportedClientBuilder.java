/*
 * Client builder whose buildClient never returns a client. It casts the options to zac, reads
 * SignInClientImpl.zaa, then executes throw null, which raises NullPointerException on every call.
 */
package signin2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.android.gms.signin.zac;

public final class UnsupportedClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A wrong options type fails here with ClassCastException, before the throw below is
        // reached.
        zac clientOptions = (zac) options;
        int i = SignInClientImpl.zaa;
        throw null;
    }
}
