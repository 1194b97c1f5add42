/*
 * Reads and writes ht values to and from an Android Parcel for the Parcelable.Creator interface.
 * The static a writes htVar.a() under the number 1 and htVar.b() under 2, taking an int from
 * c.a(parcel) first and passing it back to c.a at the end. a(Parcel) reads those same two numbers
 * back and builds a new ht.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

public class ll implements Parcelable.Creator {
    static void a(ht htVar, Parcel parcel, int flags) {
        int start = c.a(parcel);
        c.a(parcel, 1, htVar.a());
        c.a(parcel, 2, htVar.b(), flags, false);
        c.a(parcel, start);
    }

    public ht a(Parcel parcel) {
        hv hvVar = null;
        int end = a.b(parcel);
        int i = 0;
        // Reading continues until the position reaches end. A switch value other than 1 or 2 goes
        // to a.b, and a value that is never read keeps its default of 0 or null.
        while (parcel.dataPosition() < end) {
            int header = a.a(parcel);
            switch (a.a(header)) {
                case 1:
                    i = a.g(parcel, header);
                    break;
                case 2:
                    hvVar = a.a(parcel, header, hv.a);
                    break;
                default:
                    a.b(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new ht(i, hvVar);
    }

    public ht[] a(int i) {
        return new ht[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return a(i);
    }
}
