package com.sydania.ui.insight;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.ui.questions.QuestionTabFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The insight jobs' start: the main screen after the Questions tab loaded, then its Insights tab. */
final class InsightsTab {

    private InsightsTab() {
    }

    static InsightView open(String email) throws Exception {
        return show(MainScreen.open(email));
    }

    /** Shows the Insights tab once the Questions tab told it whether questions are open, as a person would see it. */
    static InsightView show(MainTabActivity main) {
        QuestionTabFragment questions = main.adapter.getQuestionFragment();
        Backend.await(() -> questions.view != null && questions.view.adapter.getItemCount() > 0);
        main.getViewPager().setCurrentItem(MainPagerAdapter.Companion.getInsightFragment(), false);
        InsightView view = (InsightView) main.adapter.getInsightFragment().insightView;
        loaded(view);
        return view;
    }

    /** Waits until the cards or a card of the CTA replace the progress indicator. */
    static void loaded(InsightView view) {
        Backend.await(() -> view.progress.getVisibility() == View.GONE && view.getInsightTopBar().profileSwitcher.isClickable());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item with this text in the drop-down list the view opened. */
    static void choose(View dropDown, String item) {
        dropDown.performClick();
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** The card at this position, laid out by the pager. */
    static InsightItemView card(InsightView view, int position) {
        view.pager.setCurrentItem(position, false);
        InsightItemView[] card = new InsightItemView[1];
        Backend.await(() -> (card[0] = view.pagerAdapter.getViewByTag(position)) != null && card[0].laidOut);
        return card[0];
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
