// Stand-in for the safe-parcel reader of Google Play services (served by no registry); reads the
// format that c writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class a {

    /** Reads a field header. */
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int a(int header) {
        return header & 0xFFFF;
    }

    /** Reads a block header; returns the position where the block ends. */
    public static int b(Parcel parcel) {
        // Unlike the real reader, no check is made that the header's id is BLOCK_ID or that the
        // end fits inside the parcel.
        int size = size(parcel, a(parcel));
        return parcel.dataPosition() + size;
    }

    /** Skips a field. */
    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int g(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    /** Reads a nested parcelable; an empty field gives null. */
    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    private static int size(Parcel parcel, int header) {
        if ((header & c.SIZE_FOLLOWS) == c.SIZE_FOLLOWS) {
            return parcel.readInt();
        }
        return header >>> 16;
    }
}
