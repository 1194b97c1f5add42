package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

public class ll implements Parcelable.Creator {
    static void a(ht htVar, Parcel parcel, int flags) {
        int start = c.a(parcel);
        c.a(parcel, 1, htVar.a());
        c.a(parcel, 2, htVar.b(), flags, false);
        // Closes the header opened above so the block records its own length, which the reader
        // uses as its end bound.
        c.a(parcel, start);
    }

    public ht a(Parcel parcel) {
        hv hvVar = null;
        int end = a_2.b(parcel);
        int i = 0;
        // Reads field by field until the block end; ids other than 1 and 2 are skipped, so extra
        // fields do not break reading.
        while (parcel.dataPosition() < end) {
            int a = a_2.a(parcel);
            switch (a_2.a(a)) {
                case 1:
                    i = a_2.g(parcel, a);
                    break;
                case 2:
                    hvVar = (hv) a_2.a(parcel, a, hv.a);
                    break;
                default:
                    a_2.b(parcel, a);
                    break;
            }
        }
        // Reading past the recorded end means the field sizes disagree with the block header.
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
