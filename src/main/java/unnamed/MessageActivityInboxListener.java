/*
 * On every inbox update, takes the value from MessageActivity.a(activity) and passes it back into
 * the two-argument a, but only when that value is non-null.
 */
package unnamed;

import com.urbanairship.messagecenter.MessageActivity;
import com.urbanairship.richpush.RichPushInbox;

public class MessageActivityInboxListener implements RichPushInbox.Listener {

    public final MessageActivity activity;

    public MessageActivityInboxListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInboxUpdated() {
        if (MessageActivity.a(activity) != null) {
            MessageActivity.a(activity, MessageActivity.a(activity));
        }
    }
}
