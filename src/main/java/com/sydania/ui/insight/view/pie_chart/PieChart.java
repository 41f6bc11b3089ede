package com.sydania.ui.insight.view.pie_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.sydania.ui.insight.view.pie_chart.data.ChartData;
import com.sydania.ui.insight.view.pie_chart.data.PieDataSet;
import com.sydania.ui.insight.view.pie_chart.data.PieEntry;
import com.sydania.ui.insight.view.pie_chart.highlight.Highlight;
import com.sydania.ui.insight.view.pie_chart.interfaces.IPieDataSet;
import com.sydania.ui.insight.view.pie_chart.listener.OnChartGestureListener;
import com.sydania.ui.insight.view.pie_chart.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Donut chart of one data set. Slices run clockwise from twelve o'clock, each taking its share of
 * the values' sum, in the data set's colours. The hole (a percentage of the radius) holds the
 * centre text. Labels and values sit on their slice or outside it at the end of a value line. A
 * tap on a slice, in the hole included, selects it: the slice moves out a little and the selection
 * listener is told; a tap beyond the radius plus the highlight distance selects nothing. Text
 * sizes and distances are in dp.
 */
public class PieChart extends View {

    private static final float START_ANGLE = 270f;
    private static final float SELECTION_SHIFT_DP = 6f;
    private static final float LABEL_PADDING_DP = 3f;

    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PieChartTouchListener touchListener;
    private final PointF center = new PointF();
    private final RectF box = new RectF();
    private final Path path = new Path();

    private ChartData<IPieDataSet> data;
    private CharSequence centerText = "";
    private float holeRadiusPercent = 50f;
    private float maxHighlightDistance;
    private boolean rotationEnabled = true;
    private float rotationAngle = START_ANGLE;
    private int highlighted = -1;
    private float radius;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;

    public PieChart(Context context) {
        super(context);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(dp(12f));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(dp(13f));
        holePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        touchListener = new PieChartTouchListener(this);
        setOnTouchListener(touchListener);
    }

    public PieChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setData(ChartData<IPieDataSet> data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /**
     * null or an empty array clears the selection.
     */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? -1 : highlights[0].getIndex();
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * How far beyond the outer edge a tap still selects a slice.
     */
    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = dp(distanceDp);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(dp(sizeDp));
        invalidate();
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
        invalidate();
    }

    /**
     * The hole's radius as a percentage of the chart's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    public void setEntryLabelTextSize(float sizeDp) {
        labelPaint.setTextSize(dp(sizeDp));
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    public float getRadius() {
        computeGeometry();
        return radius;
    }

    public PointF getCenter() {
        computeGeometry();
        return new PointF(center.x, center.y);
    }

    public float distanceToCenter(float x, float y) {
        computeGeometry();
        return (float) Math.hypot(x - center.x, y - center.y);
    }

    /**
     * The middle of the highlighted slice's ring, as {x, y} in the chart's coordinates.
     */
    public float[] getMarkerPosition(Highlight highlight) {
        computeGeometry();
        IPieDataSet set = dataSet();
        float angle = rotationAngle;
        float total = total(set);
        for (int i = 0; i < highlight.getIndex(); i++) {
            angle += sweepOf(set, i, total);
        }
        angle += sweepOf(set, highlight.getIndex(), total) / 2;
        float ring = (radius + holeRadius()) / 2;
        double rad = Math.toRadians(angle);
        return new float[]{center.x + ring * (float) Math.cos(rad), center.y + ring * (float) Math.sin(rad)};
    }

    boolean isRotationEnabled() {
        return rotationEnabled;
    }

    void rotateBy(float degrees) {
        rotationAngle = (rotationAngle + degrees) % 360;
        invalidate();
    }

    /**
     * Clockwise angle of a point around the centre, 0 at three o'clock.
     */
    float angleOf(float x, float y) {
        computeGeometry();
        return (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
    }

    /**
     * Index of the slice under the point, or -1 when the point is too far out.
     */
    int indexAt(float x, float y) {
        IPieDataSet set = dataSet();
        if (set == null || set.getEntryCount() == 0 || distanceToCenter(x, y) > radius + maxHighlightDistance) {
            return -1;
        }
        float relative = ((angleOf(x, y) - rotationAngle) % 360 + 360) % 360;
        float total = total(set);
        float end = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += sweepOf(set, i, total);
            if (relative < end) {
                return i;
            }
        }
        return set.getEntryCount() - 1;
    }

    void onTap(MotionEvent event) {
        if (gestureListener != null) {
            gestureListener.onChartSingleTapped(event);
        }
        int index = indexAt(event.getX(), event.getY());
        if (index < 0) {
            highlightValues(null);
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            Highlight highlight = new Highlight(index);
            highlightValues(new Highlight[]{highlight});
            if (selectionListener != null) {
                selectionListener.onValueSelected(dataSet().getEntryForIndex(index), highlight, event);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeGeometry();
        IPieDataSet set = dataSet();
        if (set == null || radius <= 0) {
            return;
        }
        float total = total(set);
        float hole = holeRadius();
        // The space between slices is a fixed width at the outer edge.
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweepOf(set, i, total);
            float outer = radius + (i == highlighted ? dp(SELECTION_SHIFT_DP) : 0);
            if (sweep > gap) {
                slicePaint.setColor(set.getColor(i));
                drawSlice(canvas, angle + gap / 2, Math.min(sweep - gap, 359.99f), hole, outer);
            }
            angle += sweep;
        }
        if (hole > 0) {
            canvas.drawCircle(center.x, center.y, hole, holePaint);
        }
        drawLabels(canvas, set, total, hole);
        drawCenterText(canvas, hole > 0 ? hole : radius);
    }

    private void drawSlice(Canvas canvas, float start, float sweep, float inner, float outer) {
        path.reset();
        box.set(center.x - outer, center.y - outer, center.x + outer, center.y + outer);
        path.arcTo(box, start, sweep);
        if (inner > 0) {
            box.set(center.x - inner, center.y - inner, center.x + inner, center.y + inner);
            path.arcTo(box, start + sweep, -sweep);
        } else {
            path.lineTo(center.x, center.y);
        }
        path.close();
        canvas.drawPath(path, slicePaint);
    }

    private void drawLabels(Canvas canvas, IPieDataSet set, float total, float hole) {
        boolean drawValues = data.isDrawValues();
        valuePaint.setColor(labelPaint.getColor());
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        linePaint.setColor(set.getValueLineColor());
        float part1 = radius * set.getValueLinePart1Length();
        float part2 = radius * set.getValueLinePart2Length();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sweepOf(set, i, total);
            double rad = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);

            List<String> inside = new ArrayList<>();
            List<TextPaint> insidePaints = new ArrayList<>();
            List<String> outside = new ArrayList<>();
            List<TextPaint> outsidePaints = new ArrayList<>();
            if (entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                boolean out = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                for (String line : entry.getLabel().split("\n")) {
                    (out ? outside : inside).add(line.trim());
                    (out ? outsidePaints : insidePaints).add(labelPaint);
                }
            }
            if (drawValues) {
                boolean out = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                (out ? outside : inside).add(Math.round(entry.getY()) + "%");
                (out ? outsidePaints : insidePaints).add(valuePaint);
            }

            if (!inside.isEmpty()) {
                float ring = (radius + hole) / 2;
                drawTextBlock(canvas, inside, insidePaints, center.x + cos * ring, center.y + sin * ring, Paint.Align.CENTER);
            }
            if (!outside.isEmpty()) {
                float x1 = center.x + cos * radius;
                float y1 = center.y + sin * radius;
                float x2 = center.x + cos * (radius + part1);
                float y2 = center.y + sin * (radius + part1);
                boolean right = cos >= 0;
                float x3 = x2 + (right ? part2 : -part2);
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawLine(x2, y2, x3, y2, linePaint);
                float padding = dp(LABEL_PADDING_DP);
                drawTextBlock(canvas, outside, outsidePaints, right ? x3 + padding : x3 - padding, y2,
                        right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            }
        }
    }

    /**
     * Lines stacked and centred vertically on y.
     */
    private void drawTextBlock(Canvas canvas, List<String> lines, List<TextPaint> paints, float x, float y, Paint.Align align) {
        float height = 0;
        for (TextPaint paint : paints) {
            height += paint.getFontSpacing();
        }
        float top = y - height / 2;
        for (int i = 0; i < lines.size(); i++) {
            TextPaint paint = paints.get(i);
            paint.setTextAlign(align);
            top += paint.getFontSpacing();
            canvas.drawText(lines.get(i), x, top - paint.descent(), paint);
        }
    }

    private void drawCenterText(Canvas canvas, float space) {
        if (centerText.length() == 0) {
            return;
        }
        // The text is wrapped to a width that fits inside the hole.
        int width = (int) (space * 2 * 0.8f);
        if (width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(centerText, centerTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private void computeGeometry() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        center.set(getPaddingLeft() + width / 2, getPaddingTop() + height / 2);
        float r = Math.min(width, height) / 2 - dp(SELECTION_SHIFT_DP);
        IPieDataSet set = dataSet();
        if (set != null && (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || (data.isDrawValues() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE))) {
            // Room above and below for the value lines and a line of text at their ends.
            r = (r - labelPaint.getFontSpacing()) / (1 + set.getValueLinePart1Length());
        }
        radius = Math.max(0, r);
    }

    private IPieDataSet dataSet() {
        return data == null ? null : data.getDataSetByIndex(0);
    }

    private float holeRadius() {
        return radius * holeRadiusPercent / 100f;
    }

    private static float total(IPieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    private static float sweepOf(IPieDataSet set, int index, float total) {
        return total > 0 ? 360f * set.getEntryForIndex(index).getY() / total : 0;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
