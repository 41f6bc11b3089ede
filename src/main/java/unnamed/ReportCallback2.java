/*
 * Callback for a report request. Both outcome methods, a and b, log "report success" under the
 * b_2.a_4 tag. On a, the report type decides how often the controller's c() is called: once for
 * "click_duration", twice for "load_duration", and not at all otherwise.
 */
package unnamed;

import com.mintegral.msdk.base.common.d.b_2;

public final class ReportCallback2 extends com.mintegral.msdk.base.common.d.c.b {
    public final b_2 reporter;
    public final String reportType;
    
    public ReportCallback2( final b_2 reporter, final String reportType) {
        this.reporter = reporter;
        this.reportType = reportType;
    }
    
    @Override
    public final void a( final String s) {
        com.mintegral.msdk.base.utils.g.b(b_2.a_4, "report success");
        // Comparing from the literal side means a null reportType simply matches neither branch.
        if ("click_duration".equals(this.reportType)) {
            com.mintegral.msdk.base.controller.b.a().c();
        }
        else if ("load_duration".equals(this.reportType)) {
            com.mintegral.msdk.base.controller.b.a().c();
            com.mintegral.msdk.base.controller.b.a().c();
        }
    }
    
    @Override
    public final void b( final String s) {
        com.mintegral.msdk.base.utils.g.b(b_2.a_4, "report success");
    }
}
