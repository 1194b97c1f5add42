// Stand-in for the location and weather tracker's result callback (served by no registry).
package lib.location.gps.tracker.core;

import vendor.library.core.common.support.SharedHelper;

public interface LocationCallback {
    /** Called on the main thread with the weather for each fix. */
    void a(SharedHelper helper);
}
