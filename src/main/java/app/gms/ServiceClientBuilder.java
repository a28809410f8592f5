/*
 * Factory that the API machinery calls to build the zah client for an API that takes no options;
 * it only forwards arguments to the zah constructor.
 */
package app.gms;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

public final class ServiceClientBuilder extends Api.AbstractClientBuilder<Api.ApiOptions.NoOptions, zah> {
    @Override
    public final zah buildClient(
            @NonNull Context context,
            @NonNull Looper looper,
            @NonNull ClientSettings clientSettings,
            @NonNull Api.ApiOptions.NoOptions options,
            @NonNull GoogleApiClient.ConnectionCallbacks connectedListener,
            @NonNull GoogleApiClient.OnConnectionFailedListener connectionFailedListener
    ) {
        // The NoOptions argument is dropped; the context, looper, settings and both listeners go
        // to zah unchanged.
        return new zah(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
