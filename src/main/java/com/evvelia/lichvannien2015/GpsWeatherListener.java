package com.evvelia.lichvannien2015;

import com.evvelia.lichvannien2015.constants.HelperHolder;

/**
 * Fills the weather header once a location result arrives.
 */
class GpsWeatherListener implements a.a.a.a.a.r {
    final BaseActivity activity;

    GpsWeatherListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a.a.a.a.a.j helper) {
        // A null result changes nothing, so the progress view and location updates keep running.
        if (helper != null) {
            ((BaseActivity)activity).weatherProgress.setVisibility(4);
            activity.locationManager.stop();
            a.a.a.a.a.n locationProvider = a.a.a.a.a.n.GPS;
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
