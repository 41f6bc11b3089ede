/*
 * Lets the user drag the last ball of a row in a FieldFragment onto another row. ACTION_DOWN finds
 * the row under the finger and makes its last ball the dragged view. It then starts a 100 ms
 * animation that slides the ball toward the finger, and ACTION_MOVE follows the finger once that
 * animation ends. ACTION_UP calls dropView, which moves the view into the target row's list and
 * asks the fragment to recompute and animate positions. With accessibility on, a drag takes two
 * taps: the first up arms touch mode, and the second tap's down event becomes the drop point.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnorio.frankly.fragment.collectors.FieldFragment;
import com.jalnorio.frankly.util.Util;

import java.util.ArrayList;

public class FieldTouchListener implements View.OnTouchListener {
    public final FieldFragment fragment;
    /**
     * containerWidth and itemSize are used only to bound the horizontal drop area in dropView.
     */
    public final int containerWidth;
    public final int itemSize;

    public FieldFragment.FieldRow selectedColumn;
    /**
     * Row the ball came from; dropView falls back to it when the drop lands outside the field.
     */
    public int startIndex;
    /**
     * Latest raw finger position; the pick-up animation reads it on each frame, so it tracks a
     * moving finger.
     */
    public float lastX, lastY;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Non-null while the pick-up animation runs and cleared on its last frame, which hands
     * positioning to ACTION_MOVE.
     */
    public ValueAnimator animator;

    public FieldTouchListener(FieldFragment fragment, int containerWidth, int itemSize) {
        this.fragment = fragment;
        this.containerWidth = containerWidth;
        this.itemSize = itemSize;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                fragment.isAnswerPossible = true;
                // When touch mode is armed in accessibility mode, this down event only records the
                // drop point for the next ACTION_UP, and no ball is picked up.
                if (Util.isAccessibilityEnabled(fragment.mActivity) && FieldFragment.isTouchActive(fragment)) {
                    FieldFragment.setLastTouchEvent(fragment, event);
                    break;
                }

                float relativeY = event.getRawY() - FieldFragment.getScreenPadding(fragment);

                int index = 0;

                // Walk the row heights to find the row under the touch
                while (relativeY > 0 && index < FieldFragment.getRows(fragment).size()) {
                    relativeY -= ((FieldFragment.FieldRow) FieldFragment.getRows(fragment).get(index)).height;
                    index++;
                }
                // With row heights 100, 100, 100 and relativeY 150, subtraction gives 50 then -50,
                // so index ends at 2 and becomes 1, the second row. A touch above the field
                // selects row 0, and one below it selects the last row.
                index = Math.max(index - 1, 0);

                ArrayList rows = FieldFragment.getRows(fragment);
                startIndex = index;
                selectedColumn = (FieldFragment.FieldRow) rows.get(index);

                // An empty row has nothing to drag, so no dragged view is set.
                if (selectedColumn.ballViews.size() == 0) {
                    break;
                }

                FieldFragment.setDraggedView(fragment, selectedColumn.ballViews.get(selectedColumn.ballViews.size() - 1));

                // Centres a ballSpacing-sized box in the ball's cell: with a ball size of 60 and a
                // spacing of 40, the offset is 10.
                int layoutMarginLeft = FieldFragment.getDraggedView(fragment).getLeft() + (FieldFragment.getBallSize(fragment) - FieldFragment.getBallSpacing(fragment)) / 2;
                int layoutMarginTop = FieldFragment.getDraggedView(fragment).getTop() + (FieldFragment.getBallSize(fragment) - FieldFragment.getBallSpacing(fragment)) / 2;

                layoutParams = new RelativeLayout.LayoutParams(FieldFragment.getBallSpacing(fragment), FieldFragment.getBallSpacing(fragment));

                animator = ValueAnimator.ofFloat(0, 1);
                animator.addUpdateListener(animation -> {
                    View view = FieldFragment.getDraggedView(fragment);
                    if (view == null) {
                        return;
                    }

                    float value = (float) animation.getAnimatedValue();

                    // Linear blend from the start margin to a margin centred on the finger: at
                    // value 0.5, a start of 100 and a target of 300 give 200.
                    int leftMargin = layoutMarginLeft + (int) ((lastX - FieldFragment.getBallSpacing(fragment) / 2 - layoutMarginLeft) * value);
                    int topMargin = layoutMarginTop + (int) ((lastY - FieldFragment.getBallSpacing(fragment) / 2 - layoutMarginTop) * value);

                    layoutParams.setMargins(leftMargin, topMargin, -FieldFragment.getBallSpacing(fragment), -FieldFragment.getBallSpacing(fragment));
                    view.setLayoutParams(layoutParams);
                    if (value == 1) {
                        animator = null;
                    }
                });
                animator.setDuration(100);
                animator.start();

                // Assigned after start(), but every later frame reads these values.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // In accessibility mode the first up only arms touch mode, and the picked-up ball
                // stays dragged until the next tap.
                if (Util.isAccessibilityEnabled(fragment.mActivity) && !FieldFragment.isTouchActive(fragment)) {
                    fragment.isAnswerPossible = true;
                    FieldFragment.setTouchActive(fragment, true);
                } else {
                    if (Util.isAccessibilityEnabled(fragment.mActivity) && FieldFragment.isTouchActive(fragment)) {
                        // Drops at the down event recorded while touch mode was armed, then
                        // disarms it.
                        dropView(FieldFragment.getLastTouchEvent(fragment));
                        FieldFragment.setTouchActive(fragment, false);
                    } else {
                        dropView(event);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (FieldFragment.getDraggedView(fragment) != null) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                    // While the pick-up animation runs it owns the view's position, so only the
                    // coordinates are saved.
                    if (animator != null) {
                        break;
                    }

                    layoutParams.setMargins((int) (lastX - FieldFragment.getBallSpacing(fragment) / 2),
                            (int) (lastY - FieldFragment.getBallSpacing(fragment) / 2),
                            -FieldFragment.getBallSpacing(fragment),
                            -FieldFragment.getBallSpacing(fragment));

                    FieldFragment.getDraggedView(fragment).setLayoutParams(layoutParams);
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    public final void dropView(MotionEvent event) {
        if (selectedColumn.ballViews.size() == 0) {
            return;
        }

        // isBorderY is true when raw X is left of the padding plus the element margin, or right of
        // containerWidth minus itemSize.
        boolean isBorderY = event.getRawX() < FieldFragment.getScreenPadding(fragment) + FieldFragment.getElementMargin(fragment) || event.getRawX() > containerWidth - itemSize;

        int index;

        // A drop outside the field on either axis sends the ball back to its starting row.
        if (isBorderY || event.getRawY() < FieldFragment.getScreenPadding(fragment) || event.getRawY() > FieldFragment.getContentLength(fragment) - FieldFragment.getScreenPadding(fragment)) {
            index = startIndex;
        } else {
            float relativeY = event.getRawY() - FieldFragment.getScreenPadding(fragment);

            index = 0;

            while (relativeY > 0 && index < FieldFragment.getRows(fragment).size()) {
                relativeY -= ((FieldFragment.FieldRow) FieldFragment.getRows(fragment).get(index)).height;
                index++;
            }
            index = Math.max(index - 1, 0);
        }

        if (FieldFragment.getPositionAnimator(fragment) != null) {
            FieldFragment.getPositionAnimator(fragment).cancel();
            FieldFragment.setPositionAnimator(fragment, null);
        }

        // Appending makes the ball the target row's last entry; dropping it on its own row leaves
        // it last.
        selectedColumn.ballViews.remove(FieldFragment.getDraggedView(fragment));
        ((FieldFragment.FieldRow) FieldFragment.getRows(fragment).get(index)).ballViews.add(FieldFragment.getDraggedView(fragment));
        // Sizes are recomputed from the new lists before positions are animated from startIndex to
        // index.
        fragment.calculateSizes();
        fragment.animateCalculatedPositions(startIndex, index, FieldFragment.getDraggedView(fragment));

        // Clearing the dragged view makes later ACTION_MOVE events do nothing.
        FieldFragment.setDraggedView(fragment, null);
    }
}
