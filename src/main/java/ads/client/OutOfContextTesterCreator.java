/*
 * Builds the out of context tester only when a boolean flag, read through zzba.zzc() for the key
 * zzbdz.zzjn, is true; when it is false both real routes return null. Each of these routes first
 * calls zzbdz.zza with the context and only then reads the flag. The remote route calls the
 * creator's zzh. The local route loads DynamiteOutOfContextTesterCreatorImpl with zzab.zza and
 * calls its zze. The stub path calls zzaw.i with "out_of_context_tester" and returns null.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzab;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbqo;
import com.google.android.gms.internal.ads.zzbvs;

public final class OutOfContextTesterCreator extends ClientApiCreator {
    public final Context context;
    public final zzbqo options;

    public OutOfContextTesterCreator(zzaw broker, Context context, zzbqo options) {
        this.context = context;
        this.options = options;
    }

    @Override
    @Nullable
    public final Object createStub() {
        zzaw.i(context, "out_of_context_tester");
        return null;
    }

    @Override
    @Nullable
    public final Object createRemote(zzce creator) throws RemoteException {
        IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
        zzbdz.zza(context);
        if (((Boolean) zzba.zzc().zza(zzbdz.zzjn)).booleanValue()) {
            // The flag is read again on every call, so a change to it between calls switches this
            // path on or off.
            return creator.zzh(contextWrapper, options, 241199000);
        }
        return null;
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        // tester starts as null, so a false flag skips the try entirely and the method returns
        // that null.
        zzdj tester = null;
        IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
        zzbdz.zza(context);
        if (((Boolean) zzba.zzc().zza(zzbdz.zzjn)).booleanValue()) {
            try {
                zzdk testerCreator =
                        (zzdk)
                                zzq.zzb(
                                        context,
                                        "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl",
                                        zzab.zza);
                tester = testerCreator.zze(contextWrapper, options, 241199000);
            } catch (zzp | RemoteException | NullPointerException e) {
                // Unlike the other local builds, a failure here is reported before null is
                // returned. The exception goes to the object zzbvs.zza returns for the context,
                // tagged "ClientApiBroker.getOutOfContextTester".
                zzbvs.zza(context).zzg(e, "ClientApiBroker.getOutOfContextTester");
                return null;
            }
        }
        return tester;
    }
}
