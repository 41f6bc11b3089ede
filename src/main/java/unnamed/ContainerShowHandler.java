/*
 * Extends a behavior handler so that, after the base handling, event code 100 shows the
 * container's web view, reapplies its current configuration and passes a new p entity to
 * com.mintegral.msdk.base.common.d.a_2.b.
 */
package unnamed;

import com.mintegral.msdk.base.entity.p;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.a.a_2;

public final class ContainerShowHandler extends com.mintegral.msdk.video.module.a.a.i
{
    public final MintegralContainerView containerView;

    public ContainerShowHandler(final MintegralContainerView containerView, final a_2 behaviorListener) {
        super(behaviorListener);
        this.containerView = containerView;
    }
    
    @Override
    public final void a(int n, final Object o) {
        super.a(n, o);
        // Other codes get only the base handling. The entity takes its request id and id from b_3,
        // plus p.a_4 when b_3 reports MRAID and p.b otherwise.
        if (n == 100) {
            this.containerView.webviewshow();
            this.containerView.onConfigurationChanged(this.containerView.getResources().getConfiguration());
            final p entity = new p();
            entity.k(this.containerView.b_3.getRequestIdNotice());
            entity.m(this.containerView.b_3.getId());
            entity.a(this.containerView.b_3.isMraid() ? p.a_4 : p.b);
            com.mintegral.msdk.base.common.d.a_2.b(entity, this.containerView.a_4, MintegralContainerView.a(this.containerView));
        }
    }
}
