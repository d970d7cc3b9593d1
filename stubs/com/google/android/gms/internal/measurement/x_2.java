// Stand-in for the binder proxy base of Play services measurement (play-services-measurement), which
// no registry here serves; named as the minified build names it. It hands on to the served
// play-services-basement proxy base, which does the same work: f() obtains a Parcel with the
// interface token, d() transacts and returns the reply, K() transacts and reads only the exception.
// A RemoteException comes out as an IllegalStateException, as the callers declare no checked one.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class x_2 extends com.google.android.gms.internal.common.zza {
    public x_2(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }

    public final Parcel f() {
        return zza();
    }

    public final Parcel d(Parcel data, int code) {
        try {
            return zzB(code, data);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void K(Parcel data, int code) {
        try {
            // basement's own void transact always sends its single code, so the reply form is used.
            zzB(code, data).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
