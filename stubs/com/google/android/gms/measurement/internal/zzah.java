// Stand-in for a parcelable of Play services measurement (play-services-measurement), which no
// registry here serves: a conditional user property. It carries no fields here; it only travels through a Parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzah implements Parcelable {
    public static final Parcelable.Creator<zzah> CREATOR = new Parcelable.Creator<zzah>() {
        @Override
        public zzah createFromParcel(Parcel source) {
            return new zzah();
        }

        @Override
        public zzah[] newArray(int size) {
            return new zzah[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
