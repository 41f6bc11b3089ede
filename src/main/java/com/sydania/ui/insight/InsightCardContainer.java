/*
 * Turns a NestedScrollView into a card the user drags vertically. Pulling down past
 * refreshThreshold starts a ProgressDrawable and asks the data listener to fetch. Dragging or
 * flinging up slides the card to actionPosition to reveal an action panel, and anything else
 * springs back to normalPosition. Touches arrive through onInterceptTouchEvent and the view's own
 * onTouch listener, which track a raw start Y and feed dragOffset into applyTranslation; releases
 * and showState go through settleOnRelease and animateTo. applyTranslation sets translationY,
 * drives the progress bar and reports a 0 to 100 action percentage to every scroll listener, and
 * any new touch cancels a running settle animation.
 */
package com.sydania.ui.insight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.andfrankly.app.R;
import com.sydania.ui.component.loading.ProgressDrawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class InsightCardContainer extends NestedScrollView implements View.OnTouchListener {

    /**
     * Restricts showState arguments to the three STATE constants at compile time; the annotation
     * is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_REFRESH, STATE_NORMAL, STATE_ACTION})
    public @interface State {
    }

    public static final int STATE_REFRESH = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_ACTION = 1;

    /**
     * Raw screen Y that a drag is measured from. It is shifted back by the undamped current offset
     * so a new drag resumes from where the card already sits.
     */
    public float touchStartY = 0;
    /**
     * Current translation in pixels: positive and dampened when pulled down, negative when pulled
     * up, zero at rest. A finished settle animation writes its destination back here.
     */
    public float dragOffset = 0;
    public boolean actionsAllowed = true;
    public boolean actionOpen = false;
    /**
     * When false, the next intercept takes the gesture unconditionally, arms swallowNextTouch and
     * flips this back to true.
     */
    public boolean usualIntercept = true;
    /**
     * Makes the next move reset the drag origin and snap the offset to zero, so the intercepted
     * gesture does not make the card jump.
     */
    public boolean swallowNextTouch = false;
    /**
     * Zero until the first layout with a non-zero height; it is measured only once.
     */
    public int containerHeight = 0;
    /**
     * Rest position; stays 0 unless a caller assigns it.
     */
    public int normalPosition;
    /**
     * Pull distance at which a release refreshes, read from the loading drawable dimension; it is
     * also where the card rests while refreshing.
     */
    public int refreshThreshold;
    /**
     * Negative translation of the open action panel, set in onLayout.
     */
    public int actionPosition;

    public OnCardDataInterface dataListener;
    public OnCardUpdateSizeInterface sizeListener;
    public List<OnCardScrollListener> scrollListeners;
    public ImageView progressBar;
    public GestureDetector gestureDetector;
    /**
     * Latest settle animation, kept so stopSettling can cancel it when a new touch starts.
     */
    private ValueAnimator settleAnimator;

    public InsightCardContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshThreshold = (int) context.getResources().getDimension(R.dimen.loading_drawable);
        gestureDetector = new GestureDetector(context, new FlingListener());
        // The view is its own touch listener, so onTouch handles the events that reach it,
        // including gestures stolen by onInterceptTouchEvent.
        setOnTouchListener(this);
    }

    public void addOnScrollCardListener(OnCardScrollListener listener) {
        // The list is created lazily, and duplicates are ignored so each listener is notified once
        // per update.
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<>();
        }

        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void addProgressBar(ImageView pb) {
        progressBar = pb;
    }

    public void allowActions(boolean allow) {
        actionsAllowed = allow;
    }

    public boolean isActionOpen() {
        return actionOpen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded on every down, even when the event is not intercepted, so that if this view
            // takes over mid-gesture the move delta starts from the current translation rather
            // than from zero.
            touchStartY = event.getRawY() - undampenPull(getTranslationY());
        }

        if (usualIntercept) {
            // An upward fling recognised here steals the gesture from the children; otherwise the
            // scroll view's own intercept rules apply.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }

            return super.onInterceptTouchEvent(event);
        } else {
            // One-shot override: the whole gesture is taken, and the flag is restored so later
            // gestures follow the usual rules.
            swallowNextTouch = true;
            usualIntercept = true;
            return true;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (containerHeight == 0) {
            int height = b - t;

            if (height != 0) {
                containerHeight = height;

                // Example: a 1000 px container with base_20dp of 40 px gives actionPosition -960,
                // leaving 40 px of the card inside its original bounds.
                actionPosition = -containerHeight + (int) getContext().getResources().getDimension(R.dimen.base_20dp);

                // The size listener hears about the size only this once.
                if (sizeListener != null) {
                    sizeListener.updateSize(r - l, containerHeight);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fling detection runs first; when it settles the card, the rest of the event handling is
        // skipped.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling a running settle first copies its current translation into
                // dragOffset, so the undamp below starts from where the animation stopped.
                stopSettling();
                // Storing rawY minus the undamped offset means the first move recomputes the same
                // raw distance, which dampens back to the same dragOffset, so the card does not
                // jump.
                touchStartY = event.getRawY() - undampenPull(dragOffset);
                break;
            case MotionEvent.ACTION_UP:
                touchStartY = event.getRawY();
                settleOnRelease(dragOffset);
                break;
            case MotionEvent.ACTION_MOVE:
                stopSettling();
                dragOffset = event.getRawY() - touchStartY;

                // Downward pulls are dampened with exponent 0.8, so a raw 100 px pull moves the
                // card about 39.8 px.
                if (dragOffset > 0) {
                    dragOffset = dampenPull(dragOffset);
                }

                // Upward drags are clamped to zero while actions are disallowed.
                if (dragOffset < 0 && !actionsAllowed) {
                    dragOffset = 0;
                }

                if (swallowNextTouch) {
                    touchStartY = event.getRawY();
                    dragOffset = 0;
                    swallowNextTouch = false;
                }

                applyTranslation(dragOffset);
                break;
        }

        // Every event is consumed, so the scroll view's own onTouchEvent never runs for touches on
        // this view.
        return true;
    }

    public void onUpdateListener(OnCardDataInterface listener) {
        dataListener = listener;
    }

    public void onUpdateSizeListener(OnCardUpdateSizeInterface listener) {
        sizeListener = listener;
    }

    public void removeOnScrollCardListener(OnCardScrollListener listener) {
        if (scrollListeners == null) {
            return;
        }

        scrollListeners.remove(listener);
    }

    public void setIsUsualIntercept(boolean isUsual) {
        usualIntercept = isUsual;
    }

    /**
     * STATE_NORMAL and any unrecognised value settle at normalPosition. Each target goes back
     * through settleOnRelease, so it is reclassified by the thresholds there, which also starts or
     * stops the progress drawable to match.
     */
    public void showState(@State int s) {
        switch (s) {
            case STATE_REFRESH:
                settleOnRelease(refreshThreshold);
                break;
            case STATE_ACTION:
                settleOnRelease(actionPosition);
                break;
            default:
                settleOnRelease(normalPosition);
                break;
        }
    }

    private class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Any exception while reading the events is treated as an unhandled fling.
            try {
                // Upward fling opens the action panel
                if (e1.getRawY() - e2.getRawY() > 120) {
                    // The distance is raw screen pixels from down to up, 120 px upward, whatever
                    // the velocity; with actions disallowed the fling is left unhandled.
                    if (actionsAllowed) {
                        settleOnRelease(actionPosition);
                        return true;
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }
    }

    /**
     * Maps a downward offset to the progress drawable's 0 to 1 fill. With a 60 px threshold, 30 px
     * gives 0.5 and 90 px caps at 1; a zero threshold reads as full.
     */
    public final float computeRefreshFraction(float offset) {
        if (refreshThreshold == 0) {
            return 1;
        }

        if (offset >= refreshThreshold) {
            return 1;
        }

        return offset / refreshThreshold;
    }

    /**
     * Sole place that moves the card. actionOpen is cleared and set again only for negative
     * offsets, so any upward displacement counts as open. It needs progressBar set through
     * addProgressBar and at least one listener added, since both are used without null checks.
     */
    public final void applyTranslation(float scroll) {
        actionOpen = false;
        if (scroll > 0) {
            // Pulling down. Refresh.
            progressBar.setVisibility(View.VISIBLE);
            ((ProgressDrawable) progressBar.getDrawable()).setPercent(computeRefreshFraction(scroll));
            setTranslationY(scroll);

            // Listeners read 0 percent whenever the card is at rest or pulled down.
            for (OnCardScrollListener l : scrollListeners) {
                l.updateScroll(0);
            }
        } else if (scroll < 0) {
            // Pulling up
            progressBar.setVisibility(View.GONE);
            ((ProgressDrawable) progressBar.getDrawable()).stop();
            setTranslationY(scroll);

            for (OnCardScrollListener l : scrollListeners) {
                // Percent of the way to the action panel: with actionPosition -960, a scroll of
                // -480 reports 50.
                l.updateScroll((Math.abs(scroll / actionPosition) * 100));
            }

            actionOpen = true;
        } else {
            progressBar.setVisibility(View.GONE);
            setTranslationY(scroll);
            ((ProgressDrawable) progressBar.getDrawable()).stop();

            for (OnCardScrollListener l : scrollListeners) {
                l.updateScroll(0);
            }
        }
    }

    /**
     * Chooses the destination from an offset. Below minus half the view height (integer division,
     * so -500 for a 1000 px view) goes to actionPosition. At or beyond refreshThreshold starts the
     * drawable and goes to refreshThreshold. Anything between returns to normalPosition.
     */
    public final void settleOnRelease(float offset) {
        if (offset < -(getHeight() / 2)) {
            animateTo(actionPosition);
            ((ProgressDrawable) progressBar.getDrawable()).stop();
        } else if (offset >= refreshThreshold) {
            ((ProgressDrawable) progressBar.getDrawable()).start();
            animateTo(refreshThreshold);
        } else {
            animateTo(normalPosition);
            ((ProgressDrawable) progressBar.getDrawable()).stop();
        }
    }

    public final float dampenPull(float rawDrag) {
        return (float) Math.pow(rawDrag, 0.8);
    }

    /**
     * Inverse of dampenPull for positive offsets, exponent 1.25, so 39.8 maps back to about 100;
     * zero and negative offsets pass through unchanged.
     */
    private float undampenPull(float offset) {
        return offset > 0 ? (float) Math.pow(offset, 1 / 0.8) : offset;
    }

    private void stopSettling() {
        if (settleAnimator != null && settleAnimator.isRunning()) {
            settleAnimator.cancel();
            dragOffset = getTranslationY();
        }
    }

    /**
     * Every settle started here uses the same 500 ms accelerating animation.
     */
    public final void animateTo(int destination) {
        animateTranslation(destination, 500f);
    }

    public final void animateTranslation(int pos, float duration) {
        // Starts from the current translation rather than dragOffset, so an interrupted drag or
        // animation continues smoothly.
        final ValueAnimator transAnimator = ObjectAnimator.ofFloat(getTranslationY(), pos);

        transAnimator.addUpdateListener(animation -> {
            float ty = (float) animation.getAnimatedValue();
            // Each frame goes through applyTranslation, so listeners and the progress bar follow
            // the animation.
            applyTranslation(ty);
        });

        transAnimator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled
            // settle from overwriting dragOffset or fetching data.
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                // Syncs dragOffset to the destination so the next touch resumes from it; only a
                // settle landing exactly on refreshThreshold triggers a fetch.
                dragOffset = pos;
                if (pos == refreshThreshold && dataListener != null) {
                    dataListener.fetchData();
                }
            }
        });
        transAnimator.setInterpolator(new AccelerateInterpolator());
        transAnimator.setDuration(500L);
        settleAnimator = transAnimator;
        transAnimator.start();
    }

    /**
     * Called when a settle finishes at the refresh position.
     */
    public interface OnCardDataInterface {
        void fetchData();
    }

    /**
     * Receives how far the card is toward the action panel, from 0 to 100.
     */
    public interface OnCardScrollListener {
        void updateScroll(float percent);
    }

    /**
     * Receives the container's width and its first non-zero height, once, from onLayout.
     */
    public interface OnCardUpdateSizeInterface {
        void updateSize(int width, int height);
    }
}
