/*
 * Lets the user drag an AreaLabelingFragment's current popup and tells a quick tap apart from a
 * drag; it acts only while AreaLabelingFragment.isTextStatement returns true. A press records the
 * raw touch point and time, cancels any running move animation and dims picture popups to 0.6
 * alpha. Each move shifts the popup's layout margins by the finger's travel. A release either
 * treats the gesture as a tap or passes the final margins to onPopupReleased.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment;

public class AreaLabelingTouchListener implements View.OnTouchListener {

    /**
     * Raw screen coordinates are kept because the popup moves under the finger, so coordinates
     * relative to the view would shift along with it.
     */
    public float downX;
    public float downY;
    public final AreaLabelingFragment fragment;
    public boolean dragEnabled;

    public AreaLabelingTouchListener(AreaLabelingFragment fragment) {

        this.fragment = fragment;
        this.dragEnabled = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking with 0xff keeps only the action code: 0 is a press, 1 a release, 2 a move and 3
        // a cancel.
        switch(event.getAction() & 0xff) {
            case 0:
                if(AreaLabelingFragment.isTextStatement(fragment)) {
                    AreaLabelingFragment.showStatementLabels(fragment);
                    // Touches in the popup's top-right corner are left to the child views
                    if(event.getX() > AreaLabelingFragment.getPopupRadius(fragment) * 4 / 5 && event.getY() < AreaLabelingFragment.getPopupRadius(fragment) / 5) {
                        return false;
                    }

                    this.downX = event.getRawX();
                    this.downY = event.getRawY();
                    if(AreaLabelingFragment.getMoveAnimator(fragment) != null) {
                        AreaLabelingFragment.getMoveAnimator(fragment).cancel();
                        AreaLabelingFragment.setMoveAnimator(fragment, null);
                    }

                    if(AreaLabelingFragment.getCollector(fragment).isPictures) {
                        AreaLabelingFragment.getCurrentPopup(fragment).setAlpha(0.6F);
                    }

                    AreaLabelingFragment.setStartTime(fragment, System.currentTimeMillis());
                }
            // A press falls through to here, and a cancel does nothing. So a cancelled gesture
            // leaves the popup where it was, and a picture popup stays dimmed.
            case 3:
            default:
                break;

            case 1:
                if(AreaLabelingFragment.isTextStatement(fragment)) {
                    AreaLabelingFragment.showAngleLabels(fragment);
                    // A short press counts as a tap rather than a drag
                    if(System.currentTimeMillis() - AreaLabelingFragment.getStartTime(fragment) < 70L) {
                        if(AreaLabelingFragment.getCollector(fragment).isPictures) {
                            AreaLabelingFragment.getCurrentPopup(fragment).setAlpha(1.0F);
                            AreaLabelingFragment.loadPopupImage(fragment, AreaLabelingFragment.getCurrentPopup(fragment), (String)AreaLabelingFragment.getPopupStatements(fragment).get(AreaLabelingFragment.getCurrentPopup(fragment)));
                        }
                    } else {
                        AreaLabelingFragment.onPopupReleased(fragment, AreaLabelingFragment.getPopupParams(fragment).leftMargin, AreaLabelingFragment.getPopupParams(fragment).topMargin);
                    }
                }
                break;

            case 2:
                if(this.dragEnabled && AreaLabelingFragment.isTextStatement(fragment)) {
                    // Each move adds only the travel since the previous event, because downX and
                    // downY are reset right after it. For example, rawX going from 100 to 130 adds
                    // 30 to leftMargin; the right and bottom margins are set to minus the popup
                    // radius.
                    AreaLabelingFragment.getPopupParams(fragment)
                            .setMargins(AreaLabelingFragment.getPopupParams(fragment).leftMargin + (int)(event.getRawX() - this.downX), AreaLabelingFragment.getPopupParams(fragment).topMargin + (int)(event.getRawY() - this.downY), -AreaLabelingFragment.getPopupRadius(fragment), -AreaLabelingFragment.getPopupRadius(fragment));
                    AreaLabelingFragment.getCurrentPopup(fragment).setLayoutParams(AreaLabelingFragment.getPopupParams(fragment));
                    this.downX = event.getRawX();
                    this.downY = event.getRawY();
                }
        }

        return true;
    }
}
