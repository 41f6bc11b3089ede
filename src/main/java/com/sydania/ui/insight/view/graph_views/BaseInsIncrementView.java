/*
 * Adds an offset and a percentage scale to the base insight view; isChanged reports whether either
 * differs from its default of 0 or 100.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.util.AttributeSet;

import com.sydania.model.insight.BaseInsight;

public abstract class BaseInsIncrementView extends BaseInsView {

    public int offset = 0;
    public int scale = 100;

    public boolean isChanged() {
        return offset != 0 || scale != 100;
    }

    public BaseInsIncrementView(Context context, BaseInsight baseInsight, int index) {
        super(context, baseInsight, index);
    }

    public BaseInsIncrementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
