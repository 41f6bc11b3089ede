package unnamed;

import com.sydania.ui.base.dialog.SimpleBaseDialogListener;
import com.sydania.ui.questions.adapter.QuestionsAdapter;

/**
 * The re-answer dialog's confirm button opens the answered question again.
 */
public class ReanswerDialogListener extends SimpleBaseDialogListener {
    public final QuestionsAdapter adapter;
    public final int position;

    public ReanswerDialogListener(QuestionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDialogSecondaryButtonClick() {
        adapter.preloadAndOpen(position, adapter.getItem(position));
    }
}
