package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.jalnorio.frankly.fragment.collectors.TopCircleFragment;

/**
 * Touches on the mood list. Any touch ends the automatic scroll hint; a tap on a mood sends it,
 * from where it sits, to a free slot (clickRegistered). Scrolling is left to the list.
 */
public final class TopCircleListTouchListener implements View.OnTouchListener {
    public final TopCircleFragment fragment;
    public float downX;
    public float downY;

    public TopCircleListTouchListener(TopCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                TopCircleFragment.setAutoScroll(fragment, false);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    View item = fragment.mList.findChildViewUnder(event.getX(), event.getY());
                    if (item != null) {
                        // The circle starts where the tapped item is, in the container's
                        // coordinates; the circle adds the margin back.
                        int[] itemLocation = new int[2];
                        int[] containerLocation = new int[2];
                        item.getLocationInWindow(itemLocation);
                        fragment.mParentContainer.getLocationInWindow(containerLocation);
                        fragment.clickRegistered(itemLocation[0] - containerLocation[0] - TopCircleFragment.getCircleMargin(),
                                itemLocation[1] - containerLocation[1] - TopCircleFragment.getCircleMargin(),
                                fragment.mList.getChildAdapterPosition(item));
                    }
                }
                break;
        }
        return false;
    }
}
