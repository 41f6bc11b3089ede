// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: report prompt texts.
package unnamed;

import android.app.Activity;
import io.fabric.sdk.android.services.settings.PromptSettingsData;

public class PromptStrings {
    public PromptStrings(Activity activity, PromptSettingsData settings) {}

    public String getTitle() { return ""; }

    public String getMessage() { return ""; }

    public String getSendButtonTitle() { return ""; }

    public String getCancelButtonTitle() { return ""; }

    public String getAlwaysSendButtonTitle() { return ""; }
}
