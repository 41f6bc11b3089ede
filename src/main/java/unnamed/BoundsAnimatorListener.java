package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.support.transition.ChangeBounds;
import android.view.View;
import android.view.ViewGroup;

public class BoundsAnimatorListener extends AnimatorListenerAdapter
{
	private final ChangeBounds transition;
	private final ViewGroup sceneRoot;
	private final BitmapDrawable drawable;
	private final View view;
	public final float alpha;

	public BoundsAnimatorListener(ChangeBounds changeBounds, ViewGroup viewGroup, BitmapDrawable bitmapDrawable, View view,
						   float paramFloat)
	{
		this.transition = changeBounds;
		this.sceneRoot = viewGroup;
		this.drawable = bitmapDrawable;
		this.view = view;
		this.alpha = paramFloat;
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// When the animation ends, the bitmap is taken off the scene root's overlay and the view's
		// transition alpha is reset to the saved value.
		ViewUtils.getOverlay(this.sceneRoot).remove(this.drawable);
		ViewUtils.setTransitionAlpha(this.view, this.alpha);
	}
}
