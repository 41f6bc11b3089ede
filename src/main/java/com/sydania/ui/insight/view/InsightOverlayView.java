/*
 * Fills the same inset rounded outline, with or without the bottom notch, in a single opaque grey.
 * The outline and a LinearGradient are cached in overlayPath and gradient. onDraw clears both when
 * the size changes, while setIsKnowledgeHidden clears only the path and invalidates. Unlike the
 * card view, it draws whether or not any data has been set.
 */
package com.sydania.ui.insight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class InsightOverlayView extends View {

    public Path overlayPath;
    public Paint paint;
    public LinearGradient gradient;

    public int viewWidth;
    public int viewHeight;
    public float cornerRadius;
    public float bottomCornerRadius;
    public float shadowInset;
    /**
     * Selects the straight bottom edge when true and the notched one when false; createRoundedRect
     * reads it.
     */
    public boolean isKnowledgeHidden;

    public InsightOverlayView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public InsightOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public InsightOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet set, int style) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                29.0F, metrics);

        bottomCornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18.0F, metrics);

        shadowInset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9.0F, metrics);

        // Forces software rendering for this view, as the other insight views do.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Clamps the radii to 0 and to half of each side, then joins four corner arcs counterclockwise
     * from the top of the right edge, and close() adds the right edge. At density 1 in a 300 x 200
     * view: the bounds are 9..291 by 9..191, rx is 29, widthMinusCorners is 224 and
     * heightMinusCorners is 124.
     */
    public Path createRoundedRect(final float left, final float top, final float right, final float bottom,
                                  float rx, float ry, boolean isIndicator) {


        Path roundedRect = new Path();


        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        //Top right corner
        roundedRect.moveTo(right, top + ry);
        roundedRect.arcTo(new RectF(right - 2 * rx, top, right, top + 2 * ry), 0, -90, false);
        roundedRect.rLineTo(-widthMinusCorners, 0);

        //Top left corner
        roundedRect.arcTo(new RectF(left, top, left + 2 * rx, top + 2 * ry), 270, -90, false);

        roundedRect.rLineTo(0, heightMinusCorners);

        //Bottom left corner
        roundedRect.arcTo(new RectF(left, bottom - 2 * ry, left + 2 * rx, bottom), 180, -90, false);

        if (isKnowledgeHidden) {
            roundedRect.rLineTo(widthMinusCorners, 0);
            //Bottom right corner
            roundedRect.arcTo(new RectF(right - 2 * rx, bottom - 2 * ry, right, bottom), 90, -90, false);
        } else {
            // Bottom edge with a half-circle notch in the middle
            roundedRect.rLineTo(widthMinusCorners / 2 - bottomCornerRadius, 0);
            // The straight part before this is 224 / 2 - 18 = 94 px in the example, reaching x
            // 132. The arc sweeps from 180 degrees through 270, the top, so the semicircle bites
            // upward into the shape. Its centre sits on the bottom edge at x 150, since left +
            // height equals bottom when left and top are the same inset.
            roundedRect.arcTo(new RectF(left + width / 2 - bottomCornerRadius,
                            left + height - bottomCornerRadius,
                            left + width / 2 + bottomCornerRadius,
                            left + height + bottomCornerRadius),
                    -180, 180, false);
            roundedRect.rLineTo(widthMinusCorners / 2 - bottomCornerRadius, 0);
            //Bottom right corner
            roundedRect.arcTo(new RectF(right - 2 * rx, bottom - 2 * ry, right, bottom), 90, -90, false);
        }

        roundedRect.close();

        return roundedRect;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Both caches depend on the size: the path on the bounds and the gradient on viewHeight.
        if (viewWidth != getWidth() || viewHeight != getHeight()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            overlayPath = null;
            gradient = null;
        }

        // Rebuilt when the size or knowledge state changes.
        if (overlayPath == null) {

            overlayPath = createRoundedRect(
                    shadowInset,
                    shadowInset,
                    viewWidth - shadowInset,
                    viewHeight - shadowInset,
                    cornerRadius, cornerRadius, false);

        }

        // Built for the current viewHeight.
        if(gradient == null) {

            // Both stops are the same opaque grey, so the fill is uniform at any height.
            gradient = new LinearGradient(0, 0, 0, viewHeight,
                    0xFF888888,0xFF888888, Shader.TileMode.CLAMP);

        }

        paint.setShader(gradient);

        canvas.drawPath(overlayPath, paint);

        super.onDraw(canvas);
    }

    public void setIsKnowledgeHidden(boolean isKnowledgeHidden) {

        this.isKnowledgeHidden = isKnowledgeHidden;

        // The gradient stays cached because it depends only on the height.
        overlayPath = null;

        invalidate();

    }
}
