// Stand-in for a parcelable of Play services measurement (play-services-measurement), which no
// registry here serves: the app metadata the service answers with. It carries no fields here; it only travels through a Parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzao implements Parcelable {
    public static final Parcelable.Creator<zzao> CREATOR = new Parcelable.Creator<zzao>() {
        @Override
        public zzao createFromParcel(Parcel source) {
            return new zzao();
        }

        @Override
        public zzao[] newArray(int size) {
            return new zzao[size];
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
