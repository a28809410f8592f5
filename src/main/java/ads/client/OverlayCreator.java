/*
 * Creates an ad overlay for an Activity, which serves both as the context and as the wrapped
 * argument. The remote route hands the wrapped activity to the creator's zzm. The local route
 * calls zzbdz.zza and then reads the flag zzbdz.zzkr. When the flag is true, it loads
 * ChimeraAdOverlayCreatorImpl through zzq.zzb and converts the zze result with zzbuo.zzI. When it
 * is false, it asks the object zzaw.f returns for the broker. The stub path calls zzaw.i with
 * "ad_overlay" and returns null.
 */
package ads.client;

import android.app.Activity;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzbur;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbvs;

/** Creates an ad overlay, either through the remote creator or locally. */
public final class OverlayCreator extends ClientApiCreator {
    public final Activity activity;
    public final zzaw broker;

    public OverlayCreator(zzaw broker, Activity activity) {
        this.activity = activity;
        this.broker = broker;
    }

    @Override
    @Nullable
    public final Object createStub() {
        zzaw.i(activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object createRemote(zzce creator) throws RemoteException {
        return creator.zzm(ObjectWrapper.wrap(activity));
    }

    @Override
    @Nullable
    public final Object createLocal() throws RemoteException {
        zzbup overlay = null;
        zzbdz.zza(activity);
        if (((Boolean) zzba.zzc().zza(zzbdz.zzkr)).booleanValue()) {
            try {
                IObjectWrapper activityWrapper = ObjectWrapper.wrap(activity);
                zzbus overlayCreator =
                        (zzbus)
                                zzq.zzb(
                                        activity,
                                        "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl",
                                        zzbur::zzb);
                // zzbuo.zzI turns what zze returns into the zzbup that the method hands back.
                overlay = zzbuo.zzI(overlayCreator.zze(activityWrapper));
            } catch (zzp | RemoteException | NullPointerException e) {
                // On failure, zzaw.h first receives the broker and a zzbvs for the activity's
                // application context. Then zzaw.g for the broker receives the exception, tagged
                // "ClientApiBroker.createAdOverlay", and null is returned.
                zzaw.h(
                        broker, zzbvs.zza(activity.getApplicationContext()));
                zzaw.g(broker).zzg(e, "ClientApiBroker.createAdOverlay");
                return null;
            }
        } else {
            // This call sits outside any try, so anything it throws is not turned into null the
            // way failures in the flagged branch are.
            overlay = zzaw.f(broker).zza(activity);
        }
        return overlay;
    }

}
