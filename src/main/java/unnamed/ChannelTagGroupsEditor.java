/*
 * Tag-groups editor tied to a PushManager. It refuses edits to the "device" group while the
 * manager's boolean check is true. On apply, it hands any non-empty mutation list to an object
 * taken from the manager, and makes one more manager call only when a channel ID exists.
 */
package unnamed;

import com.urbanairship.Logger;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.TagGroupsEditor;
import com.urbanairship.push.TagGroupsMutation;

import java.util.List;

public class ChannelTagGroupsEditor extends TagGroupsEditor {
   public final PushManager pushManager;


    public ChannelTagGroupsEditor(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public boolean allowTagGroupChange(String group) {
        // Only the exact name "device" is blocked; every other group is allowed even while the
        // check is true.
        if(PushManager.a(this.pushManager) && "device".equals(group)) {
            Logger.error("Unable to add tags to `device` tag group when `channelTagRegistrationEnabled` is true.");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onApply(List<TagGroupsMutation> groupsMutations) {
        // An empty list skips both calls, including the channel-ID step.
        if(!groupsMutations.isEmpty()) {
            PushManager.b(this.pushManager).a(groupsMutations);
            if(this.pushManager.getChannelId() != null) {
                this.pushManager.a();
            }

        }
    }
}
