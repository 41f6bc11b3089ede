/*
 * Feeds a ViewPager with one InsightItemView per insight and tags each page "InsightItemView" plus
 * its position, so that later calls can find a live page again through the pager. New pages start
 * shrunk and dimmed. Scroll callbacks then rescale the front card and the next card, and the open
 * or closed action state reaches the visible pages once per allowUpdatingState call. Reaction
 * cleanup for each page goes to a ReactionManager built with the presenter. The caller sets
 * currentPosition, which picks the page that receives drag updates.
 */
package com.sydania.ui.insight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.andfrankly.app.R;
import com.sydania.model.Reaction;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.InsightState;
import com.sydania.preferences.UserPreferences;
import com.sydania.ui.component.reactions.ReactionInterface;
import com.sydania.ui.component.reactions.ReactionManager;
import com.sydania.ui.insight.actions.InsightActionManager;

import java.util.List;

public class InsightPagerAdapter extends PagerAdapter implements IndicatorInterface, InsightCardContainer.OnCardScrollListener {

    public Context context;
    public List<Insight> insights;
    public int currentPosition = 0;
    public InsightActionManager.OnActionChangeStateListener actionChangeListener;
    public String type;
    public ViewPager viewPager;
    public InsightRefreshErrorInterface refreshErrorListener;
    public InsightItemView itemView;
    /**
     * One-shot permission flag: allowUpdatingState sets it and updateActionState clears it.
     */
    public boolean stateUpdatePending = false;
    public ReactionInterface reactions;
    public InsightContract.View rootView;
    public float cornerRadius;
    public boolean contentDisabled;
    public int screenHeight;

    /**
     * rootView must also implement InsightActionManager.OnActionChangeStateListener because it is
     * cast to that type. The screen height, corner radius and content-disabled preference are read
     * once here and passed to every page created later.
     */
    public InsightPagerAdapter(Context context, ViewPager viewPager, List<Insight> insights, InsightContract.View rootView, InsightContract.Presenter presenter) {
        this.context = context;
        this.viewPager = viewPager;
        this.insights = insights;
        this.rootView = rootView;
        this.type = rootView.getInsightTopBar().getProfileType();
        this.actionChangeListener = (InsightActionManager.OnActionChangeStateListener) rootView;
        this.reactions = new ReactionManager(context, presenter);
        cornerRadius = context.getResources().getDimension(R.dimen.base_24dp);
        contentDisabled = UserPreferences.get().getContentDisabled();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenHeight = size.y;
    }

    public List<Insight> getItems() {
        return insights;
    }

    public void allowUpdatingState() {
        this.stateUpdatePending = true;
    }

    @Override
    public void updateScroll(float scrollPercent) {
        if (getViewByTag(currentPosition) != null) {
            // Turns the amount scrolled into the amount remaining: a scrollPercent of 30 gives 70.
            float size = 100f - scrollPercent;
            getViewByTag(currentPosition).changeInsightItemYpositionOnActionDragging(size);
        }
    }

    public InsightItemView getViewByTag(int position) {
        // findViewWithTag only sees pages the pager currently holds, so positions outside its
        // offscreen window give null. Each lookup also overwrites the itemView field.
        itemView = ((InsightItemView) viewPager.findViewWithTag("InsightItemView" + position));
        return itemView;
    }

    /**
     * Returns the pager index of the insight saved in the state and writes the resolved id back
     * into the state. An id of "0" means nothing was saved. With insights [a, b], id "b" returns
     * 1. An unknown id falls back to index 0 and rewrites the state to the first insight's id.
     */
    public int findPositionOfState(InsightState state) {
        String id = state.getId();
        if (id.equals("0")) {
            state.set("id", "0");
            return 0;
        }
        for (int i = 0; i < insights.size(); i++) {
            if (insights.get(i).getId().equals(id)) {
                state.set("id", insights.get(i).getId());
                return i;
            }
        }
        state.set("id", insights.get(0).getId());
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Insight insight = insights.get(position);
        InsightItemView itemView = new InsightItemView(context, insight, this, container, contentDisabled, screenHeight);
        String tag = "InsightItemView" + position;
        itemView.setTag(tag);
        // Pages are created in the same 0.9 resting scale that updateItemSizeSelected gives to the
        // cards beside the front one.
        InsightPageTransformer.scale(itemView, 0.9F, 0.3F);
        InsightPageTransformer.dim(itemView, 0.9F);
        // Brings each newly created page into line with whether the action panel is open right
        // now.
        itemView.onActionOpenClosed(rootView.isActionOpen(), "");
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Releases the reaction state held for the insight whose page is leaving.
        reactions.destroyReaction(insights.get(position));
    }

    public String getIdOfItemByPosition(int position) {
        return insights.get(position).getId();
    }

    public void updateActionState(boolean actionOpen, int position, float positionOffset) {
        // Only one update is applied for each allowUpdatingState call, because the flag is cleared
        // before the views are touched.
        if (!stateUpdatePending) return;
        stateUpdatePending = false;
        getViewByTag(position).onActionOpenClosed(actionOpen, "");
        // A positive offset means the next page is partly on screen, so it gets the same state.
        if (positionOffset > 0) {
            getViewByTag(position + 1).onActionOpenClosed(actionOpen, "");
        }
    }

    public void updateItemSizeScrolled(int position, float positionOffset) {
        RelativeLayout frontCard = getViewByTag(position);
        // The front card shrinks from 1 toward 0.9 and the next card grows from 0.9 toward 1 as
        // the offset goes from 0 to 1. For an offset of 0.4, the front card is at 0.96 and the
        // next card is at 0.94.
        float scale = 1F - (positionOffset / 10);
        frontCard.setScaleX(scale);
        frontCard.setScaleY(scale);
        if (positionOffset > 0) {
            RelativeLayout nextCard = getViewByTag(position + 1);
            scale = 0.9F + (positionOffset / 10);
            nextCard.setScaleX(scale);
            nextCard.setScaleY(scale);
        }
    }

    /**
     * Once a page settles, both of its neighbours go back to 0.9. The null checks cover neighbours
     * the pager has not created.
     */
    public void updateItemSizeSelected(int position) {
        if (insights.size() > position) {
            RelativeLayout nextCard = getViewByTag(position + 1);
            if (nextCard != null) {
                nextCard.setScaleX(0.9F);
                nextCard.setScaleY(0.9F);
            }
        }
        if (position != 0) {
            RelativeLayout previousCard = getViewByTag(position - 1);
            if (previousCard != null) {
                previousCard.setScaleX(0.9F);
                previousCard.setScaleY(0.9F);
            }
        }
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        return insights.size();
    }

    @Override
    public int getColor(int currentPosition) {
        // Returns the second value of the question's colour pair as an int, and black when the
        // index is out of range or no question or colours exist.
        if (insights != null && insights.size() > currentPosition) {
            if (insights.get(currentPosition).getQuestion() != null && insights.get(currentPosition).getQuestion().getColors() != null) {
                return (Integer) insights.get(currentPosition).getQuestion().getColors().second;
            }
        }
        return Color.BLACK;
    }

    public void updateReactionView(String insightId, Reaction reaction) {
        reactions.updateReaction(insightId, reaction);
    }

    interface PageCallback {
    }

    /**
     * Implemented by the page views.
     */
    public interface InsightItemListener {
    }

    public interface InsightRefreshErrorInterface {
        void onErrorRefresh();
    }
}
