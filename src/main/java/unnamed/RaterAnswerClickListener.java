/*
 * On a click, sets isAnswerPossible and selects the word held in the clicked view's content
 * description, so each answer view must carry a non-null description.
 */
package unnamed;

import android.view.View;

import com.jalnorio.frankly.fragment.collectors.RaterFragment;

public class RaterAnswerClickListener implements View.OnClickListener {
    public final RaterFragment fragment;

    public RaterAnswerClickListener(RaterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.isAnswerPossible = true;
        RaterFragment.selectWord(fragment, view.getContentDescription().toString());
    }
}
