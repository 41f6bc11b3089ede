/*
 * A HashMap filled once, in the constructor, with seven app descriptor entries taken from
 * AppMetaData and AppResourceHelper; later puts can still change it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public class AppInfoMap extends HashMap<String, Object> {
    public final AppMetaData appMeta;

    public AppInfoMap(AppMetaData metaData) {
        super();
        this.appMeta = metaData;
        this.put("app_identifier", appMeta.appIdentifier);
        this.put("api_key", AppResourceHelper.getAppData(appMeta.owner).apiKey);
        this.put("version_code", appMeta.versionCode);
        this.put("version_name", appMeta.versionName);
        this.put("install_uuid", appMeta.installUuid);
        this.put("delivery_mechanism", appMeta.deliveryMechanism);
        // A null or empty Unity version is stored as an empty string, so this key never maps to
        // null.
        this.put("unity_version", TextUtils.isEmpty(AppResourceHelper.getUnityVersion(appMeta.owner)) ? "" : AppResourceHelper.getUnityVersion(appMeta.owner));
    }
}
