/*
 * Client builder that makes a zzaz client named "locationServices" from the given context, looper,
 * settings and connection callbacks.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class LocationClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        var noOptions = (Api.ApiOptions.NoOptions) options;
        return new zzaz(context, looper, connectionCallbacks, connectionFailedListener, "locationServices", settings);
    }
}
