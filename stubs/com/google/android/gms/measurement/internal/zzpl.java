// Stand-in for a parcelable of Play services measurement (play-services-measurement), which no
// registry here serves: a user property. It carries no fields here; it only travels through a Parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzpl implements Parcelable {
    public static final Parcelable.Creator<zzpl> CREATOR = new Parcelable.Creator<zzpl>() {
        @Override
        public zzpl createFromParcel(Parcel source) {
            return new zzpl();
        }

        @Override
        public zzpl[] newArray(int size) {
            return new zzpl[size];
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
