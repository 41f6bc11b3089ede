// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: settings.
package io.fabric.sdk.android.services.settings;

public class SettingsData {
}
