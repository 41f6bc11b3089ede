/*
 * Runnable that calls e on the result of the static b for the held player, skipping the call when
 * that result is null.
 */
package unnamed;

public class VideoControllerTask implements Runnable {

    public final com.bytedance.sdk.openadsdk.core.video.b.a player;

    public VideoControllerTask(com.bytedance.sdk.openadsdk.core.video.b.a player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (com.bytedance.sdk.openadsdk.core.video.b.a.b(player) != null) {
            com.bytedance.sdk.openadsdk.core.video.b.a.b(player).e();
        }
    }
}
