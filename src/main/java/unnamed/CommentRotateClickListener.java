package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnorio.frankly.fragment.QuestionsFragment;
import com.jalnorio.frankly.fragment.QuestionsFragment$$ViewBinder;

/**
 * DebouncingOnClickListener filters rapid repeat clicks, so the fragment's onClick sees only one
 * of them.
 */
public class CommentRotateClickListener extends DebouncingOnClickListener {
    public final QuestionsFragment$$ViewBinder binder;
    public final QuestionsFragment fragment;

    public CommentRotateClickListener(QuestionsFragment$$ViewBinder binder, QuestionsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
