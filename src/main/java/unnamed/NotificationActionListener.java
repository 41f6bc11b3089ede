/*
 * Dialog click handler that opens a notification intent. When there are several actions, it first
 * copies the owner's data JSON, adds the chosen action as actionSelected and stores the result in
 * the intent's "onesignal_data" extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

import org.json.JSONObject;

public class NotificationActionListener implements DialogInterface.OnClickListener {
    public final List actions;
    public final Intent intent;

    public final NotificationAlert owner;
    
    public NotificationActionListener(final NotificationAlert owner, final List actions, final Intent intent) {
        this.owner = owner;
        this.actions = actions;
        this.intent = intent;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // Maps the DialogInterface button constants to list positions: BUTTON_NEUTRAL (-3) gives
        // 0, NEGATIVE (-2) gives 1, POSITIVE (-1) gives 2.
        final int n2 = n + 3;
        if (actions.size() > 1) {
            // Any failure here, such as a JSON parse error or an index past the list, is
            // swallowed, and the intent is then not opened.
            try {
                final JSONObject jsonObject = new JSONObject(owner.data.toString());
                jsonObject.put("actionSelected", actions.get(n2));
                intent.putExtra("onesignal_data", jsonObject.toString());
                NotificationOpener.handleIntent(owner.context, intent);
            }
            catch (Throwable t) {}
        }
        else {
            // With zero or one action, the intent opens without actionSelected.
            NotificationOpener.handleIntent(owner.context, intent);
        }
    }
}
