/*
 * Runs the insight screen: it binds the views, restores the saved InsightState, asks the presenter
 * for data, and then shows one of three layouts: a spinner, an error call-to-action or a pager of
 * insight cards. Scrolls of the card container fade the indicator and feed the top bar and action
 * manager, while drags reported by the action panel are replayed on the pager as fake drags. The
 * state is exposed through getState and setState and is saved back to preferences in
 * onDestroyView.
 */
package com.sydania.ui.insight;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andfrankly.app.R;
import com.sydania.model.Reaction;
import com.sydania.model.TopBarData;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.InsightState;
import com.sydania.model.knowledge.Knowledge;
import com.sydania.preferences.UserPreferences;
import com.sydania.ui.component.cta.CTA;
import com.sydania.ui.component.cta.CTAView;
import com.sydania.ui.component.indicator.CircleIndicator;
import com.sydania.ui.component.loading.ProgressDrawable;
import com.sydania.ui.insight.actions.InsightActionManager;
import com.sydania.ui.view.TopBar;

import java.util.List;

import unnamed.InsightPageChangeListener;

public class InsightView implements InsightContract.View,
        InsightActionManager.OnDragCardListener,
        InsightActionManager.OnCTAActionListener,
        InsightActionManager.OnActionChangeStateListener,
        InsightActionManager.OnItemClickListener {
    
    @Bind(R.id.topbar) public TopBar topBar;
    @Bind(R.id.insight_indicator) public CircleIndicator insightIndicator;
    @Bind(R.id.card_container) public InsightCardContainer container;
    @Bind(R.id.insight_view_pager) public ViewPager pager;
    @Bind(R.id.insight_cta) public CTAView ctaView;
    @Bind(R.id.insight_progress_bar) public ProgressBar progress;
    @Bind(R.id.pull_progress_bar) public ImageView pullProgress;
    @Bind(R.id.action_content_container) public ViewGroup actionContentContainer;
    
    public InsightContract.Presenter presenter;
    public Context context;
    public InsightTopBarManager topBarManager;
    public InsightPagerAdapter pagerAdapter;
    public InsightActionManager actionManager;
    /**
     * This empty state only covers calls made before init, which replaces it with the one stored
     * in preferences.
     */
    public InsightState state = new InsightState();
    public InsightContract.Host host;
    /**
     * Read once in init; when it is true, showData blocks actions on the container and never hands
     * the insights to the action manager.
     */
    public boolean contentDisabled;
    
    @Override
    public InsightTopBarManager getInsightTopBar() {
        return topBarManager;
    }

    @Override
    public InsightState getState() {
        return state;
    }
    
    /**
     * Order matters here: ButterKnife.bind must run before any bound view is touched, and
     * topBarManager and actionManager must both exist before bindListeners registers them as card
     * scroll listeners. The host must be a Fragment and a TopBarData.OnStatisticListener, and the
     * presenter an InsightTopBarManager.OnInsightTopBarListener, or the casts throw.
     */
    @Override
    public void init(InsightContract.Host host, View view, InsightContract.Presenter presenter) {
        contentDisabled  = UserPreferences.get().getContentDisabled();
        this.host = host;
        context = ((Fragment) host).getContext();
        this.presenter = presenter;
        ButterKnife.bind(this, view);
        topBar.setData(TopBarData.builder("insightTab")
                .setStatisticVisible(UserPreferences.get().getWebResultEnabled())
                .setStatisticListener((TopBarData.OnStatisticListener) host)
                .build());
        topBarManager = new InsightTopBarManager(topBar, (InsightTopBarManager.OnInsightTopBarListener) presenter);
        progress.setIndeterminateDrawable(new ProgressDrawable(context, "spinner"));
        pullProgress.setImageDrawable(new ProgressDrawable(context, "pull"));
        actionManager = new InsightActionManager(context, actionContentContainer, this);
        bindListeners();
        state = UserPreferences.get().getInsightState();
        topBarManager.setProfileAndDate(state.getType(), state.getMonth());
        presenter.restoreData(state.getMonth());
        state.set("id", "0");
        topBarManager.selectGroup(state.getGroup());
    }
    
    @Override
    public boolean isActionOpen() {
        return container != null && container.isActionOpen();
    }
    
    /**
     * onActionClose is reached from the action list's layout manager and from its swipe listener;
     * state 0 is also the state that showData and showError reset the container to.
     */
    @Override
    public void onActionClose() {
        container.showState(0);
    }
    
    @Override
    public void onActionOpen() {
        container.showState(1);
    }
    
    @Override
    public void onCTAClick(String action) {
        host.callAction(action);
    }
    
    /**
     * Saving here lets the next init restore the same type, month and group.
     */
    @Override
    public void onDestroyView() {
        UserPreferences.get().setInsightState(state);
    }
    
    /**
     * dragX is the pixel distance since the previous move event, and a fake drag is begun first if
     * none is running, so a move that arrives without onDragStarted still moves the pager.
     */
    @Override
    public void onDrag(float dragX) {
        if (!pager.isFakeDragging()) {
            pager.beginFakeDrag();
        }
        pager.fakeDragBy(dragX);
    }
    
    /**
     * ViewPager.endFakeDrag throws when no fake drag is in progress, and this is also called from
     * updateScroll and on every touch-up, so the check limits it to a drag that is actually open.
     */
    @Override
    public void onDragFinished() {
        if (pager == null || !pager.isFakeDragging()) {
            return;
        }
        pager.endFakeDrag();
    }
    
    @Override
    public void onDragStarted() {
        pager.beginFakeDrag();
    }
    
    @Override
    public void openActionItem(Knowledge knowledge) {
        host.openKnowledge(knowledge);
    }
    
    @Override
    public void setState(String key, Object value) {
        state.set(key, value);
    }
    
    /**
     * While the action panel is open the new data is dropped and the current pager stays.
     * Otherwise a new adapter is built on every call, so the page is derived again from the saved
     * state rather than carried over from the old adapter.
     */
    @Override
    public void showData(List<Insight> data) {
        if (container.isActionOpen()) {
            return;
        }
        progress.setVisibility(View.GONE);
        pullProgress.setVisibility(View.GONE);
        ctaView.setVisibility(View.GONE);
        insightIndicator.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        actionContentContainer.setVisibility(View.VISIBLE);
        container.showState(0);
        pagerAdapter = new InsightPagerAdapter(context, pager, data, this, presenter);
        pager.setAdapter(pagerAdapter);
        insightIndicator.setViewPager(pager, pagerAdapter.getItems().size());
        // The page comes from the saved state, and addInsights below starts the actions at the
        // same index.
        int position = pagerAdapter.findPositionOfState(state);
        pager.setCurrentItem(position);
        // With content disabled, the container refuses actions and the action manager keeps
        // whatever insights it held before.
        if (!contentDisabled) {
            container.allowActions(true);
            actionManager.addInsights(data, position);
        } else {
            container.allowActions(false);
        }
    }
    
    /**
     * The container stays visible to host the call-to-action, but the pager and actions are hidden
     * and blocked. Only "refresh" and "open_feedback" do anything, and refresh returns to the
     * spinner before fetching again.
     */
    @Override
    public void showError(String cta) {
        pullProgress.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        insightIndicator.setVisibility(View.INVISIBLE);
        container.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
        actionContentContainer.setVisibility(View.GONE);
        container.showState(0);
        container.allowActions(false);
        CTA.load(cta).listener(action -> {
            if (action.equals("refresh")) {
                showProgress();
                presenter.fetchInsights();
            } else if (action.equals("open_feedback")) {
                host.callAction(action);
            }
        }).into(ctaView);
    }
    
    @Override
    public void showProgress() {
        pullProgress.setVisibility(View.GONE);
        insightIndicator.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        ctaView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        actionContentContainer.setVisibility(View.GONE);
    }
    
    @Override
    public void updateReaction(Reaction reaction) {
        presenter.updateReaction(reaction);
        if (pagerAdapter != null) {
            pagerAdapter.updateReactionView(reaction.getInsightId(), reaction);
        }
    }
    
    public final void bindListeners() {
        container.addProgressBar(pullProgress);
        // The pager and the error call-to-action both take exactly the size the container reports,
        // so either layout fills the same area.
        container.onUpdateSizeListener((width, height) -> {
            pager.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            ctaView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        });
        container.onUpdateListener(() -> presenter.fetchInsights());
        container.addOnScrollCardListener(topBarManager);
        container.addOnScrollCardListener(actionManager);
        container.addOnScrollCardListener(scrollProgress -> {
            if (pagerAdapter != null) {
                pagerAdapter.updateScroll(scrollProgress);
            }
            // The indicator fades fast as the container scrolls: scrollProgress 0 gives alpha 1,
            // 10 gives (100 - 39.8) / 100, about 0.6, and about 17.8 gives 0 because 17.8^1.6 is
            // about 100.
            insightIndicator.setAlpha((float) (100.0 - Math.pow(scrollProgress, 1.6)) / 100f);
        });
        pager.setPageTransformer(false, new InsightPageTransformer(context));
        pager.addOnPageChangeListener(new InsightPageChangeListener(this));
        // The drag listener is also passed on to the manager's swipe listener, which is how
        // touches on the action panel reach onDrag and the other drag methods.
        actionManager.setOnDragListener(this);
        actionManager.setOnCTAActionListener(this);
        actionManager.setKnowledgeListener(this);
    }
}
