/*
 * Loads insight data for a chosen month and profile type through InsightInteractor, hands it to
 * the view, and writes month, type and group choices into the view's state. Each request clears
 * the reaction cache and disables the top bar's profile switch. Both updateData and handleFailure
 * enable the switch again. Reactions are set, removed or fetched through ReactionsInteractor and
 * the result goes to view.updateReaction. The cache filled by updateReaction lets onReactionInvoke
 * skip the network.
 */
package com.sydania.ui.insight;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

import com.sydania.api.DisposeBag;
import com.sydania.api.domain.InsightInteractor;
import com.sydania.api.domain.ReactionsInteractor;
import com.sydania.api.request.FetchInsightRequest;
import com.sydania.api.request.ReactionRequest;
import com.sydania.model.Reaction;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.InsightData;
import com.sydania.model.insight.InsightState;
import com.sydania.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsightPresenter implements InsightContract.Presenter, InsightTopBarManager.OnInsightTopBarListener {

    public InsightContract.View view;
    public InsightData insightData = new InsightData();
    public DisposeBag disposeBag;
    public InsightInteractor interactor;
    /**
     * 0 selects the latest insights and sends null month strings. A value n from 1 to 6 is passed
     * to DateUtils as index n - 1, which lines up with the top bar's option list, where index 0 is
     * "latest".
     */
    public int selectedMonth = 0;
    public Map<String, Reaction> reactionCache;
    /**
     * When false, loaded data is replaced by the "insight_question" error.
     */
    public boolean available = true;

    public InsightPresenter(InsightContract.Host host, InsightContract.View view) {
        interactor = new InsightInteractor();
        // The host must be a Fragment, because the DisposeBag is built from that cast.
        disposeBag = new DisposeBag(((Fragment) host));
        this.view = view;
        reactionCache = new HashMap<>();
    }

    @Override
    public void fetchInsights() {
        fetchInsights(selectedMonth);
    }

    @Override
    public void setAvailability(boolean available) {
        this.available = available;
    }

    @Override
    public void onDateSelected(int number) {
        // A value of -1 keeps the previously selected month for the request.
        if (number != -1) selectedMonth = number;
        view.setState("month", number);
        view.showProgress();
        requestInsights(selectedMonth, view.getInsightTopBar().getProfileType());
    }

    @Override
    public void onGroupSelected(long groupId) {
        // Switching groups clears the saved insight id, saves the group, and re-renders the data
        // already loaded, without a new request.
        view.setState("id", "0");
        view.setState("group", (int) groupId);
        view.getInsightTopBar().selectGroup(groupId);
        updateData(insightData);
    }

    @Override
    public void restoreData(int monthNumber) {
        this.selectedMonth = monthNumber;
    }

    @Override
    public void onTypeSwitched(String type) {
        view.setState("type", type);
        view.showProgress();
        requestInsights(selectedMonth, type);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onReactionSelected(String insightId, int type) {
        // Type 0 removes the reaction and any other type sets it. Failures are ignored, so the
        // view keeps its current reaction.
        if (type == 0) {
            ReactionsInteractor
                    .removeReactions(insightId)
                    .subscribe(response -> view.updateReaction(response.data), throwable -> {
                    });
        } else {
            ReactionRequest request = new ReactionRequest(insightId, type);
            ReactionsInteractor
                    .setReactions(request).subscribe(response -> view.updateReaction(response.data), throwable -> {
            });
        }
    }

    @Override
    public void updateReaction(Reaction reaction) {
        reactionCache.put(reaction.getInsightId(), reaction);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onReactionInvoke(String insightId) {
        // A cached reaction is shown without a request.
        if (reactionCache.containsKey(insightId)) {
            view.updateReaction(reactionCache.get(insightId));
        } else {
            ReactionsInteractor.getReactions(insightId)
                    .subscribe(response -> view.updateReaction(response.data), throwable -> {
                    });
        }
    }

    public void fetchInsights(int monthNumber) {
        if (monthNumber != -1) {
            selectedMonth = monthNumber;
        }
        requestInsights(selectedMonth, view.getInsightTopBar().getProfileType());
    }

    public final void requestInsights(int monthNumber, String type) {
        // Each new load empties the cache, so reactions are fetched again for the new data.
        reactionCache.clear();
        view.getInsightTopBar().disableProfileSwitch();
        String month = null;
        String nextMonth = null;
        if (monthNumber != 0) {
            month = DateUtils.monthToString(monthNumber - 1, false);
            nextMonth = DateUtils.monthToString(monthNumber - 1, true);
        }
        // Only the exact string "person" counts as a person request, and any other type is sent as
        // not a person.
        boolean isPerson = type.equals("person");

        // The subscription goes into disposeBag. Success calls updateData and any error calls
        // handleFailure.
        disposeBag.add(interactor.fetchInsight(new FetchInsightRequest(isPerson, nextMonth, month))
                .subscribe(this::updateData, throwable -> handleFailure()));
    }

    public void handleFailure() {
        view.getInsightTopBar().enableProfileSwitch();
        view.showError("insight_error");
    }

    public void updateData(InsightData insightData) {
        this.insightData = insightData;
        view.getInsightTopBar().enableProfileSwitch();
        // The checks run in this order: null list, empty list, unavailable, then display. The
        // profile switch is enabled again before any of them.
        if (insightData.getInsights() == null) {
            view.showError("insight_error");
        } else if (insightData.getInsights().size() == 0) {
            view.showError("insight_empty");
        } else if (!available) {
            view.showError("insight_question");
        } else {
            // The top bar must be updated first, because update sets the group text that
            // filterByGroup reads next.
            view.getInsightTopBar().update(insightData, view.getState());
            List<Insight> items = new ArrayList<>();
            // All insights are shown when there are no groups or the profile is "person".
            // Otherwise only insights from the selected group are shown.
            if (insightData.getFilteredGroups() == null
                    || insightData.getFilteredGroups().size() == 0
                    || view.getInsightTopBar().getProfileType().equals("person")) {
                items.addAll(insightData.getInsights());
            } else {
                items.addAll(filterByGroup(insightData.getInsights(), view.getInsightTopBar().getGroupText(), view.getState()));
            }
            view.showData(items);
        }
    }

    public final List<Insight> filterByGroup(List<Insight> insights, String groupName, InsightState state) {
        List<Insight> groupList = new ArrayList<>();
        for (Insight i : insights) {
            // Needs an exact, case-sensitive match, so an insight with a null group name is never
            // included.
            if (groupName.equals(i.getGroupName())) {
                groupList.add(i);
            }
        }
        return groupList;
    }

}
