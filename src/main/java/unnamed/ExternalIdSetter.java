/*
 * Runnable that sets the external ID through OneSignalTagSender; a JSONException is logged as an
 * error and printed rather than thrown.
 */
package unnamed;

import com.onesignal.OneSignal;

import org.json.JSONException;

public final class ExternalIdSetter implements Runnable {

    public final String externalId;

    public ExternalIdSetter(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public void run() {
        try {
            OneSignalTagSender.setExternalId(externalId);
        } catch (JSONException e) {
            String str;
            // An empty ID makes the log say "remove" instead of "set"; a null ID compares unequal
            // here and is reported as "set".
            if ("".equals(externalId)) {
                str = "remove";
            } else {
                str = "set";
            }

            OneSignal.onesignalLog(
                    OneSignal.LOG_LEVEL.ERROR,
                    "Attempted to " + str + " external ID but encountered a JSON exception");
            e.printStackTrace();
        }
    }
}
