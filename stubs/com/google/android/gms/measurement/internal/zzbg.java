// Stand-in for a parcelable of Play services measurement (play-services-measurement), which no
// registry here serves: an event sent to the service. It carries no fields here; it only travels through a Parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbg implements Parcelable {
    public static final Parcelable.Creator<zzbg> CREATOR = new Parcelable.Creator<zzbg>() {
        @Override
        public zzbg createFromParcel(Parcel source) {
            return new zzbg();
        }

        @Override
        public zzbg[] newArray(int size) {
            return new zzbg[size];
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
