/*
 * On a(str), passes "report success" to g.b with the tag b_2.a_4. b(str) does nothing, and neither
 * method uses its string.
 */
package unnamed;

import com.mintegral.msdk.base.common.d.b_2;

public final class ReportCallback extends com.mintegral.msdk.base.common.d.c.b {
    public final b_2 reporter;

    public ReportCallback(b_2 reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void a(String str) {
        com.mintegral.msdk.base.utils.g.b(b_2.a_4, "report success");
    }

    @Override
    public final void b(String str) {
    }
}
