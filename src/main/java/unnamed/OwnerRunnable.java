/*
 * Runnable that, when run, calls the static a on the wrapped owner with false.
 */
package unnamed;

public class OwnerRunnable implements Runnable
{
    public final com.bytedance.sdk.openadsdk.core.d.a owner;
    
    public OwnerRunnable(com.bytedance.sdk.openadsdk.core.d.a owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        com.bytedance.sdk.openadsdk.core.d.a.a(owner, false);
    }
}
