/*
 * Wires the TopBar's child views to its fields. bind looks up each view by id in source through
 * the ButterKnife finder and stores it on the target, and unbind sets each of those nine fields
 * back to null. findRequiredView fails when an id is absent, so every listed id must exist in the
 * bound layout. Fields typed as plain View take the view directly, and the rest go through
 * castView.
 */
package com.sydania.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.andfrankly.app.R;

public class TopBar$$ViewBinder<T extends TopBar> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the target field, so a missing or mistyped view is reported
   * against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_logo, "field 'companyLogo'");
    target.companyLogo = finder.castView(view, R.id.toolbar_logo, "field 'companyLogo'");
    view = finder.findRequiredView(source, R.id.toolbar_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.toolbar_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.toolbar_shadow, "field 'profileShadow'");
    target.profileShadow = view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'backImage'");
    target.backImage = view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar_profile_switcher, "field 'profileSwitcher'");
    target.profileSwitcher = finder.castView(view, R.id.toolbar_profile_switcher, "field 'profileSwitcher'");
    view = finder.findRequiredView(source, R.id.toolbar_date_text, "field 'dateSelector'");
    target.dateSelector = finder.castView(view, R.id.toolbar_date_text, "field 'dateSelector'");
    view = finder.findRequiredView(source, R.id.toolbar_group_text, "field 'groupSelector'");
    target.groupSelector = finder.castView(view, R.id.toolbar_group_text, "field 'groupSelector'");
    view = finder.findRequiredView(source, R.id.toolbar_statistic, "field 'statistic'");
    target.statistic = finder.castView(view, R.id.toolbar_statistic, "field 'statistic'");
  }

  /**
   * bind must run again before these fields are used after this.
   */
  @Override public void unbind(T target) {
    target.companyLogo = null;
    target.profileImage = null;
    target.profileShadow = null;
    target.backImage = null;
    target.title = null;
    target.profileSwitcher = null;
    target.dateSelector = null;
    target.groupSelector = null;
    target.statistic = null;
  }
}
