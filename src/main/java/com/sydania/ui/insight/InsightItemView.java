/*
 * Builds one insight page. The constructor inflates the item layout into itself, fills title,
 * subtitle, analysis text and icon from the Insight, prepares reactions, adds itself to the given
 * container and wires the share and action buttons. The graph waits for onLayout: on the first
 * pass with a non-zero height within maxHeight, it measures the top container, derives
 * collapseDistance, sets content margins, applies the action state and calls populateGraph.
 * changeInsightItemYpositionOnActionDragging maps a percentage, 0 for an open action panel and 100
 * for a closed one, onto container alphas, top container position and input enabling. The page
 * transformer drives dim.
 */
package com.sydania.ui.insight;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.GraphContainerSize;
import com.sydania.model.insight.Insight;
import com.sydania.preferences.UserPreferences;
import com.sydania.ui.insight.view.InsightCardShadowView;
import com.sydania.ui.insight.view.InsightCardView;
import com.sydania.ui.insight.view.InsightOverlayView;
import com.sydania.utils.ShareUtils;
import com.jalnorio.frankly.util.Util;
import com.squareup.picasso.Picasso;

import unnamed.InsightGraphFactory;

public class InsightItemView extends RelativeLayout implements InsightPagerAdapter.InsightItemListener {
    /**
     * Set once the first usable layout has populated the graph; later layouts skip that work.
     */
    public boolean laidOut = false;

    public Context context;
    public InsightPagerAdapter adapter;

    public ConstraintLayout insightMainContainer;
    public ViewGroup topContainer;
    public ViewGroup contentContainer;
    public ViewGroup reactionsContainer;
    public InsightCardView cardView;
    public InsightOverlayView overlayView;
    public InsightCardShadowView shadowView;

    public int topHeight;
    /**
     * Vertical space left for content below the top container, computed in onLayout and also
     * passed to GraphContainerSize.
     */
    public int collapseDistance;
    /**
     * A main container taller than this is ignored, so setup waits for a layout that fits.
     */
    public int maxHeight;
    /**
     * Last percentage snapped to by onActionOpenClosed; -1 means none yet, so the first snap
     * always runs.
     */
    public float lastDragPercent = -1;

    public GraphContainerSize graphSize;

    public Insight insight;
    /**
     * True while the action panel is open; toggled by the action icon and set by
     * changeActionState.
     */
    public boolean actionOpen;
    public boolean knowledgeHidden;

    /**
     * Reads adapter.type, adapter.reactions and adapter.cornerRadius, so these must be set before
     * pages are built.
     */
    public InsightItemView(Context context, Insight insight, InsightPagerAdapter adapter, ViewGroup container, boolean isKnowledgeHidden, int maxHeight) {
        super(context);

        this.insight = insight;
        this.context = context;
        this.adapter = adapter;
        this.knowledgeHidden = isKnowledgeHidden;
        this.maxHeight = maxHeight;

        // main view xml
        View insightItem = inflate(context, R.layout.view_insight_item, this);

        insightMainContainer = insightItem.findViewById(R.id.insight_item);
        topContainer = insightItem.findViewById(R.id.insight_top_container);
        contentContainer = insightItem.findViewById(R.id.insight_content_container);
        reactionsContainer = insightItem.findViewById(R.id.insight_reactions_container);

        ImageView actionIcon = insightItem.findViewById(R.id.action_icon_image);
        cardView = insightItem.findViewById(R.id.insight_background);
        shadowView = insightItem.findViewById(R.id.insight_shadow_background);
        overlayView = insightItem.findViewById(R.id.insight_background_overlay);

        TextView title = insightItem.findViewById(R.id.insight_title);
        TextView subTitle = insightItem.findViewById(R.id.insight_subtitle);
        TextView analyzeText = insightItem.findViewById(R.id.insight_analyze_text);

        // Without a question the title keeps its layout text; kpi and response_rate types replace
        // it below regardless.
        if (insight.getQuestion() != null) {
            title.setText(insight.getQuestion().getQuestion());
        }

        title.setTextColor(Color.WHITE);

        subTitle.setText(insight.getScope());

        // kpi and response_rate insights get a fixed title in the subtext color and no subtitle,
        // whatever their question or scope.
        if (insight.getType().equals("kpi")) {
            title.setText(context.getString(R.string.cmn_insight_kpi_nps));
            title.setTextColor(getContext().getResources().getColor(R.color.action_item_subtext_color));
            subTitle.setText("");
        } else if (insight.getType().equals("response_rate")) {
            title.setText(context.getString(R.string.cmn_insight_response_rates));
            title.setTextColor(getContext().getResources().getColor(R.color.action_item_subtext_color));
            subTitle.setText("");
        }

        if (TextUtils.isEmpty(insight.getAnalysis())) {
            analyzeText.setVisibility(GONE);
        } else {
            analyzeText.setVisibility(VISIBLE);
            analyzeText.setText(insight.getAnalysis());
        }

        View insightShareOverlay = insightItem.findViewById(R.id.insight_share_overlay);
        // The share overlay starts hidden and only fades in while sharing.
        insightShareOverlay.setVisibility(GONE);

        // Person insights hide the subtitle. Otherwise it is shown and refilled with the scope,
        // except for the two fixed-title types, which keep it empty.
        if (adapter.type.equals("person")) {
            insightItem.findViewById(R.id.insight_subtitle).setVisibility(GONE);
            ((TextView) insightItem.findViewById(R.id.insight_subtitle)).setText("");
        } else {
            insightItem.findViewById(R.id.insight_subtitle).setVisibility(VISIBLE);
            if (!insight.getType().equals("kpi") && !insight.getType().equals("response_rate")) {
                ((TextView) insightItem.findViewById(R.id.insight_subtitle)).setText(insight.getScope());
            }
        }

        ImageView insightIcon = insightItem.findViewById(R.id.insight_icon);
        if (insight.getAnalysisIcon() != null && !insight.getAnalysisIcon().isEmpty()) {
            Picasso.get().load(insight.getAnalysisIcon()).into(insightIcon);
        } else {
            // With no analysis icon, the image is collapsed to zero height and a width equal to
            // the adapter's corner radius, leaving only a horizontal spacer.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) insightIcon.getLayoutParams();
            layoutParams.width=(int)adapter.cornerRadius;
            layoutParams.height=0;
            insightIcon.setLayoutParams(layoutParams);
        }

        adapter.reactions.prepare(insight, insightItem, adapter.type);

        // Because inflate attaches to this view, insightItem is this view itself, and it is this
        // view that joins the container.
        container.addView(insightItem);

        View shareButton = insightItem.findViewById(R.id.insight_share);
        // Kept in the layout but invisible when sharing is disabled in user preferences.
        shareButton.setVisibility(UserPreferences.get().getSharingDisabled() ? View.INVISIBLE : View.VISIBLE);
        shareButton.setOnClickListener(v -> {
            // The button is blocked while the overlay fades to 0.4 over one second. It is
            // re-enabled when that fade ends or when sharing reports back, which also fades the
            // overlay out.
            shareButton.setClickable(false);

            insightShareOverlay.setVisibility(VISIBLE);
            insightShareOverlay.animate().alpha(0.4f).setDuration(1000).withEndAction(() -> shareButton.setClickable(true));

            // The share text is the question when present, otherwise the title currently shown.
            ShareUtils.shareView(context, insightItem, insight.getQuestion() != null ? insight.getQuestion().getQuestion() : title.getText().toString(), () -> {
                insightShareOverlay.animate().cancel();
                insightShareOverlay.animate().alpha(0).setDuration(1000);
                shareButton.setClickable(true);
            });
        });

        if (knowledgeHidden) {
            actionIcon.setVisibility(GONE);
        }

        // Tells the adapter's actionChangeListener which way the state changes before toggling the
        // local flag; that listener must be set.
        actionIcon.setOnClickListener(v -> {
            if (actionOpen) {
                adapter.actionChangeListener.onActionClose();
            } else {
                adapter.actionChangeListener.onActionOpen();
            }

            actionOpen = !actionOpen;

            if (Util.isAccessibilityEnabled(context)) {
                this.invalidate();
            }
        });
    }

    public void changeActionState(boolean open) {
        actionOpen = open;
    }

    /**
     * Intermediate values are purely visual; only 0 and 100 change actionOpen and input enabling.
     */
    public void changeInsightItemYpositionOnActionDragging(float translationYPercent) {
        // Transition out the content container
        if (translationYPercent < 25) {
            contentContainer.setAlpha(0);
        } else {
            // Example: at 90 the content alpha is (25 - 10) / 25 = 0.6, while the reactions alpha
            // is 0.9 and the shadow 0.1.
            contentContainer.setAlpha((25 - (100 - translationYPercent)) / 25);
        }

        updateShadowAlpha(translationYPercent);
        reactionsContainer.setAlpha(translationYPercent / 100);

        // The top container moves linearly from collapseDistance + 54dp down at 0 to 0 at 100;
        // with 618 + 162 = 780 px, 50 places it at 390.
        int top = (int) (collapseDistance + getResources().getDimension(R.dimen.base_54dp) - ((collapseDistance + getResources().getDimension
                (R.dimen.base_54dp)) * translationYPercent / 100));

        if (translationYPercent == 100) {
            topContainer.setY(0);
        } else {
            topContainer.setY(top);
        }

        // At the ends, update the action state and which containers take input
        if (translationYPercent == 0) {
            changeActionState(true);
            // Disabling recurses through every descendant, so nothing under the content and
            // reactions responds while the panel is open.
            setGroupEnabled(false, reactionsContainer);
            setGroupEnabled(false, contentContainer);
        } else if (translationYPercent == 100) {
            changeActionState(false);
            setGroupEnabled(true, reactionsContainer);
            setGroupEnabled(true, contentContainer);
        }
    }

    public void dim(float percent) {
        // Sets the overlay view's alpha, from 0 to 1.
        overlayView.setAlpha(percent);
    }

    public Insight getInsight() {
        return insight;
    }

    /**
     * Snaps straight to 0 or 100 without animation; lastDragPercent skips a snap that is already
     * applied.
     */
    public void onActionOpenClosed(boolean open, String type) {
        if (open == actionOpen) {
            // State is unchanged
            return;
        }

        changeActionState(open);

        if (actionOpen) {
            if (lastDragPercent != 0) {
                changeInsightItemYpositionOnActionDragging(0);
                lastDragPercent = 0;
            }
        } else {
            if (lastDragPercent != 100) {
                changeInsightItemYpositionOnActionDragging(100);
                lastDragPercent = 100;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Skipped until the main container has a height. A height above maxHeight returns before
        // laidOut is set, so setup is retried on a later layout.
        if (!laidOut && topContainer != null && insightMainContainer.getHeight() != 0) {
            if (insightMainContainer.getHeight() > maxHeight) {
                return;
            }

            laidOut = true;
            topHeight = topContainer.getHeight();
            // Example at 3x density: main 1200, top 300, 60dp 180, 16dp 48 and 18dp 54 give 900 -
            // 282 = 618 px.
            collapseDistance = (insightMainContainer.getHeight() - topHeight) -
                    getResources().getDimensionPixelSize(R.dimen.base_60dp) -
                    getResources().getDimensionPixelSize(R.dimen.base_16dp) -
                    getResources().getDimensionPixelSize(R.dimen.base_18dp);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentContainer.getLayoutParams();
            // Content starts just below the measured top container, with 16dp side margins and a
            // 60dp bottom margin.
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.base_16dp), topHeight,
                    getResources().getDimensionPixelSize(R.dimen.base_16dp), getResources().getDimensionPixelSize(R.dimen.base_60dp));
            contentContainer.setLayoutParams(layoutParams);

            // Applies the stored action state now that collapseDistance is known.
            if (actionOpen) {
                changeInsightItemYpositionOnActionDragging(0);
            } else {
                changeInsightItemYpositionOnActionDragging(100);
            }

            cardView.setIsKnowledgeHidden(knowledgeHidden);
            overlayView.setIsKnowledgeHidden(knowledgeHidden);
            shadowView.setIsKnowledgeHidden(knowledgeHidden);

            cardView.setInsight(insight);

            // The graph size comes from collapseDistance and the main container's width less 50dp.
            graphSize = new GraphContainerSize(collapseDistance,
                    insightMainContainer.getWidth() - getResources().getDimensionPixelSize(R.dimen.base_50dp));

            populateGraph(context, adapter);
        }
    }

    /**
     * Runs from onLayout after graphSize is set. An insight with an id and a question and no error
     * flag gets a graph from InsightGraphFactory; any other insight gets an error layout with a
     * refresh button.
     */
    public void populateGraph(Context context, InsightPagerAdapter adapter) {
        // The shadow flag follows whether an analysis icon URL is present.
        boolean addShadow = insight.getAnalysisIcon() != null && !insight.getAnalysisIcon().isEmpty();

        boolean hideAnalysis;

        if (insight != null && insight.getId() != null && insight.getQuestion() != null && (insight.getAnswersSpecificData() == null || !insight.getAnswersSpecificData().isErrorInsight())) {
            int collector = insight.getQuestion().getCollector();

            // Which data must exist depends on graph style and collector code. Plot style checks
            // plot data for the listed collectors and average data for the rest; other styles
            // check plot data only for collector 18.
            if (insight.getParameters() != null && insight.getParameters().getGraphstyle().equals("plot")) {
                // This is plotted data. Look at plot instead.
                if (collector == 14 || collector == 15 || collector == 16 || collector == 10
                        || collector == 9 || collector == 18) {
                    hideAnalysis = insight.getPlotAnswersData() == null;
                } else {
                    hideAnalysis = insight.getAvgAnswersData() == null;
                }
            } else {
                if (collector == 18) {
                    hideAnalysis = insight.getPlotAnswersData() == null;
                } else {
                    hideAnalysis = insight.getAvgAnswersData() == null;
                }
            }

            // The two fixed-title types never hide the analysis.
            if (insight.getType().equals("kpi") || insight.getType().equals("response_rate")) {
                hideAnalysis = false;
            }

            // The analysis flag passed on is true only when the analysis is not hidden and
            // answer-specific data exists.
            InsightGraphFactory.addGraph(context, !hideAnalysis && insight.getAnswersSpecificData() != null, contentContainer, insight, addShadow, graphSize);
        } else {
            ViewGroup errorView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_insight_error, contentContainer,
                    false);

            Button refresh = errorView.findViewById(R.id.insight_error_refresh);
            // The listener is read at click time, so one set on the adapter after this page was
            // built is still used.
            refresh.setOnClickListener(v -> {
                InsightPagerAdapter.InsightRefreshErrorInterface listener = adapter.refreshErrorListener;
                if (listener != null) {
                    listener.onErrorRefresh();
                }
            });

            contentContainer.addView(errorView);
        }
    }

    public final void updateShadowAlpha(float translationYPercent) {
        // Inverse of the drag percent: 100 gives 0 and 0 gives 1.
        shadowView.setAlpha(1 - (translationYPercent / 100));
    }

    /**
     * Also sets clickable to the same value on every descendant, so enabling makes all of them
     * clickable, not only those that were clickable before.
     */
    public final void setGroupEnabled(boolean bool, ViewGroup group) {
        group.setEnabled(bool);

        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(bool);
            child.setClickable(bool);

            if (child instanceof ViewGroup) {
                setGroupEnabled(bool, (ViewGroup) child);
            }
        }
    }
}
