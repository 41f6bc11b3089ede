package unnamed;

import com.urbanairship.richpush.RichPushInbox;

import java.util.Set;

public class InboxDeleteTask implements Runnable
{
	private RichPushInbox inbox;
	private Set<String> messageIds;

	public InboxDeleteTask(RichPushInbox paramRichPushInbox, Set<String> paramSet)
	{
		this.inbox = paramRichPushInbox;
		this.messageIds = paramSet;
	}

	@Override
	public void run()
	{
		// The constructor stores the set without copying, so later changes to it are seen when
		// run.
		RichPushInbox.b(this.inbox).b(this.messageIds);
	}
}
