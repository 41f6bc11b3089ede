/*
 * Touch listener that turns vertical drags into a rotation between 0 and 180 on the fragment's
 * thumb. Down marks an answer as possible and records Y. Each move adds rotation in proportion to
 * finger travel. Up animates to 0 or 180, depending on which side of 90 the rotation is on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalnorio.frankly.fragment.collectors.SuperbinaryFragment;

public class RotationTouchListener implements View.OnTouchListener {

    public final SuperbinaryFragment fragment;
    public final int rotationDistance;

    /**
     * This is the raw screen Y of the last down or move. Each move measures its delta from here
     * and then resets it, so travel is never counted twice.
     */
    public float lastRawY;

    public RotationTouchListener(SuperbinaryFragment superbinaryFragment, int rotationDistance) {
        this.fragment = superbinaryFragment;
        this.rotationDistance = rotationDistance;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                fragment.isAnswerPossible = true;
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // A rotation of exactly 90 animates back to 0, since only values above 90 go to
                // 180.
                float endValue = (SuperbinaryFragment.getRotation(fragment) > 90) ? 180f : 0f;
                fragment.animateToRotation(endValue);
                break;
            case MotionEvent.ACTION_MOVE:
                float dY = event.getRawY() - lastRawY;
                // A drag of rotationDistance pixels adds 180. For example, with rotationDistance
                // 400, a 100-pixel downward move adds 45, and an upward move subtracts.
                SuperbinaryFragment.setRotation(fragment, SuperbinaryFragment.getRotation(fragment) + 180f * dY / rotationDistance);
                // The value is clamped to 0..180 before either view reads it. For example, 170
                // plus 45 is stored as 180.
                SuperbinaryFragment.setRotation(fragment, Math.max(Math.min(SuperbinaryFragment.getRotation(fragment), 180f), 0f));
                SuperbinaryFragment.getThumbDrawable(fragment).setRotation(SuperbinaryFragment.getRotation(fragment));
                fragment.mThumb.setRotation(SuperbinaryFragment.getRotation(fragment));
                fragment.mThumb.invalidate();

                lastRawY = event.getRawY();
                break;
        }
        // Returning true for every action, including unhandled ones, consumes the whole gesture.
        return true;
    }
}
