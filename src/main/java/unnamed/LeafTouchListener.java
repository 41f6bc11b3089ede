package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalnorio.frankly.fragment.collectors.MeterFragment;

/**
 * Turns a meter leaf toward the finger. The angle of the touch around the meter's centre (0 to
 * the right, 90 straight up, negative below) goes to rotateLeaf, which maps and clamps it.
 */
public class LeafTouchListener implements View.OnTouchListener {

    public final MeterFragment.MeterLeaf leaf;
    public final MeterFragment fragment;

    public LeafTouchListener(MeterFragment.MeterLeaf leaf, MeterFragment fragment) {
        this.leaf = leaf;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The centre is in screen coordinates, like the raw touch point.
                float angle = (float) Math.toDegrees(Math.atan2(MeterFragment.getCenterY(fragment) - event.getRawY(),
                        event.getRawX() - MeterFragment.getCenterX(fragment)));
                MeterFragment.moveLeaf(fragment, angle, leaf, false);
                break;
        }
        return true;
    }
}
