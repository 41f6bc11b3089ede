/*
 * Moves an ImageView sideways by setting its right margin from touch x positions. A press animates
 * from the previous position to the touched x over 200 ms, and a drag sets the margin directly.
 * Both paths set fragment.isAnswerPossible to true. Both end in updateMargin, which turns a screen
 * x into a right margin clamped to the fragment's min and max margins and to zero. startX and
 * currentX persist between touches, so each press starts from the last clamped x.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnorio.frankly.fragment.collectors.EnergyFragment;

public class EnergyDragListener implements View.OnTouchListener {

    public final EnergyFragment fragment;
    public final RelativeLayout.LayoutParams params;
    public final ImageView view;

    public float startX;
    public float currentX;

    public EnergyDragListener(EnergyFragment fragment, RelativeLayout.LayoutParams params, ImageView view) {
        this.fragment = fragment;
        this.params = params;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                fragment.isAnswerPossible = true;
                startX = currentX;
                // Before the first touch, currentX is still 0, so the animation starts from the
                // current right margin instead.
                if (startX == 0)
                    startX = params.rightMargin;
                currentX = event.getRawX();
                if (currentX < EnergyFragment.getMinMargin(fragment)) {
                    currentX = EnergyFragment.getMinMargin(fragment);
                } else if (currentX > EnergyFragment.getMaxMargin(fragment)) {
                    currentX = EnergyFragment.getMaxMargin(fragment);
                }
                // Animate from the previous position to the touched one
                EnergyFragment.setAnimator(fragment, ValueAnimator.ofFloat(startX, event.getRawX()));
                // Every frame goes through updateMargin, which clamps the value. So the unclamped
                // raw x used as the end value still yields an in-range margin.
                EnergyFragment.getAnimator(fragment).addUpdateListener(animation -> updateMargin((float) animation.getAnimatedValue()));
                EnergyFragment.getAnimator(fragment).setDuration(200);
                EnergyFragment.getAnimator(fragment).start();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getRawX();
                if (currentX < EnergyFragment.getMinMargin(fragment)) {
                    currentX = EnergyFragment.getMinMargin(fragment);
                } else if (currentX > EnergyFragment.getMaxMargin(fragment)) {
                    currentX = EnergyFragment.getMaxMargin(fragment);
                }
                updateMargin(currentX);
                break;
        }
        // Returning true consumes every event, including up and cancel, so this listener keeps
        // receiving the rest of the gesture.
        return true;
    }

    public final void updateMargin(float value) {
        fragment.isAnswerPossible = true;
        // Mirrors x inside the range: margin = max + min - x. Example with min 50 and max 500: x
        // 100 gives 450, and x 600 gives -50, which is raised to 50.
        int margin = EnergyFragment.getMaxMargin(fragment) + EnergyFragment.getMinMargin(fragment) - (int) value;
        if (margin > EnergyFragment.getMaxMargin(fragment))
            margin = EnergyFragment.getMaxMargin(fragment);
        if (margin < EnergyFragment.getMinMargin(fragment))
            margin = EnergyFragment.getMinMargin(fragment);
        // After the min clamp above, this can only apply when the minimum margin itself is
        // negative.
        if (margin < 0)
            margin = 0;
        params.rightMargin = margin;
        view.setLayoutParams(params);
    }
}
