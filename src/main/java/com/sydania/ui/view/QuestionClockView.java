package com.sydania.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Re-answer clock of an answered question row: a ring holding a wedge for the share of the
 * re-answer window still left. The wedge starts at twelve o'clock and runs clockwise, so 100 is a
 * full disc and 0 an empty ring.
 */
public class QuestionClockView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wedgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float percentage;

    public QuestionClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        ringPaint.setColor(Color.WHITE);
        wedgePaint.setColor(Color.WHITE);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        float stroke = ringPaint.getStrokeWidth();
        box.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);
        canvas.drawOval(box, ringPaint);
        // The wedge keeps a gap of one stroke width inside the ring.
        box.inset(stroke * 1.5f, stroke * 1.5f);
        canvas.drawArc(box, -90, 360 * percentage / 100f, true, wedgePaint);
    }
}
