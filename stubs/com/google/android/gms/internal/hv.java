// Stand-in for a Google Play services parcelable (served by no registry): holds one string.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class hv implements Parcelable {
    public static final Parcelable.Creator<hv> a = new HvCreator();

    private final String text;

    public hv(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
    }
}
