// Part of the stand-in for the location and weather tracker (served by no registry): hands the
// weather for each fix to the callback.
package lib.location.gps.tracker.core;

import android.location.Location;
import android.location.LocationListener;

import java.io.IOException;

class TrackerLocationListener implements LocationListener {
    private final LocationTracker tracker;
    private final LocationCallback callback;

    TrackerLocationListener(LocationTracker tracker, LocationCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            callback.a(WeatherTable.nearest(location.getLatitude(), location.getLongitude()));
        } catch (IOException e) {
            tracker.failed(e);
        }
    }
}
