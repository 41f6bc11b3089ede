/*
 * Adapts an Android PersistableBundle to OneSignal's BundleCompat interface by passing every
 * getter and setter to the wrapped bundle, which getBundle exposes. The API 22 marker matches
 * PersistableBundle's boolean getters and putBoolean, which that level added.
 */
package unnamed;

import android.os.Build;
import android.os.PersistableBundle;
import android.support.annotation.RequiresApi;

import com.onesignal.BundleCompat;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public class PersistableBundleWrapper implements BundleCompat<PersistableBundle> {
    /**
     * Holds either a new empty bundle or the one passed in, which is stored directly, so writes
     * through this wrapper change the caller's bundle.
     */
    public PersistableBundle bundle;

    public PersistableBundleWrapper() {
        this.bundle = new PersistableBundle();
    }

    public PersistableBundleWrapper(PersistableBundle persistableBundle) {
        this.bundle = persistableBundle;
    }

    @Override
    public boolean containsKey(String key) {
        return this.bundle.containsKey(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return this.bundle.getBoolean(key);
    }

    @Override
    public Integer getInt(String key) {
        // getInt and getLong box the primitive, and a missing key gives 0 rather than null, so
        // containsKey is needed to detect absence.
        return this.bundle.getInt(key);
    }

    @Override
    public Long getLong(String key) {
        return this.bundle.getLong(key);
    }

    @Override
    public String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public void putBoolean(String key, Boolean value) {
        // In the put methods, passing a null Boolean, Integer or Long throws NullPointerException
        // when the value is unboxed.
        this.bundle.putBoolean(key, value);
    }

    @Override
    public void putInt(String key, Integer value) {
        this.bundle.putInt(key, value);
    }

    @Override
    public void putLong(String key, Long value) {
        this.bundle.putLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.bundle.putString(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.bundle.getBoolean(key, defaultValue);
    }

    @Override
    public PersistableBundle getBundle() {
        return this.bundle;
    }
}
