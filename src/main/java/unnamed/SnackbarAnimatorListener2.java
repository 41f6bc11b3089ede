package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.BaseTransientBottomBar;

public class SnackbarAnimatorListener2 extends  AnimatorListenerAdapter {

	private  BaseTransientBottomBar bar;

	public SnackbarAnimatorListener2(BaseTransientBottomBar bar)
	{
		this.bar = bar;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		// The content animates along with the bar: 70 ms delay, then 180 ms duration.
		BaseTransientBottomBar.a(bar).animateContentIn(70, 180);
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		bar.d();
	}
}
