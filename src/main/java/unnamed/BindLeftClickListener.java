package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sydania.ui.questions.dialog.ReanswerQuestionDialog;
import com.sydania.ui.questions.dialog.ReanswerQuestionDialog$$ViewBinder;

public class BindLeftClickListener extends DebouncingOnClickListener {
    public final ReanswerQuestionDialog$$ViewBinder binder;
    public final ReanswerQuestionDialog dialog;

    public BindLeftClickListener(ReanswerQuestionDialog$$ViewBinder binder, ReanswerQuestionDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}
