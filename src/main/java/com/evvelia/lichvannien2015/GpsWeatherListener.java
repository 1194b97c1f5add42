/*
 * Handles a location result for BaseActivity. A null helper is ignored; otherwise tracking stops,
 * the helper is saved in the static HelperHolder.helper and the weather views are filled.
 */
package com.evvelia.lichvannien2015;

import android.view.View;

import com.evvelia.lichvannien2015.constants.HelperHolder;

import lib.location.gps.tracker.core.LocationCallback;
import vendor.library.core.common.support.SharedHelper;

class GpsWeatherListener implements LocationCallback {
    final BaseActivity activity;

    GpsWeatherListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(SharedHelper helper) {
        if (helper != null) {
            activity.weatherProgress.setVisibility(View.INVISIBLE);
            activity.mManager.stop();
            HelperHolder.helper = helper;

            activity.cityText.setText(HelperHolder.helper.e());
            // A b() value of 28 shows as "28°C"; the image is set only when d() is not null.
            activity.tempText.setText(HelperHolder.helper.b() + "°" + "C");

            if (HelperHolder.helper.d() != null) {
                activity.weatherImage.setImageBitmap(HelperHolder.helper.d());
            }
        }
    }
}
