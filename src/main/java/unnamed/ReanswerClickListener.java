/*
 * Click listener whose doClick is called by DebouncingOnClickListener only for clicks it lets
 * through, and forwards each such click with its view to ReanswerQuestionDialog.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sydania.ui.questions.dialog.ReanswerQuestionDialog;
import com.sydania.ui.questions.dialog.ReanswerQuestionDialog$$ViewBinder;

public class ReanswerClickListener extends DebouncingOnClickListener {

    public final ReanswerQuestionDialog$$ViewBinder binder;
    public final ReanswerQuestionDialog dialog;

    public ReanswerClickListener(ReanswerQuestionDialog$$ViewBinder reanswerQuestionDialog_$$ViewBinder, ReanswerQuestionDialog reanswerQuestionDialog) {
        this.binder = reanswerQuestionDialog_$$ViewBinder;
        this.dialog = reanswerQuestionDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }
}
