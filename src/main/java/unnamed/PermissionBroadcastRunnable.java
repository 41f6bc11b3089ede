/*
 * Runnable that logs the key and permission under the MultiProcess tag, then passes both to
 * broadcastPermissionListener on the object from g.a().
 */
package unnamed;

public final class PermissionBroadcastRunnable implements Runnable
{
    public final String key;
    public final String permission;
    
    public PermissionBroadcastRunnable(String key, String permission) {
        this.key = key;
        this.permission = permission;
    }
    
    @Override
    public void run() {
        // Any Throwable from logging or broadcasting is dropped silently, so a failed broadcast
        // leaves no trace.
        try {
            com.bytedance.sdk.openadsdk.i.q.b("MultiProcess", "handleNo-1，key=" + this.key + "，permission=" + this.permission);
            com.bytedance.sdk.openadsdk.i.g.a().broadcastPermissionListener(this.key, this.permission);
        }
        catch (Throwable t) {}
    }
}
