/*
 * Lets the static h call on the captured end card view run later, for example when posted to a
 * handler.
 */
package unnamed;

import com.mintegral.msdk.video.module.MintegralH5EndCardView;

public final class EndCardShowRunnable implements Runnable {
   public final MintegralH5EndCardView view;

   public EndCardShowRunnable(MintegralH5EndCardView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      MintegralH5EndCardView.h(view);
   }
}
