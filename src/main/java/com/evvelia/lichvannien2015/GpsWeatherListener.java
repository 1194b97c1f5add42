package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.constants.HelperHolder;

import lib.location.gps.tracker.core.LocationCallback;
import lib.location.gps.tracker.core.LocationProviderType;
import vendor.library.core.common.support.SharedHelper;

/**
 * Fills the weather header once a location result arrives.
 */
class GpsWeatherListener implements LocationCallback {
    final BaseActivity activity;

    GpsWeatherListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(SharedHelper helper) {
        // A null result changes nothing, so the progress view and location updates keep running.
        if (helper != null) {
            ((BaseActivity)activity).weatherProgress.setVisibility(4);
            activity.mManager.stop();
            LocationProviderType locationProvider = LocationProviderType.GPS;
            // Stored in HelperHolder first; the labels below read from that shared copy.
            HelperHolder.helper = helper;

            ((BaseActivity)activity).cityText.setText(HelperHolder.helper.e());
            ((BaseActivity)activity).tempText.setText(HelperHolder.helper.b() + "°" + "C");

            // Without a bitmap the previous weather image is kept.
            if (HelperHolder.helper.d() != null) {
                ((BaseActivity)activity).weatherImage.setImageBitmap(HelperHolder.helper.d());
            }
        }
    }
}
