/*
 * Drags a circle view with the finger: on touch-down the item is brought to the front of the
 * parent container and the start point saved, each move shifts it by the raw-coordinate change
 * since the previous event, and lifting calls onRelease(false).
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalnorio.frankly.fragment.collectors.TopCircleFragment;

public class TopCircleDragListener implements View.OnTouchListener {

    /**
     * Starts true; when false, moves are ignored while down and up still run.
     */
    public boolean dragEnabled;
    public float lastRawX;
    public float lastRawY;
    public final TopCircleFragment fragment;
    public final TopCircleFragment.Circle listener;

    public TopCircleDragListener(TopCircleFragment.Circle listener, TopCircleFragment fragment) {
        super();
        this.listener = listener;
        this.fragment = fragment;
        this.dragEnabled = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.mParentContainer.bringChildToFront(listener.itemView);
                // Raw screen coordinates are used, so the deltas do not change as the view itself
                // moves.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    // The cast truncates each delta, so 2.7 moves 2 pixels, and the leftover
                    // fraction is lost because the saved point jumps to the new position.
                    listener.moveBy((int) (event.getRawX() - lastRawX), (int) (event.getRawY() - lastRawY));
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                listener.onRelease(false);
            break;
        }
        // Every event is consumed, including cancel and other actions the switch does not handle.
        return true;
    }
}
