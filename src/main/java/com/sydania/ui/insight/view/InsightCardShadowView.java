/*
 * Draws a white rounded card shape inset 9 dp from each side, with a soft drop shadow offset
 * downward. Its bottom edge is either straight or has a semicircular notch in the middle.
 * createRoundedRect builds the outline, and onDraw caches it in shadowPath, rebuilding it when the
 * cache is null or the view size has changed. setIsKnowledgeHidden clears the cache and
 * invalidates, and all sizes are converted from dp once in init.
 */
package com.sydania.ui.insight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.andfrankly.app.R;

public class InsightCardShadowView extends View {

    public Path shadowPath;
    public Paint shadowPaint;

    public int viewWidth;
    public int viewHeight;
    public float cornerRadius;
    public float bottomCornerRadius;
    public float shadowInset;
    public float edgeWidth;
    /**
     * True draws a straight bottom edge and false cuts the notch; it is read only while the path
     * is being built.
     */
    public boolean isKnowledgeHidden;

    public InsightCardShadowView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public InsightCardShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public InsightCardShadowView(Context context, AttributeSet attrs, int defStyle) {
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

        edgeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f, metrics);

        // Paint shadow layers on non-text drawing are ignored under hardware acceleration on older
        // Android versions, so the view draws through a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        float shadowYOffset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3.2f, metrics);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.WHITE);

        // The blur radius 3.2 is used as pixels while the downward offset is 3.2 dp, so only the
        // offset scales with screen density.
        shadowPaint.setShadowLayer(3.2f, 0, shadowYOffset,
                getResources().getColor(R.color.insight_shadow_color));
    }

    /**
     * Clamps the radii to 0 and to half the width and height, then joins four quarter-circle arcs
     * with straight lines, going counterclockwise from the top of the right edge; close() adds the
     * right edge. Example at density 1 in a 300 x 200 view: bounds are 9..291 by 9..191, rx is 29
     * and widthMinusCorners is 224.
     */
    public Path createRoundedRect(final float left, final float top, final float right, final float bottom,
                                  float rx, float ry) {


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
            // The line before this reaches the centre minus the notch radius, x 132 in the
            // example. Starting at 180 degrees and sweeping +180 passes 270, the top of the
            // circle, so the semicircle bites up into the shape. Its top is given as left +
            // height, which equals bottom because onDraw passes the same inset for left and top,
            // so the circle is centred on the bottom edge at x 150.
            roundedRect.arcTo(new RectF(left + width / 2 - bottomCornerRadius,
                            left + height - bottomCornerRadius,
                            left + width / 2 + bottomCornerRadius,
                            left + height + bottomCornerRadius),
                    -180, 180, false);
            // Ends at right - rx, x 262 in the example. This segment runs rightwards only when
            // widthMinusCorners / 2 is at least bottomCornerRadius.
            roundedRect.rLineTo(widthMinusCorners / 2 - bottomCornerRadius, 0);
            //Bottom right corner
            roundedRect.arcTo(new RectF(right - 2 * rx, bottom - 2 * ry, right, bottom), 90, -90, false);
        }

        roundedRect.close();

        return roundedRect;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (viewWidth != getWidth() || viewHeight != getHeight()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            shadowPath = null;
        }

        // Rebuilt when the size or knowledge state changes.
        if (shadowPath == null) {

            shadowPath = createRoundedRect(
                    shadowInset,
                    shadowInset,
                    viewWidth - shadowInset,
                    viewHeight - shadowInset,
                    cornerRadius, cornerRadius);

        }

        canvas.drawPath(shadowPath, shadowPaint);

        super.onDraw(canvas);
    }

    public void setIsKnowledgeHidden(boolean isKnowledgeHidden) {

        this.isKnowledgeHidden = isKnowledgeHidden;

        // onDraw rebuilds the path only when it is null or the size has changed, so the new edge
        // shape needs this reset.
        shadowPath = null;

        invalidate();

    }
}
