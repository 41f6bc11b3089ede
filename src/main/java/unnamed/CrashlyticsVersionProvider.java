/*
 * Looks up a version string in the manifest meta-data of the named package through the context's
 * PackageManager, returning null when it is not there.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * VersionProvider for Crahslytics
 */
public class CrashlyticsVersionProvider implements VersionProvider {
    public final Context context;
    public final String packageName;

    public CrashlyticsVersionProvider(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String getUnityVersion() {
        PackageManager pm = context.getPackageManager();
        String unityVersion = null;
        try {
            // GET_META_DATA is needed, otherwise appInfo.metaData is not filled in.
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                unityVersion = metaData.getString("io.fabric.unity.crashlytics.version");
            }
        } catch (Exception ignore) {
        }

        // Stays null when the package is not found, has no meta-data bundle or lacks the key,
        // because any exception is swallowed.
        return unityVersion;
    }
}
