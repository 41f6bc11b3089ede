// Stands in for the support library's reply runnable of SelfDestructiveThread: hands the result to the callback.
package unnamed;

public class ReplyRunnable implements Runnable {
    private final CallableReplyRunnable owner;
    private final Object result;

    public ReplyRunnable(CallableReplyRunnable owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onReply(result);
    }
}
