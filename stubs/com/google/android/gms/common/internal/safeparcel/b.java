// Stand-in for the safe-parcel read error of Google Play services (served by no registry).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class b extends RuntimeException {
    public b(String message, Parcel parcel) {
        super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
    }
}
