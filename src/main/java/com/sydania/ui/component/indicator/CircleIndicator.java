package com.sydania.ui.component.indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.sydania.ui.insight.IndicatorInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndicatorAnimatorListener;
import unnamed.StateHolder2;

/**
 * One dot per page of a ViewPager. The current page's dot is ACTIVE, drawn in the adapter's colour
 * for that page when the adapter is an IndicatorInterface (white otherwise); the others are
 * INACTIVE, in the disable colour. At most MAX_VISIBLE dots are shown: with more pages the row
 * slides along with the current page, and a dot at the edge of the row with more pages beyond it
 * shrinks to MEDIUM, the hidden ones to SMALL.
 */
public class CircleIndicator extends View {

    private static final int MAX_VISIBLE = 7;
    private static final long SLIDE_DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<StateHolder2> dots = new ArrayList<>();
    private final int radius;
    private int dotMargin;
    private int disableColor = Color.WHITE;
    private ViewPager pager;
    private int current;
    /**
     * Index of the first visible dot.
     */
    private int first;
    /**
     * x of the first dot's left edge, negative once the row has slid left.
     */
    private int startPosX;
    private ValueAnimator slideAnimator;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position, true);
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = (int) (4 * density);
        dotMargin = (int) (8 * density);
    }

    public void setViewPager(ViewPager viewPager, int count) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        dots.clear();
        for (int i = 0; i < count; i++) {
            dots.add(new StateHolder2());
        }
        first = 0;
        select(pager.getCurrentItem(), false);
        requestLayout();
    }

    public void setDisableColor(int color) {
        disableColor = color;
        invalidate();
    }

    public void setDotMargin(int margin) {
        dotMargin = margin;
        startPosX = -first * step();
        requestLayout();
        invalidate();
    }

    public int getStartPosX() {
        return startPosX;
    }

    public void setStartPosX(int startPosX) {
        this.startPosX = startPosX;
    }

    private int step() {
        return 2 * radius + dotMargin;
    }

    private void select(int position, boolean animate) {
        int count = dots.size();
        current = Math.max(0, Math.min(count - 1, position));
        // The current dot stays off the row's edge dots while pages remain beyond them.
        if (count > MAX_VISIBLE) {
            if (current <= first) {
                first = Math.max(0, current - 1);
            } else if (current >= first + MAX_VISIBLE - 1) {
                first = Math.min(count - MAX_VISIBLE, current - MAX_VISIBLE + 2);
            }
        } else {
            first = 0;
        }
        int last = Math.min(count, first + MAX_VISIBLE) - 1;
        for (int i = 0; i < count; i++) {
            State state;
            if (i == current) {
                state = State.ACTIVE;
            } else if (i < first || i > last) {
                state = State.SMALL;
            } else if ((i == first && first > 0) || (i == last && last < count - 1)) {
                state = State.MEDIUM;
            } else {
                state = State.INACTIVE;
            }
            dots.get(i).setState(state);
        }
        int target = -first * step();
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        if (animate && target != startPosX) {
            slideAnimator = ValueAnimator.ofInt(startPosX, target);
            slideAnimator.setDuration(SLIDE_DURATION);
            slideAnimator.addUpdateListener(new IndicatorAnimatorListener(this));
            slideAnimator.start();
        } else {
            startPosX = target;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.min(dots.size(), MAX_VISIBLE);
        int width = visible == 0 ? 0 : visible * step() - dotMargin;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * radius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int visible = Math.min(dots.size(), MAX_VISIBLE);
        int rowWidth = visible == 0 ? 0 : visible * step() - dotMargin;
        // The row is centred in the view.
        float left = (getWidth() - rowWidth) / 2f + startPosX;
        float cy = getHeight() / 2f;
        canvas.save();
        canvas.clipRect((getWidth() - rowWidth) / 2f - radius, 0, (getWidth() + rowWidth) / 2f + radius, getHeight());
        for (int i = 0; i < dots.size(); i++) {
            State state = dots.get(i).getState();
            float cx = left + i * step() + radius;
            float r = radius;
            paint.setColor(disableColor);
            switch (state) {
                case ACTIVE:
                    paint.setColor(activeColor());
                    break;
                case MEDIUM:
                    r = radius * 0.66f;
                    break;
                case SMALL:
                    r = radius * 0.33f;
                    break;
                default:
                    break;
            }
            canvas.drawCircle(cx, cy, r, paint);
        }
        canvas.restore();
    }

    private int activeColor() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter instanceof IndicatorInterface && current < adapter.getCount()) {
            return ((IndicatorInterface) adapter).getColor(current);
        }
        return Color.WHITE;
    }
}
