/*
 * Issues one remote call on the common service client, and routes the integer status code that
 * comes back into this pending call's result through StatusCallback.
 */
package app.gms;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zae;
import com.google.android.gms.common.internal.service.zah;
import com.google.android.gms.common.internal.service.zal;

public final class ServiceCallRequest extends ResultApiMethod {
    /**
     * The zae argument is not stored; only the client is passed on to the base class.
     */
    public ServiceCallRequest(zae service, GoogleApiClient client) {
        super(client);
    }

    @Override
    public final void doExecute(final Api.AnyClient anyClient) throws RemoteException {
        // The cast requires the connected client to be a zah, otherwise ClassCastException is
        // thrown. Passing this as the ResultHolder lets StatusCallback complete this request.
        final zah serviceClient = (com.google.android.gms.common.internal.service.zah) anyClient;
        ((com.google.android.gms.common.internal.service.zal) serviceClient.getService()).zae(new StatusCallback(this));
    }
}
