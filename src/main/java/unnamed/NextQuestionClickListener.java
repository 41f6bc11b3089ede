package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnorio.frankly.fragment.QuestionsFragment;
import com.jalnorio.frankly.fragment.QuestionsFragment$$ViewBinder;

/**
 * Butter Knife click listener whose base class debounces rapid repeat clicks. Each click that gets
 * through reaches doClick, which hands the view to QuestionsFragment.onClick.
 */
public class NextQuestionClickListener extends DebouncingOnClickListener {
    public final QuestionsFragment$$ViewBinder binder;
    public final QuestionsFragment fragment;

    public NextQuestionClickListener(QuestionsFragment$$ViewBinder viewBinder, QuestionsFragment questionsFragment) {
        this.binder = viewBinder;
        this.fragment = questionsFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment's onClick receives the clicked view itself.
        this.fragment.onClick(view);
    }
}
