/*
 * Binder interface with a single call, getInstallReferrer, taking and returning a Bundle under a
 * fixed descriptor string. Stub.asInterface turns an IBinder into this interface, either as the
 * local implementation or wrapped in Proxy2.
 */
package install.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import mc.a_2;
import mc.b_2;
import mc.c_2;

public interface InstallReferrerService extends IInterface
{
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends b_2 implements InstallReferrerService
    {

        /**
         * A null binder gives null; a binder whose local interface already implements
         * InstallReferrerService is returned as is, and any other binder is wrapped in Proxy2.
         */
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                return (localInterface instanceof InstallReferrerService)?(InstallReferrerService)localInterface:new Proxy2(binder);
            }
        }

        public static class Proxy2 extends a_2 implements InstallReferrerService
        {
            public Proxy2(IBinder binder) {
                super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                // Uses transaction code 1, and recycles the parcel returned by L only after the
                // result Bundle has been built from it with Bundle.CREATOR.
                Parcel parcel = this.K();
                c_2.b(parcel, bundle);
                parcel = this.L(1, parcel);
                Bundle result = c_2.a(parcel, Bundle.CREATOR);
                parcel.recycle();
                return result;
            }
        }
    }
}
