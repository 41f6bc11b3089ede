/*
 * Butter Knife click binding that forwards clicks to the re-answer question dialog's onClick; the
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick is reached.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sydania.ui.questions.dialog.ReanswerQuestionDialog;
import com.sydania.ui.questions.dialog.ReanswerQuestionDialog$$ViewBinder;

public class ReanswerQuestionClickListener extends DebouncingOnClickListener {
    public final ReanswerQuestionDialog$$ViewBinder binder;
    public final ReanswerQuestionDialog dialog;

    public ReanswerQuestionClickListener(ReanswerQuestionDialog$$ViewBinder binder, ReanswerQuestionDialog reanswerQuestionDialog) {
        this.binder = binder;
        this.dialog = reanswerQuestionDialog;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through, so the dialog can tell which bound view fired.
        this.dialog.onClick(view);
    }
}
