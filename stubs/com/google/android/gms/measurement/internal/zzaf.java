// Stand-in for a parcelable of Play services measurement (play-services-measurement), which no
// registry here serves: consent settings sent to the service. It carries no fields here; it only travels through a Parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaf implements Parcelable {
    public static final Parcelable.Creator<zzaf> CREATOR = new Parcelable.Creator<zzaf>() {
        @Override
        public zzaf createFromParcel(Parcel source) {
            return new zzaf();
        }

        @Override
        public zzaf[] newArray(int size) {
            return new zzaf[size];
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
