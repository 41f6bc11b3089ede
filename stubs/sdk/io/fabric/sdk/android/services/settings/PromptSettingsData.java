// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: report prompt settings.
package io.fabric.sdk.android.services.settings;

public class PromptSettingsData {
    public boolean showCancelButton;
    public boolean showAlwaysSendButton;
}
