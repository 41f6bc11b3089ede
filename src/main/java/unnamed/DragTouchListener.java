package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalnorio.frankly.fragment.collectors.BinaryFragment;

/**
 * Drags the top statement card with the finger. On release animateSwipe answers by the direction
 * the card was moved (right yes, left no, down not sure); a short drag puts the card back.
 */
public class DragTouchListener implements View.OnTouchListener {

    public final BinaryFragment fragment;
    public float downRawX;
    public float downRawY;
    public int startLeft;
    public int startTop;

    public DragTouchListener(BinaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (!fragment.canInteract || fragment.busy) {
                    return false;
                }
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startLeft = fragment.topParams.leftMargin;
                startTop = fragment.topParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                fragment.topParams.setMargins(startLeft + (int) (event.getRawX() - downRawX),
                        startTop + (int) (event.getRawY() - downRawY), -fragment.cardSize, -fragment.cardSize);
                fragment.topPopup.setLayoutParams(fragment.topParams);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int left = startLeft + (int) (event.getRawX() - downRawX);
                int top = startTop + (int) (event.getRawY() - downRawY);
                // A gesture taken by a parent, or moved less than a quarter card either way, counts
                // as no answer.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL
                        || Math.abs(left - startLeft) < fragment.cardSize / 4
                        && Math.abs(top - startTop) < fragment.cardSize / 4) {
                    fragment.topParams.setMargins(startLeft, startTop, -fragment.cardSize, -fragment.cardSize);
                    fragment.topPopup.setLayoutParams(fragment.topParams);
                } else {
                    fragment.animateSwipe(left, top);
                }
                break;
        }
        return true;
    }
}
