/*
 * Builds an H5 ads manager that is handed the given OnH5AdsEventListener. The stub is a fresh
 * zzbmh, with no setup call before it. The remote route passes the wrapped context, the options,
 * 241199000 and a zzblu wrapping the listener to the creator's zzk. The local route loads the
 * class named DynamiteH5AdsManagerCreatorImpl through zzq.zzb and calls zze with the same
 * arguments. The broker argument is accepted by the constructor but not stored.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzblu;
import com.google.android.gms.internal.ads.zzbmc;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbqo;

/**
 * Creator for the H5 ads manager.
 */
public final class H5AdsManagerCreator extends ClientApiCreator {

    public final Context context;
    public final zzbqo options;
    public final OnH5AdsEventListener listener;

    public H5AdsManagerCreator(
            zzaw broker,
            Context context,
            zzbqo options,
            OnH5AdsEventListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final Object createStub() {
        return new zzbmh();
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);
        // Each route and each call makes its own new zzblu, so no wrapper instance is shared
        // between calls.
        zzblu h5ListenerWrapper = new zzblu(listener);
        return creator.zzk(
                wrappedContext,
                options,
                241199000,
                h5ListenerWrapper);
    }

    @Nullable
    @Override
    public final Object createLocal() throws RemoteException {
        try {
            IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);
            zzbmd managerCreator =
                    (zzbmd)
                            zzq.zzb(
                                    context,
                                    "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl",
                                    zzbmc::zzb);
            return managerCreator.zze(
                    wrappedContext,
                    options,
                    241199000,
                    new zzblu(listener));
        } catch (zzp | RemoteException | NullPointerException e) {
            // A zzp, RemoteException or NullPointerException from loading or calling the creator
            // becomes null instead of propagating. This is why the method is marked Nullable even
            // though it still declares RemoteException.
            return null;
        }
    }
}
