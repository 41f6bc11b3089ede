// Stand-in for an Umeng analytics SDK class that the fragments name unqualified, LocationCacheCallback: plain, sends no data.
package unnamed;

public class LocationCacheCallback {
    public LocationCacheCallback(unnamed.LocationCacheTask p0, com.umeng.commonsdk.proguard.a p1) {}
}
