/*
 * Returns a PersistableBundleWrapper on API level 26 and above and a BundleCompatLegacy below
 * that, both typed as BundleCompat.
 */
package unnamed;

import android.os.Build;

import com.onesignal.BundleCompat;

public class BundleCompatFactory {
    public static BundleCompat create() {
        if (Build.VERSION.SDK_INT >= 26) {
            return new PersistableBundleWrapper();
        }
        return new BundleCompatLegacy();
    }
}
