/*
 * Produces a signal generator from a context and options. createStub returns null without making
 * any call. The remote route calls the creator's zzp with the wrapped context, the options and
 * 241199000. The local route loads DynamiteSignalGeneratorCreatorImpl through zzq.zzb with
 * zzcar::zzb and calls zze on the cast zzcas with those same arguments. The broker handed to the
 * constructor is dropped.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbqo;
import com.google.android.gms.internal.ads.zzcar;
import com.google.android.gms.internal.ads.zzcas;

/** Creates a signal generator; the local path yields null on failure. */
public final class SignalGeneratorCreator extends ClientApiCreator {
    public final Context context;
    public final zzbqo options;

    public SignalGeneratorCreator(zzaw broker, Context context, zzbqo options) {
        this.context = context;
        this.options = options;
    }

    @Override
    @Nullable
    public final Object createStub() {
        return null;
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zzp(ObjectWrapper.wrap(context), options, 241199000);
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        try {
            IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);
            zzcas signalCreator =
                    (zzcas)
                            zzq.zzb(
                                    context,
                                    "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
                                    zzcar::zzb);
            // Argument order matches the remote zzp call, so both routes build from identical
            // inputs.
            return signalCreator.zze(
                    wrappedContext, options, 241199000);
        } catch (zzp | RemoteException | NullPointerException e) {
            // zzp, RemoteException and NullPointerException all end here, including the case where
            // a null from zzq.zzb makes the zze call fail. Nothing is logged, unlike the out of
            // context tester's local path.
            return null;
        }
    }
}
