/*
 * Runnable that trims the tag key, passes it through a to the object from
 * OneSignal.b(OneSignal.e), then sends the lower-cased key and the value via OneSignalTagSender.
 */
package unnamed;

import com.onesignal.OneSignal;

/**
 * Передаёт ключ и значение в {@link OneSignal}
 */

public class OneSignalTagTask implements Runnable {
    public final String tagKey;
    public final String tagValue;

    public OneSignalTagTask(String tagKey, String tagValue) {
        this.tagKey = tagKey;
        this.tagValue = tagValue;
    }

    @Override
    public void run() {
        // tagKey must be non-null, because trim would throw on null, while the value is
        // null-checked.
        final String filteredKey = tagKey.trim();
        String strTagVal = tagValue;
        if (strTagVal != null) {
            strTagVal.toLowerCase();
        }
        OneSignal.b(OneSignal.e)
            .a(filteredKey);
        OneSignalTagSender.send(filteredKey.toLowerCase(), strTagVal);
    }
}
