// Stands in for the push SDK's in-app notification alert (OneSignal).
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class NotificationAlert {
    public Context context;
    public JSONObject data;
}
