/*
 * Draws a half-ring gauge: a thin grey track over the top half of a circle, a thick coloured arc
 * that grows from the left end by the animated percentage, a round marker on the arc's tip holding
 * a rotated, tinted trend icon, and the percentage text at the circle's centre. setContainerSize
 * must run first, because it sizes the view and decodes the bitmaps, and onDraw draws nothing
 * until then. setPercentage stores the values and starts a ValueAnimator. Each update writes
 * animatedPercent and invalidates, so every frame redraws from that shared field.
 */
package com.sydania.ui.insight.view.graph_views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.andfrankly.app.R;
import com.sydania.model.insight.GraphContainerSize;

public class ResponseRatesChartView extends View implements View.OnTouchListener {


    //values
    public RectF chartBounds = new RectF();
    /**
     * Marker square around the arc tip, recomputed on every draw; onTouch hit-tests against the
     * last drawn position, and before the first draw it is empty so no touch hits.
     */
    public RectF arrowBounds = new RectF();
    public Rect bitmapBounds = new Rect();
    public Rect textBounds = new Rect();
    /**
     * One Paint is reused for the arcs, the marker, the icon and the text, so each draw step sets
     * the style, width, colour and filter it needs.
     */
    public Paint paint = new Paint();
    public Point center = new Point();
    public Point arrowPosition = new Point();
    public Bitmap arrowBitmap;
    public Bitmap noTrendBitmap;
    public float radius;
    public float arrowSize;
    /**
     * Current animator value, between 0 and chartPercent; it drives the arc length, the marker
     * position and the displayed number.
     */
    public float animatedPercent = 0;
    /**
     * Null means no data: the text shows "---" and the arc colour falls back to grey.
     */
    public Float chartPercent;
    public Float arrowPercent = null;

    //chart settings

    public float textSize = getResources().getDimension(R.dimen.text_40);
    public float arcMargin = getResources().getDimension(R.dimen.base_24dp);
    public float strokeWidth = getResources().getDimension(R.dimen.base_3dp);
    public float arcStrokeWidth = getResources().getDimension(R.dimen.base_20dp);

    public OnTrendClickListener trendClickListener;

    public interface OnTrendClickListener {
        void onTrendClick(int x, int y);
    }

    public ResponseRatesChartView(Context context) {
        this(context, null);
    }

    public ResponseRatesChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the shorter side as the diameter. Example: a 600×400 container gives size 400; with
     * arcMargin 24 px the view is 400 wide and 200+48=248 tall, the radius is 176 and arrowSize is
     * about 39.1. center is (200,200), the bottom of the half-circle, leaving 2·arcMargin below it
     * for the marker. The layout params must already exist, since they are edited in place.
     */
    public void setContainerSize(GraphContainerSize graphContainerSize) {
        int size = graphContainerSize.getWidth() > graphContainerSize.getHeight() ? graphContainerSize.getHeight() : graphContainerSize.getWidth();

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size / 2 + (int)arcMargin * 2;
        setLayoutParams(layoutParams);

        radius = (size / 2) - arcMargin;
        arrowSize = (float) (radius / 4.5);
        center = new Point(size / 2, size / 2);
        chartBounds.set(arcMargin, arcMargin, size - arcMargin, size - arcMargin);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // onDraw checks arrowBitmap for null, so nothing is drawn until this line has run.
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_trend_arrow, opts);
        noTrendBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_no_trend, opts);

        bitmapBounds = new Rect(0, 0, arrowBitmap.getWidth(), arrowBitmap.getHeight());

        animateChart();
        setOnTouchListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        if (arrowBitmap == null) {
            return;
        }

        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);

        //draw chart
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.insight_kpi_grey_stroke));
        // Grey track: it starts at 180° (the left end) and sweeps 180° clockwise over the top to
        // the right end.
        canvas.drawArc(chartBounds, 180, 180, false, paint);

        paint.setStrokeWidth(arcStrokeWidth);
        paint.setStrokeCap(Cap.ROUND);
        paint.setColor(getColorByChartPercent());
        // The value arc follows the same path; its round cap reaches half the stroke width past
        // each end.
        canvas.drawArc(chartBounds, 180, getAnimatedChartAngle(), false, paint);

        //draw arrow

        arrowPosition.x = (int) (radius * Math.cos(Math.toRadians(180 + getAnimatedChartAngle())) + center.x);
        arrowPosition.y = (int) (radius * Math.sin(Math.toRadians(180 + getAnimatedChartAngle())) + center.y);

        arrowBounds.set(arrowPosition.x - arrowSize, arrowPosition.y - arrowSize, arrowPosition.x + arrowSize, arrowPosition.y + arrowSize);

        // The filled disk comes first so the coloured arc does not show through the marker.
        paint.setStyle(Style.FILL);
        paint.setColor(getResources().getColor(R.color.insight_kpi_bg));
        canvas.drawArc(arrowBounds, 0, 360, true, paint);

        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.insight_kpi_grey_stroke));
        canvas.drawArc(arrowBounds, 0, 360, false, paint);

        // SRC_ATOP recolours the icon's opaque pixels with the trend colour and keeps its
        // transparent ones.
        paint.setColorFilter(new PorterDuffColorFilter(getColorByArrowPercent(), PorterDuff.Mode.SRC_ATOP));

        canvas.save();
        canvas.rotate(getAngleByArrowPercent(), arrowPosition.x, arrowPosition.y);

        if (arrowPercent == null) {
            canvas.drawBitmap(noTrendBitmap, bitmapBounds, arrowBounds, paint);
        } else {
            canvas.drawBitmap(arrowBitmap, bitmapBounds, arrowBounds, paint);
        }

        canvas.restore();

        // The text rounds the animated value, so the number counts up with the arc; 42.6 shows
        // "43%".
        String text = chartPercent == null ? "---" : Math.round(animatedPercent) + "%";

        //draw text
        paint.setColor(getResources().getColor(R.color.insight_kpi_text));
        paint.setStyle(Style.FILL_AND_STROKE);


        // Cleared before the text so the trend tint does not colour it, and so the next frame's
        // arcs start with no filter.
        paint.setColorFilter(null);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getTextBounds(text, 0, text.length(), textBounds);

        Typeface boldTypeface = ResourcesCompat.getFont(getContext(), R.font.avenir_roman);
        paint.setTypeface(boldTypeface);

        // drawText's y is the baseline; adding half the measured text height puts the middle of
        // the glyphs about level with center.y.
        canvas.drawText(text, center.x, center.y + textBounds.height() / 2, paint);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An ACTION_DOWN on the marker is consumed even when no listener is set; every other event
        // returns false.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && arrowBounds.contains(event.getX(), event.getY())) {
            if (trendClickListener != null) {
                trendClickListener.onTrendClick((int) arrowBounds.centerX(), (int) arrowBounds.top);
            }

            return true;
        }

        return false;
    }

    /**
     * chartPercent is on a 0–100 scale. Each call restarts the animation from 0 unless the value
     * is null or zero.
     */
    public void setPercentage(float chartPercent, Float arrowPercent) {
        this.chartPercent = chartPercent;
        this.arrowPercent = arrowPercent;

        animateChart();
    }

    public void setTrendClickListener(OnTrendClickListener listener) {
        this.trendClickListener = listener;
    }


    /**
     * Maps animatedPercent to a sweep in degrees, clamped to 0–180: 50 gives 90, 120 gives 180 and
     * −5 gives 0.
     */
    private float getAnimatedChartAngle() {
        if (animatedPercent < 0) {
            return 0;
        }

        if (animatedPercent > 100) {
            return 180;
        }

        return animatedPercent * 180 / 100;
    }

    /**
     * Icon rotation in degrees, linear from +90 at 0 down to −90 at 100 and clamped outside that
     * range: 25 gives 45, 50 gives 0 and 75 gives −45.
     */
    private float getAngleByArrowPercent() {
        if (this.arrowPercent == null) {
            return 0;
        }

        if (this.arrowPercent < 0) {
            return 90;
        }

        if (this.arrowPercent > 100) {
            return -90;
        }

        return 90 + (-180 * this.arrowPercent / 100);
    }

    /**
     * The duration is round(percent)·1200/100 ms in integer arithmetic, so 50 gives 600 ms and 33
     * gives 396 ms.
     */
    public final void animateChart() {
        if (chartPercent == null || chartPercent == 0) {
            return;
        }

        ValueAnimator chartAnimator = ValueAnimator.ofFloat(0, this.chartPercent);
        chartAnimator.setInterpolator(new DecelerateInterpolator());
        chartAnimator.setDuration(Math.round(this.chartPercent) * 1200 / 100);

        chartAnimator.addUpdateListener(animation -> {
            animatedPercent = (float) animation.getAnimatedValue();
            invalidate();
        });

        chartAnimator.start();
    }

    /**
     * Below 35 gives red, above 65 green, 35 to 65 inclusive yellow, and null grey.
     */
    private int getColorByArrowPercent() {
        if (this.arrowPercent == null) {
            return getResources().getColor(R.color.insight_kpi_grey_stroke);
        }

        if (this.arrowPercent < 35) {
            return getResources().getColor(R.color.insight_kpi_red);
        }

        if (this.arrowPercent > 65) {
            return getResources().getColor(R.color.insight_kpi_green);
        }

        return getResources().getColor(R.color.insight_kpi_yellow);
    }

    /**
     * Same thresholds as the arrow, but the middle band and a null value both give plain grey.
     */
    private int getColorByChartPercent() {
        if (chartPercent != null && chartPercent < 35) {
            return getResources().getColor(R.color.insight_kpi_red);
        }

        if (chartPercent != null && chartPercent > 65) {
            return getResources().getColor(R.color.insight_kpi_green);
        }

        return getResources().getColor(R.color.insight_kpi_grey);
    }

}
