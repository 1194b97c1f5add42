// Stand-in for Google Mobile Ads' AdListener (served by no registry): every callback is a no-op to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    /** Called by AdView.loadAd, since the stand-in loads no ad. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
