// Stand-in for the safe-parcel writer of Google Play services (served by no registry).
// Field format: a header int with the field id in its low 16 bits and the size in bytes in its high
// 16 bits; 0xFFFF there means the size follows as an int. A block is a field with id BLOCK_ID whose
// content is the object's fields; a reads it back.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class c {
    static final int BLOCK_ID = 0x4F45;
    static final int SIZE_FOLLOWS = 0xFFFF0000;

    /** Opens a block; returns its start, to be closed by a(Parcel, int). */
    public static int a(Parcel parcel) {
        return open(parcel, BLOCK_ID);
    }

    /** Closes a block or a field opened at start by writing its length into its header. */
    public static void a(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    /** A null value is written as an empty field when writeNull is set, else left out. */
    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = open(parcel, id);
        value.writeToParcel(parcel, flags);
        a(parcel, start);
    }

    private static int open(Parcel parcel, int id) {
        parcel.writeInt(SIZE_FOLLOWS | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
