// Stand-in for Google Mobile Ads' AdView (served by no registry): a plain empty View that reaches no
// network and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /** The error code handed to onAdFailedToLoad: a network error, as no network is reached. */
    private static final int ERROR_CODE_NETWORK = 2;

    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Takes the banner's size, as a slot that holds no ad yet. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : (int) (adSize.widthDp * density);
        int height = adSize == null ? 0 : (int) (adSize.heightDp * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The id is dropped in this stub, while the real AdView keeps it and refuses to load without
     * one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads nothing and tells the listener so at once. */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(ERROR_CODE_NETWORK);
        }
    }

    /** Destroy: drops the listener. */
    public void a() {
        adListener = null;
    }

    /** Pause: nothing is running. */
    public void b() {
    }

    /** Resume: nothing to restart. */
    public void c() {
    }
}
