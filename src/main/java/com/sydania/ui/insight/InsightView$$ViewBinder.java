/*
 * Connects an InsightView's eight view fields to the views with the matching ids under a given
 * source, and later drops those references again; bind has to run before any of those fields is
 * used, and after unbind each of them is null.
 */
package com.sydania.ui.insight;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.andfrankly.app.R;
import com.sydania.ui.component.cta.CTAView;
import com.sydania.ui.component.indicator.CircleIndicator;
import com.sydania.ui.view.TopBar;

public class InsightView$$ViewBinder<T extends InsightView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up the view by id, failing with the quoted field description if the
   * id is missing from the source, and then casts it to the field's declared type. A layout
   * without any one of these ids therefore stops binding with an error instead of leaving that
   * field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topbar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.insight_indicator, "field 'insightIndicator'");
    target.insightIndicator = finder.castView(view, R.id.insight_indicator, "field 'insightIndicator'");
    view = finder.findRequiredView(source, R.id.insight_view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.insight_view_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.card_container, "field 'container'");
    target.container = finder.castView(view, R.id.card_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.insight_cta, "field 'ctaView'");
    target.ctaView = finder.castView(view, R.id.insight_cta, "field 'ctaView'");
    view = finder.findRequiredView(source, R.id.insight_progress_bar, "field 'progress'");
    target.progress = finder.castView(view, R.id.insight_progress_bar, "field 'progress'");
    view = finder.findRequiredView(source, R.id.pull_progress_bar, "field 'pullProgress'");
    target.pullProgress = finder.castView(view, R.id.pull_progress_bar, "field 'pullProgress'");
    view = finder.findRequiredView(source, R.id.action_content_container, "field 'actionContentContainer'");
    target.actionContentContainer = finder.castView(view, R.id.action_content_container, "field 'actionContentContainer'");
  }

  /**
   * Clearing every field lets the target stop holding the views after teardown, so any later use
   * of these fields on the target sees null.
   */
  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.insightIndicator = null;
    target.pager = null;
    target.container = null;
    target.ctaView = null;
    target.progress = null;
    target.pullProgress = null;
    target.actionContentContainer = null;
  }
}
