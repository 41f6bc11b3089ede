/*
 * Callback for an SSL report request that logs success when a is called and failure when b is
 * called, ignoring the string argument.
 */
package unnamed;

import com.mintegral.msdk.base.common.d.b_2;

public final class SslReportCallback extends com.mintegral.msdk.base.common.d.c.b {
    public final b_2 owner;

    public SslReportCallback(b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(String str) {
        com.mintegral.msdk.base.utils.g.a("", "SSL REPORT SUCCESS");
    }

    @Override
    public final void b(String str) {
        com.mintegral.msdk.base.utils.g.a("", "SSL REPORT FAILED");
    }
}
