// Stand-in for the Parcel codec of Play services measurement (play-services-measurement), which no
// registry here serves; named as the minified build names it. It hands on to the served
// play-services-basement codec, which does the same work.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.common.zzc;

public final class z_2 {
    public static final ClassLoader a = z_2.class.getClassLoader();

    private z_2() {
    }

    /** Reads a parcelable written with b, or null. */
    public static Parcelable a(Parcel parcel, Parcelable.Creator creator) {
        return zzc.zza(parcel, creator);
    }

    /** Writes a parcelable (or a null marker). */
    public static void b(Parcel parcel, Parcelable parcelable) {
        zzc.zzc(parcel, parcelable);
    }

    /** Writes the binder of an interface. */
    public static void c(Parcel parcel, IInterface iInterface) {
        zzc.zze(parcel, iInterface);
    }
}
