// Stand-in for a Google Play services value type (served by no registry): an int and an hv, written
// and read by ll.
package com.google.android.gms.internal;

public class ht {
    private final int number;
    private final hv value;

    public ht(int number, hv value) {
        this.number = number;
        this.value = value;
    }

    public int a() {
        return number;
    }

    public hv b() {
        return value;
    }
}
