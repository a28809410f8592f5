/*
 * Builds a banner ad manager through the same three routes as the other ad manager creators. The
 * stub path calls zzaw.i with "banner" and returns a new zzew. The remote path uses the creator's
 * zzd. The local path uses zza on the object zzaw.b returns for the broker. All fields are final
 * and fixed by the constructor.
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

/** Creates a banner ad manager. */
public final class BannerCreator extends ClientApiCreator {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final zzbqo options;
    public final zzaw broker; // We need a reference to the broker to create instances from it.

    public BannerCreator(
            zzaw broker, Context context, zzq adSize, String adUnitId, zzbqo options) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
        this.broker = broker;
    }

    @Override
    public final Object createStub() {
        zzaw.i(context, "banner");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        // Same argument order as the app open and interstitial remote calls; only the creator
        // method, zzd, differs.
        return creator.zzd(ObjectWrapper.wrap(context), adSize, adUnitId, options, 241199000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // Differs from the interstitial and app open local builds only in the final argument: 1
        // here against 2 and 4.
        return zzaw.b(broker)
                .zza(context, adSize, adUnitId, options, 1);
    }
}
