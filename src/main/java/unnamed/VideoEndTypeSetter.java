/*
 * Runnable that reads getVideo_end_type() from the container view's b_3 field and passes it, boxed
 * as an Integer, to MintegralContainerView.a along with the view.
 */
package unnamed;

import com.mintegral.msdk.video.module.MintegralContainerView;

public final class VideoEndTypeSetter implements Runnable {
    public final MintegralContainerView containerView;

    public VideoEndTypeSetter(MintegralContainerView mintegralContainerView) {
        this.containerView = mintegralContainerView;
    }

    @Override
    public final void run() {
        MintegralContainerView.a(this.containerView, Integer.valueOf(this.containerView.b_3.getVideo_end_type()));
    }
}
