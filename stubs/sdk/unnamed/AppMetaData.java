// Stands in for the crash-reporting SDK's app metadata (Crashlytics).
package unnamed;

import android.content.Context;

public class AppMetaData {
    public Context owner;
    public String appIdentifier;
    public String versionCode;
    public String versionName;
    public String installUuid;
    public String deliveryMechanism;
}
