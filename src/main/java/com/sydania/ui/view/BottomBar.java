package com.sydania.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andfrankly.app.R;
import com.sydania.preferences.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar under the main pager, one equal cell per page: questions, insights, knowledge (left out
 * when content is disabled, as in MainPagerAdapter) and settings. Each tab is a glyph drawn in
 * code. The glyph colour and the line under the tabs follow the pager while it scrolls; a tap
 * reports the tapped tab's position.
 */
public class BottomBar extends View {

    public interface OnBottomClickListener {
        void onTabClicked(int position);
    }

    private static final int QUESTIONS = 0;
    private static final int INSIGHTS = 1;
    private static final int KNOWLEDGE = 2;
    private static final int SETTINGS = 3;

    private final List<Integer> tabs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int selectedColor;
    private final int idleColor;
    private OnBottomClickListener listener;
    /**
     * Position of the selection in tabs, fractional while the pager scrolls between two pages.
     */
    private float selection;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs.add(QUESTIONS);
        tabs.add(INSIGHTS);
        if (!UserPreferences.get().getContentDisabled()) {
            tabs.add(KNOWLEDGE);
        }
        tabs.add(SETTINGS);
        paint.setStrokeCap(Paint.Cap.ROUND);
        selectedColor = getResources().getColor(R.color.bottom_bar_selected);
        idleColor = getResources().getColor(R.color.grey);
    }

    public void setBottomClickListener(OnBottomClickListener listener) {
        this.listener = listener;
    }

    /**
     * Follows ViewPager.onPageScrolled: positionOffset 0.25 past position 1 puts the selection at
     * 1.25.
     */
    public void scrollTabs(int position, float positionOffset) {
        selection = position + positionOffset;
        invalidate();
    }

    public void showTab(int position) {
        selection = position;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int position = (int) (event.getX() * tabs.size() / getWidth());
            position = Math.max(0, Math.min(tabs.size() - 1, position));
            performClick();
            if (listener != null) {
                listener.onTabClicked(position);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) tabs.size();
        float height = getHeight();
        float size = Math.min(cell, height) * 0.45f;
        for (int i = 0; i < tabs.size(); i++) {
            // A tab is fully selected at distance 0 and idle from a distance of one tab on.
            float weight = Math.max(0f, 1f - Math.abs(selection - i));
            paint.setColor(blend(idleColor, selectedColor, weight));
            drawGlyph(canvas, tabs.get(i), cell * i + cell / 2, height / 2, size);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        float lineHeight = height / 16;
        canvas.drawRect(selection * cell, height - lineHeight, (selection + 1) * cell, height, paint);
    }

    private void drawGlyph(Canvas canvas, int tab, float cx, float cy, float size) {
        float half = size / 2;
        paint.setStrokeWidth(size / 9);
        switch (tab) {
            case QUESTIONS:
                // Three list rows.
                paint.setStyle(Paint.Style.STROKE);
                for (int row = -1; row <= 1; row++) {
                    canvas.drawLine(cx - half, cy + row * half * 0.7f, cx + half, cy + row * half * 0.7f, paint);
                }
                break;
            case INSIGHTS:
                // Three bars of a chart.
                paint.setStyle(Paint.Style.FILL);
                float bar = size / 5;
                float[] heights = {0.5f, 1f, 0.75f};
                for (int b = 0; b < 3; b++) {
                    float left = cx - half + b * 2 * bar;
                    rect.set(left, cy + half - size * heights[b], left + bar, cy + half);
                    canvas.drawRect(rect, paint);
                }
                break;
            case KNOWLEDGE:
                // An open book: two pages side by side.
                paint.setStyle(Paint.Style.STROKE);
                rect.set(cx - half, cy - half * 0.7f, cx, cy + half * 0.7f);
                canvas.drawRect(rect, paint);
                rect.set(cx, cy - half * 0.7f, cx + half, cy + half * 0.7f);
                canvas.drawRect(rect, paint);
                break;
            default:
                // A gear: a ring with eight teeth.
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, half * 0.55f, paint);
                for (int t = 0; t < 8; t++) {
                    double angle = Math.PI * t / 4;
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    canvas.drawLine(cx + cos * half * 0.7f, cy + sin * half * 0.7f, cx + cos * half, cy + sin * half, paint);
                }
                break;
        }
    }

    private static int blend(int from, int to, float weight) {
        return Color.rgb(
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * weight),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * weight),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * weight));
    }
}
