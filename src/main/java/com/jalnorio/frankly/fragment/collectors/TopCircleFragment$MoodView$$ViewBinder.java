/*
 * Binds a mood item's caption TextView and its ImageView by id into a MoodView holder, and nulls
 * both on unbind. Each required lookup fails with the quoted field name if the inflated layout
 * lacks that id.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnorio.frankly.R;

public class TopCircleFragment$MoodView$$ViewBinder<T extends TopCircleFragment.MoodView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.caption, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.caption, "field 'name'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.image = null;
  }
}
