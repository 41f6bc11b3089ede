/*
 * Creates and tracks the reaction UI for each insight card. prepare() inflates a ReactionView and
 * a summary container from stubs when reactions are allowed for the card. attachReaction() wires
 * the view's picks to the InsightReactionInterface listener and stores both views under the
 * insight id. updateReaction() then redraws them from a Reaction, and destroyReaction() drops the
 * stored entries. Summary items are built in code from an icon, a tinted circle and a count, with
 * opacity taken from the reaction's weights.
 */
package com.sydania.ui.component.reactions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.Reaction;
import com.sydania.model.insight.Insight;
import com.sydania.preferences.UserPreferences;
import com.sydania.utils.Tuple;

import java.util.HashMap;
import java.util.Map;

public class ReactionManager implements ReactionInterface {

    public Context context;
    public InsightReactionInterface listener;
    /**
     * Keyed by insight id; filled by storeViews, emptied by destroyReaction. updateReaction
     * touches only ids present here.
     */
    public Map<String, View> popupViews = new HashMap<>();
    public Map<String, View> summaryViews = new HashMap<>();

    /**
     * Pixel sizes read once in the constructor and used for every summary item.
     */
    public int baseSpacing;
    public int textSize;
    public int imageSize;




    public ReactionManager(Context context, InsightReactionInterface listener) {
        this.context = context;
        this.listener = listener;
        baseSpacing = (int) context.getResources().getDimension(R.dimen.base_2dp);
        textSize = (int) context.getResources().getDimension(R.dimen.text_9);
        imageSize = (int) context.getResources().getDimension(R.dimen.reaction_image_size);

    }

    @Override
    public void destroyReaction(Insight insight) {
        if(popupViews.containsKey(insight.getId())) {
            popupViews.remove(insight.getId());
        }
        if(summaryViews.containsKey(insight.getId())) {
            summaryViews.remove(insight.getId());
        }
    }

    @Override
    public void prepare(Insight insight, View insightView, String type) {
        Tuple<Integer, Integer> cardColors = insight.getQuestion().getColors();


        ViewStub reactionStub = insightView.findViewById(R.id.react_view_stub);
        ViewStub reactionResultsStub = insightView.findViewById(R.id.insight_reaction_results_stub);
        ViewGroup insightContainer = insightView.findViewById(R.id.insight_content_container);

        if(!type.equals("person") && !UserPreferences.get().getReactionDisabled()) {
            if(!insight.getType().equals("kpi") && !insight.getType().equals("response_rate")) {
                // A ViewStub can be inflated only once, so this path runs once per insight view.
                ReactionView reactionView = (ReactionView) reactionStub.inflate();
                reactionView.setCardColors(cardColors);
                ViewGroup reactionSummaryLayout = (ViewGroup) reactionResultsStub.inflate();
                // The tag carries the first card colour; updateReaction reads it back to tint each
                // summary circle.
                reactionSummaryLayout.setTag(cardColors.first);
                attachReaction(insight.getId(), insightView, reactionView, reactionSummaryLayout, insightContainer);
            }
        }

    }

    @Override
    public void updateReaction(String insightId, Reaction reaction) {
        if(popupViews.containsKey(insightId)) {
            ReactionView reactionView = (ReactionView) popupViews.get(insightId);
            reactionView.setBackgroundResource(getIconResSafe(reaction.getPersonal()));
            reactionView.setReactionPos(reaction.getPersonal());
        }
        if(summaryViews.containsKey(insightId) && reaction.getSummary() != null) {
            ((ViewGroup) summaryViews.get(insightId)).removeAllViews();
            // i starts at size + 1 and is decremented before use, so with 3 entries the items get
            // i = 3, 2, 1 in map iteration order. Skipped entries still use up an index.
            int i = reaction.getSummary().size() + 1;
            for(Map.Entry<Integer, Integer> reactionSet : reaction.getSummary().entrySet()) {
                i--;
                // An id that maps to the fallback ic_reaction drawable gets no summary item.
                if(getIconResSafe(reactionSet.getKey()) != R.drawable.ic_reaction) { //Don't display invisible reactions
                    ViewGroup summaryLayout = (ViewGroup) summaryViews.get(insightId);
                    summaryLayout.addView(createSummaryItem(reaction, i, reactionSet, (int) summaryLayout.getTag()));
                }
            }
        }
    }

    /**
     * Shows both views, routes the view's picks to the listener under this insight id, stores both
     * views, and then notifies the listener that reactions are attached.
     */
    public final void attachReaction(String insightId, View insightView, ReactionView reactionView, ViewGroup reactionSummaryLayout, ViewGroup insightContainer) {
        reactionSummaryLayout.setVisibility(View.VISIBLE);

        reactionView.setVisibility(View.VISIBLE);
        // post defers setAnchor until after the pending layout pass, so insightView.getHeight()
        // returns a measured height.
        reactionView.post(() -> {
            reactionView.setAnchor(insightContainer, insightView.getHeight());
        });
        reactionView.setOnReactListener(new ReactionListener() {
            @Override
            public void onReactionSelected(int reactionPos) {
                listener.onReactionSelected(insightId, reactionPos);
            }

            @Override
            public void onDismiss() {

            }
        });

        storeViews(insightId, reactionView, reactionSummaryLayout);

        if(listener != null) {
            listener.onReactionInvoke(insightId);
        }

    }

    /**
     * Opacity from a weight rank: 0 gives 1, 1 gives 0.6, 2 gives 0.4, and any other rank gives
     * 0.2. The key must have a value in weights, because the switch unboxes it.
     */
    public final float getWeightAlpha(Map<Integer, Integer> weights, Integer key) {
        switch (weights.get(key)) {
            case 0:
                return 1f;
            case 1:
                return 0.6f;
            case 2:
                return 0.4f;
            default:
                return 0.2f;
        }
    }

    @NonNull
    public final LinearLayout createSummaryItem(Reaction reaction, int i, Map.Entry<Integer, Integer> reactionSet, int colorRes) {
        // The product and division are done in int before widening, so imageSize 30 with i 2 gives
        // 90 / 4 = 22, not 22.5.
        float margin = (i - 1) * imageSize * 3 / 4;
        LinearLayout summaryItem = new LinearLayout(context);
        summaryItem.setLayoutParams(new LinearLayout.LayoutParams((int) margin + imageSize, LinearLayout.LayoutParams.MATCH_PARENT));
        summaryItem.setPadding((int) margin, 0,0,0);
        summaryItem.setOrientation(LinearLayout.VERTICAL);
        summaryItem.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        // Pushes the icon stack down by three base spacings from the item's top.
        iconLayoutParams.topMargin = baseSpacing * 3;
        RelativeLayout imageLayout = new RelativeLayout(context);
        imageLayout.setLayoutParams(iconLayoutParams);
        summaryItem.addView(imageLayout);

        ImageView glowView = new ImageView(context);
        glowView.setImageResource(R.drawable.shape_circle_radial_gradient);
        RelativeLayout.LayoutParams glowLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        glowView.setLayoutParams(glowLayoutParams);
        imageLayout.addView(glowView);

        // The circle and icon share these params, inset 4 px on every side of the glow's square,
        // so the glow shows as a ring around them.
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(imageSize - 8, imageSize - 8);
        bgLayoutParams.leftMargin = 4;
        bgLayoutParams.topMargin = 4;

        ImageView imageReactView = new ImageView(context);
        imageReactView.setImageResource(R.drawable.white_circle_bg);
        imageReactView.setColorFilter(colorRes, PorterDuff.Mode.MULTIPLY);
        imageReactView.setLayoutParams(bgLayoutParams);
        imageLayout.addView(imageReactView);

        ImageView iconReactView = new ImageView(context);
        iconReactView.setImageResource(getIconResSafe(reactionSet.getKey()));
        iconReactView.setAlpha(getWeightAlpha(reaction.getWeights(), reactionSet.getKey()));
        iconReactView.setLayoutParams(bgLayoutParams);
        imageLayout.addView(iconReactView);

        TextView summaryTextView = new TextView(context);
        // Shows the count for this reaction id.
        summaryTextView.setText("" + String.valueOf(reactionSet.getValue()));
        summaryTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageSize / 2));
        summaryTextView.setTextColor(Color.WHITE);
        summaryTextView.setTypeface(ResourcesCompat.getFont(context, R.font.avenir_heavy));
        summaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        summaryTextView.setAlpha(getWeightAlpha(reaction.getWeights(), reactionSet.getKey()));
        summaryItem.addView(summaryTextView);
        return summaryItem;
    }

    /**
     * Falls back to the id-0 drawable when getIconRes throws NumberFormatException.
     */
    public final int getIconResSafe(Integer reactionId) {
        try {
            return getIconRes(reactionId);
        } catch (NumberFormatException nfe) {
            return getIconRes(0);
        }
    }

    public final void storeViews(String insightId, ReactionView reactionView, ViewGroup reactionSummaryLayout) {
        popupViews.put(insightId, reactionView);
        summaryViews.put(insightId, reactionSummaryLayout);
    }

    /**
     * Ids 1 to 4 give awesome, ok, comment and sad, in the same order as the popup's icons. Any
     * other id, 0 included, gives ic_reaction, which updateReaction treats as nothing to show.
     */
    public final int getIconRes(int reactionId) {
        switch (reactionId) {
            case 1:
                return R.drawable.ic_reaction_awesome;
            case 2:
                return R.drawable.ic_reaction_ok;
            case 3:
                return R.drawable.ic_reaction_comment;
            case 4:
                return R.drawable.ic_reaction_sad;
            default:
                return R.drawable.ic_reaction;
        }
    }



}
