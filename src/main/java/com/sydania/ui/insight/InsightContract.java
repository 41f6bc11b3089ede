/*
 * Groups the insight screen's three roles. The View is given data, progress, errors and state, and
 * reports whether its action panel is open. The Host opens a Knowledge item or runs an action
 * link. The Presenter, which also carries InsightReactionInterface, fetches and restores insights
 * and forwards reactions, and View.init hands the view its host, root view and presenter, wiring
 * all three together.
 */
package com.sydania.ui.insight;

import com.sydania.model.Reaction;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.InsightState;
import com.sydania.model.knowledge.Knowledge;
import com.sydania.ui.component.reactions.InsightReactionInterface;

import java.util.List;

public interface InsightContract {
    interface View {
        void init(Host host, android.view.View fullView, Presenter presenter);

        void showData(List<Insight> data);

        void showProgress();

        void showError(String errorText);

        InsightState getState();

        void onDestroyView();

        void setState(String state, Object data);

        boolean isActionOpen();

        void updateReaction(Reaction reaction);

        InsightTopBarManager getInsightTopBar();
    }

    interface Host {
        void openKnowledge(Knowledge knowledge);

        void callAction(String link);
    }

    interface Presenter extends InsightReactionInterface {

        void fetchInsights();

        void setAvailability(boolean visible);

        void restoreData(int pos);

        void updateReaction(Reaction reaction);
    }
}
