/*
 * Runnable that reads host.reporter at run time and passes it, together with the result of
 * c.a(reporter), to the static c.a overload.
 */
package unnamed;

public class ReportRunnable implements Runnable {
    public final ReportHost host;

    public ReportRunnable(ReportHost presenter) {
        this.host = presenter;
    }

    @Override
    public void run() {
        com.bytedance.sdk.openadsdk.g.a.c reporter = host.reporter;
        com.bytedance.sdk.openadsdk.g.a.c.a(reporter, com.bytedance.sdk.openadsdk.g.a.c.a(reporter));
    }
}
