/*
 * Builds an interstitial ad manager from the context, ad size, ad unit id and options fixed in the
 * constructor. The stub path calls zzaw.i with "interstitial" before returning a new zzew. The
 * remote path sends the wrapped context, the other fields and 241199000 to the creator's zze. The
 * local path goes through the object zzaw.b returns for the broker.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbqo;

/** Creates an interstitial ad manager. */
public final class InterstitialCreator extends ClientApiCreator {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final zzbqo options;
    public final zzaw broker;

    public InterstitialCreator(
            zzaw broker, Context context, zzq adSize, String adUnitId, zzbqo options) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
        this.broker = broker;
    }

    @Override
    public final Object createStub() {
        zzaw.i(context, "interstitial");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zze(
                ObjectWrapper.wrap(context),
                adSize,
                adUnitId,
                options,
                241199000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // Passes 2 as the final argument, where the banner, search and app open creators pass 1, 3
        // and 4.
        return zzaw.b(broker)
                .zza(context, adSize, adUnitId, options, 2);
    }
}
