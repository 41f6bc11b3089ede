/*
 * Runnable that reads a map via bb.C with ab.g and, when the map is not null, wraps it in a dl
 * tagged "env" and "arp" with type ENV and posts it through bt.a(). Any Throwable is swallowed, so
 * the task never throws.
 */
package unnamed;

import java.util.Map;

public class EnvReportTask implements Runnable {
    public final com.tendcloud.tenddata.game.ck reporter;

    public EnvReportTask(com.tendcloud.tenddata.game.ck reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        try {
            Map map = com.tendcloud.tenddata.game.bb.C(com.tendcloud.tenddata.game.ab.g);
            if (map != null) {
                com.tendcloud.tenddata.game.dl task = new com.tendcloud.tenddata.game.dl();
                task.b = "env";
                task.c = "arp";
                task.d = map;
                task.a = com.tendcloud.tenddata.game.a.ENV;

                com.tendcloud.tenddata.game.bt.a().post(task);
            }
        } catch (Throwable t) {
        }
    }
}
