// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: remote data observer.
package unnamed;

import android.content.SharedPreferences;

public class RemoteDataObserver {
    public static SharedPreferences getDataStore(RemoteDataObserver observer) { return null; }
}
