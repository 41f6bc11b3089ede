/*
 * Runs the action panel under the insight pager: for the insight at currentIndex it shows either
 * that insight's knowledge list or a fallback call-to-action, switches this as the pager scrolls,
 * and fades the panel with the card container's scroll. Touches on the call-to-action and the two
 * side swipe views go to one InsightActionSwipeListener, which turns them into drag calls and
 * fling-down closes. Until addInsights supplies data, showActionsFor hides both views.
 */
package com.sydania.ui.insight.actions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.sydania.model.insight.ActionContent;
import com.sydania.model.insight.Insight;
import com.sydania.model.knowledge.Knowledge;
import com.sydania.ui.component.cta.CTA;
import com.sydania.ui.component.cta.CTAView;
import com.sydania.ui.insight.InsightCardContainer;

import java.util.List;

public class InsightActionManager implements InsightCardContainer.OnCardScrollListener,
                                            InsightActionAdapter.OnInsightActionListener {
    
    public RecyclerView recycler;
    public CTAView ctaView;
    public View leftSwipeView;
    public View rightSwipeView;
    public ViewGroup container;
    public List<Insight> insights;
    public int currentIndex = 0;
    public OnDragCardListener dragListener;
    public OnCTAActionListener ctaListener;
    public InsightActionSwipeListener swipeListener;
    public OnItemClickListener itemClickListener;
    
    public InsightActionAdapter adapter;
    
    /**
     * The container must hold the recycler, the call-to-action and both swipe views under these
     * ids. The same stateListener reaches both the layout manager and the swipe listener, so a
     * pull past the top and a fling down close the panel through the same call.
     */
    public InsightActionManager(Context context, ViewGroup container,
            OnActionChangeStateListener stateListener) {
        this.container = container;
        recycler = (RecyclerView) this.container.findViewById(R.id.insight_action_recycler);
        ctaView = (CTAView) this.container.findViewById(R.id.insight_action_cta);
        leftSwipeView = this.container.findViewById(R.id.action_swipe_left_view);
        rightSwipeView = this.container.findViewById(R.id.action_swipe_right_view);
        adapter = new InsightActionAdapter(context, this);
        recycler.setLayoutManager(new InsightActionLayoutManager(context, stateListener));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        swipeListener = new InsightActionSwipeListener(context, stateListener);
        ctaView.setOnTouchListener(swipeListener);
        leftSwipeView.setOnTouchListener(swipeListener);
        rightSwipeView.setOnTouchListener(swipeListener);
    }
    
    public void addInsights(List<Insight> data, int position) {
        insights = data;
        currentIndex = position;
        showActionsFor(position);
        // make sure they aren't visible when scroll starts up
        ctaView.setAlpha(0);
        recycler.setAlpha(0);
    }
    
    public void onPageScrolled(int position, float positionOffset) {
        // going from one side to the other as you drag
        // ex. 0 ---> .5
        if (positionOffset > .5) {
            position += 1;
        }
        // we want to show our actions every time position updates
        if (currentIndex != position) {
            currentIndex = position;
            showActionsFor(position);
        }
        // and fade our card content in as the page settles on either side
        recycler.setAlpha((float) Math.abs(positionOffset - .5) * 2f);
        ctaView.setAlpha((float) Math.abs(positionOffset - .5) * 2f);
    }
    
    public void onPageSelected(int position) {
    }
    
    /**
     * The position comes from a row tap and can be -1 for a row being removed. It and currentIndex
     * are checked against the current insight's knowledge list, and the item is read from that
     * list, which is the same list that setData gave the adapter.
     */
    @Override
    public void openActionItem(int position) {
        if (itemClickListener != null) {
            if (position >= 0 && insights.size() > currentIndex) {
                if (insights.get(currentIndex).getActionContent() != null
                        && insights.get(currentIndex).getActionContent().getKnowledgeContents() != null
                        && insights.get(currentIndex).getActionContent().getKnowledgeContents().size() > position) {
                    itemClickListener.openActionItem(
                            insights.get(currentIndex).getActionContent().getKnowledgeContents().get(position));
                }
            }
        }
    }
    
    public void setKnowledgeListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
    
    public void setOnCTAActionListener(OnCTAActionListener listener) {
        ctaListener = listener;
    }
    
    /**
     * swipeListener is always created in the constructor, so this also sends touch drags on the
     * call-to-action and the swipe views to the new listener.
     */
    public void setOnDragListener(OnDragCardListener listener) {
        dragListener = listener;
        if (swipeListener != null) {
            swipeListener.setDragListener(dragListener);
        }
    }
    
    @Override
    public void updateScroll(float progress) {
        // end any drag once the scroll is back at zero
        if (progress == 0) {
            if (dragListener != null) {
                dragListener.onDragFinished();
            }
        }
        // fade this view with the card container's scroll progress
        container.setAlpha(progress / 100f);
    }
    
    /**
     * An empty list, or a position past its end, hides both views. An insight with no knowledge
     * items shows the call-to-action, which is loaded with actions_error only while it has no
     * data, so later page changes reuse it. Otherwise the list shows the items tinted with the
     * second of the question's colors.
     */
    public final void showActionsFor(int position) {
        if (insights == null || insights.size() == 0 || insights.size() <= position) {
            ctaView.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            return;
        }
        ActionContent action = insights.get(position).getActionContent();
        if (action == null
                || action.getKnowledgeContents() == null
                || action.getKnowledgeContents().size() == 0) {
            // show the cta
            ctaView.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            if (!ctaView.hasData()) {
                CTA.load("actions_error").listener(action1 -> {
                    if (ctaListener != null) {
                        ctaListener.onCTAClick(action1);
                    }
                }).into(ctaView);
            }
        } else {
            // show the recycler
            ctaView.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapter.setData(insights.get(position).getQuestion().getColors().second, action.getKnowledgeContents());
        }
    }
    
    public interface OnDragCardListener {
        void onDrag(float dragX);
        void onDragFinished();
        void onDragStarted();
    }
    
    public interface OnActionChangeStateListener {
        void onActionClose();
        void onActionOpen();
    }
    
    public interface OnCTAActionListener {
        void onCTAClick(String action);
    }
    
    public interface OnItemClickListener {
        void openActionItem(Knowledge item);
    }
}
