/*
 * Holds the arguments for one app open ad manager and offers three ways to build it. The stub path
 * calls zzaw.i with "app_open" and returns a new zzew. The remote path calls the creator's zzc.
 * The local path calls zza on the object zzaw.b returns for the broker. Every field is final and
 * set once in the constructor, so repeated calls reuse the same arguments.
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

/**
 * An implementation of {@link ClientApiCreator} for
 * creating an app open ad manager.
 */
public final class AppOpenCreator extends ClientApiCreator {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final zzbqo options;
    public final zzaw broker;

    public AppOpenCreator(
            zzaw broker, Context context, zzq adSize, String adUnitId, zzbqo options) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
        this.broker = broker;
    }

    @Override
    public final Object createStub() {
        zzaw.i(context, "app_open");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        // The context goes over wrapped by ObjectWrapper.wrap, the form the zzc call takes it in,
        // followed by the other fields and 241199000 as is.
        return creator.zzc(
                ObjectWrapper.wrap(context),
                adSize,
                adUnitId,
                options,
                241199000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // Passes 4 as the final argument, where the banner, interstitial and search creators pass
        // 1, 2 and 3 to the same call.
        return zzaw.b(broker)
                .zza(context, adSize, adUnitId, options, 4);
    }
}
