/*
 * Hosts the insight tab. It builds InsightView and InsightPresenter when the view is created,
 * fetches on the first onShow and fetches again on every later onStart. It sends actions and
 * knowledge articles to the hosting MainTabActivity, logs analytics events, and opens the web
 * results page with account details in the request payload.
 */
package com.sydania.ui.insight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.sydania.model.TopBarData;
import com.sydania.model.knowledge.Knowledge;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.tools.analytics.FranklyAnalytics;
import com.sydania.ui.BaseTabFragment;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.ArticleActivity;
import com.sydania.utils.LanguageUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InsightTabFragment extends BaseTabFragment implements TopBarData.OnStatisticListener, InsightContract.Host {

    public InsightContract.View insightView;
    public InsightContract.Presenter presenter;
    /**
     * Stays true until the first onShow. It decides whether onShow or onStart fetches.
     */
    public boolean firstShowPending = true;


    /**
     * The host activity must be a MainTabActivity, because it is cast to that type here and in
     * openKnowledge.
     */
    @Override
    public void callAction(String id) {
        ((MainTabActivity) getActivity()).callAction(id);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insight_tab, container, false);

        // The presenter needs the view object and the view's init needs the presenter, so they are
        // built in this order.
        insightView = new InsightView();
        presenter = new InsightPresenter(this, insightView);
        insightView.init(this, view, presenter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (insightView != null) {
            insightView.onDestroyView();
        }
    }

    public void setIsInsightsRequestInProgress(boolean isInProgress) {
    }

    @Override
    public void onResume() {
        super.onResume();
        FranklyAnalytics.log(getContext(), "open_screen", new Pair<>("screen_name", "insights_cards_screen"));
    }

    @Override
    public void onShow() {
        // Only the first show fetches, and the progress indicator is shown before the request
        // starts.
        if (firstShowPending) {
            insightView.showProgress();
            presenter.fetchInsights();
            firstShowPending = false;
        }
    }

    public void updateInsightAvailability(boolean available) {
        presenter.setAvailability(available);
    }

    @Override
    public void updateProfileImage() {
        insightView.getInsightTopBar().refreshProfileImage();
    }

    public void updateTabInfo() {
        if (insightView.getInsightTopBar() != null) {
            insightView.getInsightTopBar().setStatisticVisible(UserPreferences.get().getWebResultEnabled());
        }
    }

    @Override
    public void onStatisticClicked() {
        FranklyAnalytics.log(getContext(), "open_webresult");
        FranklyAnalytics.log(getContext(), "open_screen", new Pair<>("screen_name", "insights_web_results_screen"));
        String email = UserPreferences.get().getEmail();
        try {
            // UTF-8 is always supported in Java, so the catch never leaves the email unencoded in
            // practice.
            email = URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        // The payload is a query string carrying the encoded email, the app token, the current
        // language and version 2.
        String link = "email=" + email + "&v2token=" + AppPreferences.get().getAppToken() + "&lng=" + LanguageUtils.getLanguage() + "&version=2";
        Intent intent = new Intent(getContext(), ArticleActivity.class);
        intent.putExtra("article", "https://web.example/insight/login.php");
        intent.putExtra("type_post", true);
        intent.putExtra("payload", link);
        intent.putExtra("category", getContext().getString(R.string.cmn_general_tab_insight));
        getContext().startActivity(intent);
    }

    public void refreshData() {
        presenter.fetchInsights();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the first show, onShow does the loading. After it, each start reloads the data.
        if (!firstShowPending) {
            presenter.fetchInsights();
        }
    }

    @Override
    public void openKnowledge(Knowledge knowledge) {
        FragmentActivity activity = getActivity();
        ((MainTabActivity) activity).adapter.getKnowledgeFragment().openArticleFromActions(knowledge, "");
    }
}
