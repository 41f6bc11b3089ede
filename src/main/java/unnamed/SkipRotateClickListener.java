package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnorio.frankly.fragment.QuestionsFragment;
import com.jalnorio.frankly.fragment.QuestionsFragment$$ViewBinder;

public class SkipRotateClickListener extends DebouncingOnClickListener {
    public final QuestionsFragment$$ViewBinder binder;
    public final QuestionsFragment fragment;

    public SkipRotateClickListener(QuestionsFragment$$ViewBinder binder, QuestionsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
