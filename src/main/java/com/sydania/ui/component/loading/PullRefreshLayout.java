package com.sydania.ui.component.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import unnamed.PullRefreshAnimation;
import unnamed.RefreshAnimationListener;

/**
 * Pull to refresh around one scrolling child, the target. Pulled down while it is at its top, the
 * target follows the finger at half its distance and uncovers the spinner; let go further than the
 * refresh offset (the spinner plus its margin above and below), it settles at that offset, the
 * spinner runs and onRefresh is called. Let go earlier, it slides back. setRefreshing(false) slides
 * it back after a refresh, and the listener hears onRefreshAnimationEnd once that slide is over.
 * Offsets are the target's top in this layout.
 */
public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshAnimationEndListener {
        void onRefreshAnimationEnd();
    }

    public interface OnRefreshListener extends OnRefreshAnimationEndListener {
        void onRefresh();

        /**
         * The target starts settling at the refresh offset.
         */
        default void onRefreshAnimationStart() {
        }

        @Override
        default void onRefreshAnimationEnd() {
        }
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int SPINNER_SIZE_DP = 40;
    private static final int TOP_MARGIN_DP = 12;
    private static final long ANIMATION_DURATION = 300;

    private final ImageView refreshView;
    private final ProgressDrawable refreshDrawable;
    private final int spinnerSize;
    private final int touchSlop;
    private View target;
    private int topMargin;
    /**
     * Where the target rests while refreshing, and how far it must be pulled to refresh.
     */
    private int finalOffset;
    /**
     * Where the running slide began.
     */
    private int startOffset;
    private int currentOffsetTop;
    private boolean refreshing;
    private boolean notifyPending;
    private boolean beingDragged;
    private float initialMotionY;
    private OnRefreshListener listener;

    private final Animation toRefreshAnimation;
    private final Animation toStartAnimation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int top = (int) (startOffset * (1 - interpolatedTime));
            setTargetOffsetTop(top - target.getTop(), false);
        }
    };

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spinnerSize = (int) (SPINNER_SIZE_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTopMargin((int) (TOP_MARGIN_DP * density));

        refreshDrawable = new ProgressDrawable(context, ProgressDrawable.TYPE_PULL);
        refreshView = new ImageView(context);
        refreshView.setImageDrawable(refreshDrawable);
        refreshView.setVisibility(GONE);
        // Added before the layout's own child, so the spinner is drawn behind the target.
        addView(refreshView);

        toRefreshAnimation = new PullRefreshAnimation(this);
        toRefreshAnimation.setDuration(ANIMATION_DURATION);
        toRefreshAnimation.setInterpolator(new DecelerateInterpolator());
        toRefreshAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onRefreshAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (refreshing) {
                    refreshDrawable.start();
                }
                currentOffsetTop = target.getTop();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        toStartAnimation.setDuration(ANIMATION_DURATION);
        toStartAnimation.setInterpolator(new DecelerateInterpolator());
        toStartAnimation.setAnimationListener(new RefreshAnimationListener(this));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The spinner's distance from the top; the refresh offset keeps the same margin below it.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        finalOffset = 2 * topMargin + spinnerSize;
        requestLayout();
    }

    /**
     * Shows or ends a refresh without calling onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    public void notifyOnRefreshAnimationEndListeners() {
        if (listener != null) {
            listener.onRefreshAnimationEnd();
        }
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        if (this.refreshing == refreshing || ensureTarget() == null) {
            return;
        }
        this.refreshing = refreshing;
        startOffset = currentOffsetTop;
        refreshView.setVisibility(VISIBLE);
        refreshView.clearAnimation();
        if (refreshing) {
            refreshDrawable.setPercent(1f);
            refreshView.startAnimation(toRefreshAnimation);
            if (notify && listener != null) {
                listener.onRefresh();
            }
        } else {
            // Only the end of a refresh is reported, once the target is back.
            notifyPending = true;
            refreshView.startAnimation(toStartAnimation);
        }
    }

    private void slideBack() {
        startOffset = currentOffsetTop;
        refreshView.clearAnimation();
        refreshView.startAnimation(toStartAnimation);
    }

    private View ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != refreshView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    private boolean canStartPull() {
        return isEnabled() && !refreshing && ensureTarget() != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            initialMotionY = ev.getY();
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - initialMotionY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch.
                initialMotionY = ev.getY();
                return canStartPull();
            case MotionEvent.ACTION_MOVE: {
                if (!canStartPull()) {
                    return false;
                }
                float pulled = Math.max(0, (ev.getY() - initialMotionY) * DRAG_RATE);
                refreshView.setVisibility(VISIBLE);
                refreshDrawable.setPercent(Math.min(1f, pulled / finalOffset));
                // The target follows up to twice the refresh offset.
                int top = (int) Math.min(pulled, 2 * finalOffset);
                setTargetOffsetTop(top - currentOffsetTop, true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                beingDragged = false;
                if (!canStartPull()) {
                    return false;
                }
                float pulled = (ev.getY() - initialMotionY) * DRAG_RATE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled > finalOffset) {
                    setRefreshing(true, true);
                } else {
                    slideBack();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (ensureTarget() != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        refreshView.measure(MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (ensureTarget() != null) {
            target.layout(0, currentOffsetTop, width, currentOffsetTop + (b - t));
        }
        int left = (width - spinnerSize) / 2;
        refreshView.layout(left, topMargin, left + spinnerSize, topMargin + spinnerSize);
    }

    private void setTargetOffsetTop(int offset, boolean requiresUpdate) {
        target.offsetTopAndBottom(offset);
        currentOffsetTop = target.getTop();
        if (requiresUpdate) {
            invalidate();
        }
    }

    public static View getTarget(PullRefreshLayout layout) {
        return layout.target;
    }

    public static ProgressDrawable getRefreshDrawable(PullRefreshLayout layout) {
        return layout.refreshDrawable;
    }

    public static ImageView getRefreshView(PullRefreshLayout layout) {
        return layout.refreshView;
    }

    public static int getStartOffset(PullRefreshLayout layout) {
        return layout.startOffset;
    }

    public static int getFinalOffset(PullRefreshLayout layout) {
        return layout.finalOffset;
    }

    public static boolean isNotifyPending(PullRefreshLayout layout) {
        return layout.notifyPending;
    }

    public static void setNotifyPending(PullRefreshLayout layout, boolean notifyPending) {
        layout.notifyPending = notifyPending;
    }

    public static void setTargetOffsetTop(PullRefreshLayout layout, int offset, boolean requiresUpdate) {
        layout.setTargetOffsetTop(offset, requiresUpdate);
    }

    public static void setCurrentOffsetTop(PullRefreshLayout layout, int offsetTop) {
        layout.currentOffsetTop = offsetTop;
    }
}
