// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: location adapter; requests no location.
package unnamed;

import android.content.Context;
import android.location.Criteria;
import com.urbanairship.location.LocationRequestOptions;

public class StandardLocationAdapter {
    public static class LocationListenerAdapter {
        public LocationListenerAdapter(StandardLocationAdapter adapter) {}

        public void onProviderEnabled(String provider) {}
    }

    public static class SingleLocationRequest {
        public StandardLocationAdapter outer;

        public boolean isDone() { return true; }

        public Criteria getCriteria() { return null; }

        public String getCurrentProvider() { return null; }

        public void resetProvider(Context context) {}
    }

    public static String getBestProvider(StandardLocationAdapter adapter, Context context, Criteria criteria, LocationRequestOptions options) { return null; }
}
