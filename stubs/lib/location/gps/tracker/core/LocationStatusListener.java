// Stand-in for the location and weather tracker's error listener (served by no registry).
// a: no location permission (the SecurityException from LocationManager).
// b: the chosen provider is disabled; the tracker keeps listening in case it is turned on.
// c: any other error: a provider the device does not have, or the weather table unreadable.
package lib.location.gps.tracker.core;

public interface LocationStatusListener {
    void a(Exception e);

    void b(Exception e);

    void c(Exception e);
}
