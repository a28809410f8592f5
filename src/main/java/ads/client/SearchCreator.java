/*
 * Builds a search ad manager from a context, ad size and ad unit id. Unlike the banner,
 * interstitial and app open creators, it takes no options. The stub path calls zzaw.i with
 * "search" and returns a new zzew. The remote path calls the creator's zzf without options. The
 * local path uses zza on the object zzaw.b returns for the broker.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Creates a search ad manager. */
public final class SearchCreator extends ClientApiCreator {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final zzaw broker;

    public SearchCreator(zzaw broker, Context context, zzq adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.broker = broker;
    }

    @Override
    public final Object createStub() {
        zzaw.i(context, "search");
        return new zzew();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zzf(ObjectWrapper.wrap(context), adSize, adUnitId, 241199000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // null fills the options slot because this creator has none, and 3 is the final argument
        // it passes.
        return zzaw.b(broker)
                .zza(context, adSize, adUnitId, null, 3);
    }
}
