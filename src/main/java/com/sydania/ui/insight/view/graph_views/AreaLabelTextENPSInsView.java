/*
 * Shows an eNPS variant of an AreaLabelTextInsight through two chained asynchronous inflations.
 * init inflates the scroll container, and the static assign methods supply rootView, container and
 * extraContainer. setData then clears container and inflates the eNPS layout. That listener
 * receives the height the content may use.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.sydania.model.insight.AreaLabelTextInsight;
import com.sydania.model.insight.BaseInsight;

import unnamed.AreaLabelTextENPSInflateListener;
import unnamed.AreaTextENPSInflateListener;

public class AreaLabelTextENPSInsView extends BaseInsView {

    public ViewGroup rootView;
    public ViewGroup container;
    public ViewGroup extraContainer;
    
    public AreaLabelTextENPSInsView(Context context, AreaLabelTextInsight insight) {
        super(context, insight, -1);
    }

    public static ViewGroup rootViewOf(AreaLabelTextENPSInsView view) {
        return view.rootView;
    }

    public static ViewGroup containerOf(AreaLabelTextENPSInsView view) {
        return view.container;
    }

    public static ViewGroup extraContainerOf(AreaLabelTextENPSInsView view) {
        return view.extraContainer;
    }

    @Override
    public void init(BaseInsight insight, int index) {
        // Runs off the UI thread; this view, the insight and the index go to the listener for use
        // after inflation completes.
        new AsyncLayoutInflater(getContext()).inflate(R.layout.view_insight_vertical_scroll_container, null, new AreaLabelTextENPSInflateListener(this, insight, index));
    }

    public void setData(BaseInsight insight, int index) {
        AreaLabelTextInsight areaLabelTextInsight = (AreaLabelTextInsight) insight;

        // container must already be assigned; clearing it drops content from an earlier bind.
        container.removeAllViews();

        // Leaves a 4dp margin below the graph container's height.
        int availableHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_4dp));

        // Returns before the eNPS layout exists; the height and the insight are handed to its
        // listener.
        asyncLayoutInflater.inflate(R.layout.view_insight_area_text_enps, null, new AreaTextENPSInflateListener(this, availableHeight, areaLabelTextInsight));
    }

    public static ViewGroup assignRootView(AreaLabelTextENPSInsView view, ViewGroup rootView) {
        view.rootView = rootView;
        return rootView;
    }

    public static ViewGroup assignContainer(AreaLabelTextENPSInsView view, ViewGroup container) {
        view.container = container;
        return container;
    }

    /**
     * extraContainer is only stored and read through these static accessors here.
     */
    public static ViewGroup assignExtraContainer(AreaLabelTextENPSInsView view, ViewGroup extraContainer) {
        view.extraContainer = extraContainer;
        return extraContainer;
    }

}
