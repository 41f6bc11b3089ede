package com.sydania.ui.insight.view.pie_chart;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Touch handling of a pie chart. A touch that ends where it began is a tap and selects the slice
 * under it. With rotation on, a drag turns the chart, and the touch container's parents are asked
 * to leave that drag to the chart; with rotation off nothing is asked, so a drag over the chart
 * scrolls the container around it.
 */
public class PieChartTouchListener implements View.OnTouchListener {

    private final PieChart chart;
    private final int touchSlop;
    private View touchContainer;
    private float downX;
    private float downY;
    private float lastAngle;
    private boolean moved;

    PieChartTouchListener(PieChart chart) {
        this.chart = chart;
        touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    /**
     * When no container is set, the chart's own parents are asked.
     */
    public void setTouchContainer(View touchContainer) {
        this.touchContainer = touchContainer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAngle = chart.angleOf(downX, downY);
                moved = false;
                keepGesture(chart.isRotationEnabled());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved && chart.isRotationEnabled()) {
                    float angle = chart.angleOf(event.getX(), event.getY());
                    chart.rotateBy(angle - lastAngle);
                    lastAngle = angle;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    chart.onTap(event);
                }
                keepGesture(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                keepGesture(false);
                return true;
        }
        return false;
    }

    private void keepGesture(boolean keep) {
        ViewParent parent = (touchContainer != null ? touchContainer : chart).getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(keep);
        }
    }
}
