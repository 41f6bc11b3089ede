/*
 * Debounced click handler bound through the fragment's view binder: doClick forwards the clicked
 * view to the fragment's onClick, while DebouncingOnClickListener ignores repeat clicks until it
 * re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnorio.frankly.fragment.QuestionsFragment;
import com.jalnorio.frankly.fragment.QuestionsFragment$$ViewBinder;

public class QuestionsClickListener extends DebouncingOnClickListener {
    public final QuestionsFragment$$ViewBinder binder;
    public final QuestionsFragment fragment;

    public QuestionsClickListener(QuestionsFragment$$ViewBinder binder, QuestionsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onClick(v);
    }
}
