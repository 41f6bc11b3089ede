/*
 * Runnable that first passes 0 to setCloseVisible on the end card view and then calls the view
 * class's static j with that view.
 */
package unnamed;

import com.mintegral.msdk.video.module.MintegralH5EndCardView;

public final class EndCardCloseTask
  implements Runnable
{
  public final MintegralH5EndCardView endCardView;
  
  public EndCardCloseTask(MintegralH5EndCardView view)
  {
    this.endCardView = view;
  }
  
  @Override
  public final void run()
  {
    this.endCardView.setCloseVisible(0);
    MintegralH5EndCardView.j(this.endCardView);
  }
}
