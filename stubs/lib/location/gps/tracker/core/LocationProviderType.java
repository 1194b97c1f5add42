// Stand-in for the location and weather tracker's provider choice (served by no registry).
package lib.location.gps.tracker.core;

import android.location.LocationManager;

public enum LocationProviderType {
    GPS(LocationManager.GPS_PROVIDER);

    final String providerName;

    LocationProviderType(String providerName) {
        this.providerName = providerName;
    }
}
