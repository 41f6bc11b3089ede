/*
 * Binds four views of the collector fragment from a layout source onto its public fields, and
 * clears them again. bind runs the base binder first; unbind nulls the fields after the base
 * unbinds.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;
import com.jalnorio.frankly.view.ImageElementView;

public class SuperbinaryFragment$$ViewBinder<T extends SuperbinaryFragment> extends BaseCollectorFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.bg_up, "field 'mBgUp'");
        target.mBgUp = finder.castView(view, R.id.bg_up, "field 'mBgUp'");
        view = finder.findRequiredView(source, R.id.bg_down, "field 'mBgDown'");
        target.mBgDown = finder.castView(view, R.id.bg_down, "field 'mBgDown'");
        view = finder.findRequiredView(source, R.id.spinner_thumb, "field 'mThumb'");
        target.mThumb = finder.castView(view, R.id.spinner_thumb, "field 'mThumb'");
        view = finder.findRequiredView(source, R.id.pin, "field 'mPin'");
        // mPin is a plain View, so it needs no cast.
        target.mPin = view;
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mBgUp = null;
        target.mBgDown = null;
        target.mThumb = null;
        target.mPin = null;
    }
}
