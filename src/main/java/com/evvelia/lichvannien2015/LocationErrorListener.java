/*
 * All three callbacks, a, b and c, have empty bodies, so any exception passed to them is dropped
 * and no view changes.
 */
package com.evvelia.lichvannien2015;

import lib.location.gps.tracker.core.LocationStatusListener;

class LocationErrorListener implements LocationStatusListener {
    final BaseActivity activity;

    LocationErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
    }

    @Override
    public void b(Exception e) {
    }

    @Override
    public void c(Exception e) {
    }
}
