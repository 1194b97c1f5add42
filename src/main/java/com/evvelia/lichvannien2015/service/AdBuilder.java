/*
 * Builds a banner AdView for a given ad unit, loads it with a request held in a static field, and
 * adds it to a LinearLayout found by id in the activity. Because the request is static, every
 * AdBuilder shares it, and initAdRequest replaces it for all of them. showBanner stores the
 * context so that the listener's d callback can later clear the ads_mod container through
 * clearBanner.
 */
package com.evvelia.lichvannien2015.service;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evvelia.lichvannien2015.R;
import com.evvelia.lichvannien2015.constants.FlagConstants;

public class AdBuilder {

    private LinearLayout adContainer;
    private static AdRequest adRequest;
    Context context;

    public AdView showBanner(Context context,int adContainerId,String adUnitId) {

        if(adRequest == null) {
            adRequest = new AdRequest.Builder().build();
        }
        if(adRequest == null) return null;

        // Kept so the listener can clear the container later; it is only set after showBanner has
        // run.
        this.context = context;
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.a);
        mAdView.setAdUnitId(adUnitId);
        // The context must be an Activity whose layout has a LinearLayout with this id, or the
        // cast or addView fails.
        adContainer = (LinearLayout) ((Activity) context).findViewById(adContainerId);
        mAdView.setAdListener(adListener);
        mAdView.loadAd(adRequest);
        adContainer.addView(mAdView);
        return mAdView;
    }

    public void initAdRequest() {
        adRequest = new AdRequest.Builder().build();
    }

    public void clearBanner(Context context,int adContainerId) {
        adContainer = (LinearLayout) ((Activity) context).findViewById(adContainerId);
        adContainer.removeAllViews();
    }

    /**
     * Only d has a body; every other callback is empty.
     */
    AdListener adListener = new AdListener() {

        @Override
        public void a() {
        }

        @Override
        public void onAdFailedToLoad(int i) {
        }

        @Override
        public void b() {
        }

        @Override
        public void c() {
        }

        // Marks ads as disabled and empties the banner container
        @Override
        public void d() {
            FlagConstants.adsDisabled = true;
            clearBanner(context,R.id.ads_mod);
        }
    };
}
