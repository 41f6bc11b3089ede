/*
 * Draws a square pie of equal wedges, one per color, with divider lines from the center and a
 * center circle in one line color. setColors fixes the segment count and wedge angle ahead of
 * time, while the pixel geometry is worked out once, on the first onDraw, from the view width.
 * fadeIn picks a highlighted wedge, resets fadeStep to 20 and runs the fade task at once. While
 * highlighting is on, every other wedge is drawn with an alpha derived from fadeStep, and reset
 * turns highlighting off again.
 */
package com.jalnorio.frankly.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalnorio.frankly.R;

import unnamed.ArcAreaFadeRunnable;

public class ArcAreaLabelsView extends View {

    public boolean highlighting = false;
    public int highlightIndex = 0;
    public int centerColor;
    public int[] colors;
    public int segmentCount;
    public float startAngle;
    public float sweepAngle;
    public RectF arcBounds;
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public int viewSize;
    public int thirdSize;

    /**
     * Four floats per line (startX, startY, endX, endY), as Canvas.drawLines expects, with one
     * line per segment.
     */
    public float[] lineCoords;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public Runnable fadeTask;
    /**
     * Sets the dimmed alpha as 80 + 5 * fadeStep, so 20 gives 180 and 0 gives 80.
     */
    public int fadeStep;

    public ArcAreaLabelsView(Context context) {
        super(context);
        setColors(0xFF70B1AC, new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF,
                0xFFFF00FF, 0xFFFFFF00});
        arcBounds = new RectF();
        fadeTask = new ArcAreaFadeRunnable(this);
    }

    public ArcAreaLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColors(0xFF70B1AC, new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF,
                0xFFFF00FF, 0xFFFFFF00});
        arcBounds = new RectF();
        fadeTask = new ArcAreaFadeRunnable(this);
    }

    public ArcAreaLabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColors(0xFF70B1AC, new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF,
                0xFFFF00FF, 0xFFFFFF00});
        arcBounds = new RectF();
        fadeTask = new ArcAreaFadeRunnable(this);
    }

    @TargetApi(21)
    public ArcAreaLabelsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setColors(0xFF70B1AC, new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF,
                0xFFFF00FF, 0xFFFFFF00});
        arcBounds = new RectF();
        fadeTask = new ArcAreaFadeRunnable(this);
    }

    // Accessors used by the fade runnable
    public static int getFadeStep(ArcAreaLabelsView view) {
        return view.fadeStep;
    }

    // Returns the step value before decrementing it
    public static int decrementFadeStep(ArcAreaLabelsView view) {
        return view.fadeStep--;
    }

    /**
     * Returns its argument so a caller can assign and test in one expression.
     */
    public static boolean setHighlighting(ArcAreaLabelsView view, boolean highlighting) {
        view.highlighting = highlighting;
        return highlighting;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the measured height follow the width,
        // which keeps the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Zero means the geometry is not computed yet; it is filled once from the laid-out width
        // and reused on later draws.
        if (viewSize == 0) {
            viewSize = getWidth();
            thirdSize = viewSize / 3;
            // Left and top stay 0 from the RectF constructor, so the arc oval covers the full
            // viewSize square.
            arcBounds.bottom = arcBounds.right = viewSize;
            lineCoords = new float[segmentCount * 4];
            float angleSum = 0f;
            for (int i = 0; i < segmentCount; i++) {
                angleSum += sweepAngle;
                // viewSize / 2 is integer division, so an odd width of 301 centers at 150.
                lineCoords[i * 4] = lineCoords[i * 4 + 1] = viewSize / 2;
                // Sine feeds x and cosine feeds y, each scaled by the half size: with 5 segments
                // (72 degrees) and viewSize 400, the first line ends near (390.2, 261.8).
                lineCoords[i * 4 + 2] = viewSize / 2 + (viewSize / 2) * (float) Math.sin(Math.toRadians(angleSum));
                lineCoords[i * 4 + 3] = viewSize / 2 + (viewSize / 2) * (float) Math.cos(Math.toRadians(angleSum));
            }
        }
        canvas.drawColor(Color.TRANSPARENT);
        for (int i = 0; i < segmentCount; i++) {
            if (highlighting && i != highlightIndex) {
                arcPaint.setColor(colors[i]);
                // setColor restores the color's own alpha first, so this alpha is applied fresh on
                // each draw rather than compounding.
                arcPaint.setAlpha(80 + 5 * fadeStep);
            } else {
                // The highlighted wedge, or every wedge when highlighting is off, keeps the full
                // alpha of its color.
                arcPaint.setColor(colors[i]);
            }
            // Each wedge starts sweepAngle degrees after the previous one, beginning at
            // startAngle, and useCenter true closes it into a pie slice.
            canvas.drawArc(arcBounds, startAngle + i * sweepAngle, sweepAngle, true, arcPaint);
        }
        canvas.drawLines(lineCoords, linePaint);
        // Radius viewSize * 4 / 16 is a quarter of the size, e.g. 100 for a 400 pixel view.
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize * 4 / 16f, linePaint);
    }

    public void fadeIn(int index, boolean animated) {
        if (animated) {
            // The index is mirrored against 10, so index 3 highlights segment 7.
            highlightIndex = 10 - index;
        } else {
            // -1 matches no segment, so once highlighting is on every wedge is dimmed.
            highlightIndex = -1;
        }
        fadeStep = 20;
        // Runs synchronously on the caller's thread, after fadeStep has been reset.
        fadeTask.run();
    }

    public void reset() {
        highlighting = false;
        // Redraws so every wedge returns to its color's full alpha.
        invalidate();
    }

    public void setColors(int centerColor, int[] colors) {
        this.centerColor = centerColor;
        linePaint.setColor(centerColor);
        // One dimension resource sets the stroke width for both the divider lines and the center
        // circle.
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.area_labeling_padding));
        this.colors = colors;
        this.segmentCount = this.colors.length;
        // Five colors, for example, give 72 degree wedges.
        sweepAngle = 360f / segmentCount;
        // Canvas arcs are measured clockwise from the positive x axis, so 90 starts the first
        // wedge pointing straight down.
        startAngle = 90;
    }
}
