// Stand-in for a parcelable of Play services measurement (play-services-measurement), which no
// registry here serves: the options of an event listener registration. It carries no fields here; it only travels through a Parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzoo implements Parcelable {
    public static final Parcelable.Creator<zzoo> CREATOR = new Parcelable.Creator<zzoo>() {
        @Override
        public zzoo createFromParcel(Parcel source) {
            return new zzoo();
        }

        @Override
        public zzoo[] newArray(int size) {
            return new zzoo[size];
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
