/*
 * An ImageView that tints itself with one PorterDuff color filter at rest and another while
 * pressed. The tint colors and blend mode come from XML attributes or from setColorFilter. Setting
 * a click listener also installs a touch listener that swaps the filters and fires the click only
 * when the finger lifts inside the view's bounds. That listener reads clickListener, bounds and
 * pressed at event time, so these fields are state shared across one gesture.
 */
package com.jalnorio.frankly.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalnorio.frankly.R;

public class ImageElementView extends ImageView {

    public ColorFilter normalFilter;
    public ColorFilter pressedFilter;

    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;

    /**
     * The view's rectangle in parent coordinates, captured on ACTION_DOWN; touch points are
     * shifted by left and top before being compared with it.
     */
    public Rect bounds;
    public boolean pressed;

    public ImageElementView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ImageElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public ImageElementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Builds the listener only once; later calls keep the existing one.
     */
    public final void initTouchListener() {
        if (null == touchListener) {
            touchListener = (v, event) -> {
                // With no click listener the event is not consumed, so the view's default handling
                // runs.
                if (null == clickListener) return false;
                // The cases have no breaks: DOWN continues into the MOVE bounds test, and a MOVE
                // outside the bounds continues into the release branch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressed = true;
                        ImageView imageView = (ImageView) v;
                        if (bounds == null) bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        else bounds.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        imageView.setColorFilter(pressedFilter);
                        imageView.invalidate();
                    case MotionEvent.ACTION_MOVE:
                        // Inside the bounds the gesture stays pressed and is consumed; e.g. a view
                        // at left 100 touched at local x 20 is tested at parent x 120.
                        if (bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        imageView = (ImageView) v;
                        // Restores the resting tint for UP, CANCEL, and a MOVE that leaves the
                        // bounds.
                        imageView.setColorFilter(normalFilter);
                        imageView.invalidate();
                        // A click needs a prior DOWN, a real UP rather than CANCEL, and a release
                        // point inside the bounds.
                        if (pressed && event.getAction() != MotionEvent.ACTION_CANCEL && bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            pressed = false;
                            // performClick reaches the listener registered through
                            // super.setOnClickListener.
                            v.performClick();
                        }
                        return true;
                }
                return true;
            };
        }
    }

    public void setColorFilter(PorterDuff.Mode mode, int normalColor, int pressedColor) {
        // Forces full opacity while keeping the RGB, so 0x80336699 becomes 0xFF336699.
        normalColor = (0xFF << 24) | (normalColor & 0x00FFFFFF);
        pressedColor = (0xFF << 24) | (pressedColor & 0x00FFFFFF);
        this.normalFilter = new PorterDuffColorFilter(normalColor, mode);
        this.pressedFilter = new PorterDuffColorFilter(pressedColor, mode);
        // Only the resting filter is applied now; the pressed one waits for ACTION_DOWN.
        super.setColorFilter(normalFilter);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The touch listener must exist before it is registered, and it looks up clickListener
        // only when events arrive.
        initTouchListener();
        setOnTouchListener(touchListener);
        this.clickListener = listener;
        super.setOnClickListener(clickListener);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // Nothing is read when attrs is null, so a view built in code has no filters until
            // setColorFilter is called.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageElementView, 0, 0);
            try {
                int mode = a.getInteger(0, 0);
                // Mode values 0 and 9 select MULTIPLY; any other value selects OVERLAY.
                PorterDuff.Mode stateMode = (mode == 0 || mode == 9 ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.OVERLAY);
                int normalColor = a.getInteger(1, Color.WHITE);
                int pressedColor = a.getInteger(2, Color.WHITE);
                setColorFilter(stateMode, normalColor, pressedColor);
            } finally {
                // Recycling in finally releases the TypedArray even if reading fails.
                a.recycle();
            }
        }
    }
}
