// Stand-in for the location and weather tracker (served by no registry): listens to Android's
// LocationManager and turns each fix into the weather of the nearest place in WeatherTable.
package lib.location.gps.tracker.core;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

public class LocationTracker {
    private final long minTime;
    private final float minDistance;
    private LocationStatusListener statusListener;
    private LocationProviderType provider = LocationProviderType.GPS;
    private LocationManager locationManager;
    private TrackerLocationListener locationListener;

    private LocationTracker(long minTime, float minDistance) {
        this.minTime = minTime;
        this.minDistance = minDistance;
    }

    /**
     * minTime in ms and minDistance in m between fixes. The flag, like setGpsFix, has no effect
     * in this stand-in.
     */
    public static LocationTracker create(long minTime, float minDistance, boolean flag) {
        return new LocationTracker(minTime, minDistance);
    }

    public void setStatusListener(LocationStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setGpsFix(boolean gpsFix) {
    }

    public void setProvider(LocationProviderType provider) {
        this.provider = provider;
    }

    public void start(Context context, LocationCallback callback) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new TrackerLocationListener(this, callback);
        try {
            locationManager.requestLocationUpdates(provider.providerName, minTime, minDistance,
                    locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            if (statusListener != null) {
                statusListener.a(e);
            }
            return;
        } catch (IllegalArgumentException e) {
            failed(e);
            return;
        }
        if (!locationManager.isProviderEnabled(provider.providerName) && statusListener != null) {
            statusListener.b(new IllegalStateException(provider.providerName + " is disabled"));
        }
    }

    public void stop() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }

    void failed(Exception e) {
        if (statusListener != null) {
            statusListener.c(e);
        }
    }
}
