/*
 * Routes every touch event on a view to the DragStartHelper and returns its result, so the event
 * counts as consumed exactly when the helper says so.
 */
package unnamed;

import android.support.v13.view.DragStartHelper;
import android.view.MotionEvent;
import android.view.View;

public class DragStartTouchListener implements View.OnTouchListener {
    public final DragStartHelper helper;

    public DragStartTouchListener(DragStartHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return helper.onTouch(view, event);
    }
}
