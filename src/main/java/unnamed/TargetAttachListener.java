package unnamed;

import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;

/**
 * A View attach state change listener that notifies the target when the view is attached and detached.
 */
public class TargetAttachListener implements View.OnAttachStateChangeListener {
  /**
   * The target stays referenced for as long as this listener remains registered on the view.
   */
  public final CustomViewTarget target;

  public TargetAttachListener(CustomViewTarget target) {
    this.target = target;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    target.e();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    target.d();
  }
}
