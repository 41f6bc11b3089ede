/*
 * A RecyclerView that always lays out its items horizontally through its own LinearLayoutManager
 * subclass. That subclass's smoothScrollToPosition hands the scroll to an ExtendedSmoothScroller
 * aimed at the target position, and getScroll exposes the current horizontal scroll offset.
 */
package com.jalnorio.frankly.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.ExtendedSmoothScroller;

public class ExtendedRecycleView extends RecyclerView {

    public ExtendedRecycleView(final Context context) {
        super(context);
        initLayoutManager(context);
    }

    public ExtendedRecycleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager(context);
    }

    public ExtendedRecycleView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        initLayoutManager(context);
    }

    /**
     * Every constructor calls this, so each instance starts with a horizontal, non-reversed
     * manager.
     */
    public final void initLayoutManager(Context context) {
        ExtendedRecycleView.ExtendedLayoutManager layoutManager =
                new ExtendedRecycleView.ExtendedLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    public int getScroll() {
        return computeHorizontalScrollOffset();
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing view.
     */
    public class ExtendedLayoutManager extends LinearLayoutManager {

        public ExtendedLayoutManager(final Context context, final int orientation,
                final boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
            // Replaces the default scroller; the target position must be set before
            // startSmoothScroll begins the run.
            final RecyclerView.SmoothScroller smoothScroller = new ExtendedSmoothScroller(this, recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

    }

}
