/*
 * Binds the rater screen's views onto its fragment. After the parent binder runs, each required
 * view is found by id in the source, cast to the field's type and stored on the target. Unbinding
 * calls the parent first and then clears the same five fields.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;
import com.jalnorio.frankly.view.WordsView;

public class RaterFragment$$ViewBinder<T extends RaterFragment> extends BaseCollectorFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds its own fields first, so the base fragment's views are set before
        // these; unbind follows the same order.
        super.bind(finder, target, source);
        View view;
        // findRequiredView stops with an error naming the quoted field when the id is absent, so a
        // layout missing any of these ids fails here at bind time.
        view = finder.findRequiredView(source, R.id.words_view, "field 'mWordsView'");
        target.mWordsView = finder.castView(view, R.id.words_view, "field 'mWordsView'");
        view = finder.findRequiredView(source, R.id.placement_layout, "field 'mPlacement'");
        target.mPlacement = finder.castView(view, R.id.placement_layout, "field 'mPlacement'");
        view = finder.findRequiredView(source, R.id.parent_container, "field 'mParent'");
        target.mParent = finder.castView(view, R.id.parent_container, "field 'mParent'");
        view = finder.findRequiredView(source, R.id.words_fade_right, "field 'fadeRight'");
        target.fadeRight = finder.castView(view, R.id.words_fade_right, "field 'fadeRight'");
        view = finder.findRequiredView(source, R.id.accessibility_container, "field 'accessibilityContainer'");
        target.accessibilityContainer = finder.castView(view, R.id.accessibility_container, "field 'accessibilityContainer'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields releases the fragment's references to this view tree.
        target.mWordsView = null;
        target.mPlacement = null;
        target.mParent = null;
        target.fadeRight = null;
        target.accessibilityContainer = null;
    }
}
