/*
 * Passes each inbox update to the static MessageCenterFragment.a helper, called with the fragment
 * given at construction.
 */
package unnamed;

import com.urbanairship.messagecenter.MessageCenterFragment;
import com.urbanairship.richpush.RichPushInbox;

public class InboxUpdateListener implements RichPushInbox.Listener {
    public final MessageCenterFragment fragment;

    public InboxUpdateListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInboxUpdated() {
        MessageCenterFragment.a(fragment);
    }
}
