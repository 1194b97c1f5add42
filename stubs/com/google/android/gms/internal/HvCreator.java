// Part of the stand-in for hv (Google Play services, served by no registry): its Creator.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

class HvCreator implements Parcelable.Creator<hv> {
    @Override
    public hv createFromParcel(Parcel parcel) {
        return new hv(parcel.readString());
    }

    @Override
    public hv[] newArray(int size) {
        return new hv[size];
    }
}
