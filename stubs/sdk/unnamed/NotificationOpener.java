// Stands in for the push SDK's notification opener (OneSignal); opens nothing.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class NotificationOpener {
    public static void handleIntent(Context context, Intent intent) {
    }
}
