// Stand-in for Google Mobile Ads' AdSize (served by no registry): only the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner, 320 x 50 dp. */
    public static final AdSize a = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
