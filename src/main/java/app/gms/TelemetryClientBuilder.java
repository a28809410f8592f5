/*
 * Factory that builds the zap telemetry client, passing the caller's TelemetryLoggingOptions
 * through to it, together with the internal ConnectionCallbacks and OnConnectionFailedListener
 * types.
 */
package app.gms;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryLoggingOptions, zap> {
    @NonNull
    @Override
    public zap buildClient(
            @NonNull Context context,
            @NonNull Looper looper,
            @NonNull ClientSettings clientSettings,
            TelemetryLoggingOptions options,
            @NonNull ConnectionCallbacks connectedListener,
            @NonNull OnConnectionFailedListener connectionFailedListener
    ) {
        // options has no NonNull marker and is forwarded exactly as given, so a null options value
        // reaches zap unchanged; every other argument is passed straight through as well.
        return new zap(context, looper, clientSettings, options, connectedListener, connectionFailedListener);
    }
}
