/*
 * Clips the layout's children to a rounded rectangle the size of the canvas. The corner radius is
 * set once at construction to 7 dp in pixels. dispatchDraw rebuilds the clip path on every draw,
 * so a change in size is picked up without extra bookkeeping.
 */
package com.sydania.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class RoundedLinearLayout extends LinearLayout {
    public Path clipPath;
    public float cornerRadius;

    public RoundedLinearLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        float defValue = 7;
        // 7 dp becomes 7 times the display density in pixels, for example 21 px at density 3.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defValue, context.getResources().getDisplayMetrics());
        // software layer so that clipPath is honoured
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clipPath = new Path();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Only children are clipped, because the layout's own background is drawn before
        // dispatchDraw. The saved count lets restoreToCount drop the clip once the children are
        // drawn.
        int save = canvas.save();
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
