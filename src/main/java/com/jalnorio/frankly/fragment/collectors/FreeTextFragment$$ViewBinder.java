/*
 * Binds FreeTextFragment's input field after the base binder has bound the shared views, and sets
 * it back to null on unbind. findRequiredView fails if input_field is missing from the layout, and
 * names mInputField in the failure message.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class FreeTextFragment$$ViewBinder<T extends com.jalnorio.frankly.fragment.collectors.FreeTextFragment> extends com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.input_field, "field 'mInputField'");
    target.mInputField = finder.castView(view, R.id.input_field, "field 'mInputField'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mInputField = null;
  }
}
