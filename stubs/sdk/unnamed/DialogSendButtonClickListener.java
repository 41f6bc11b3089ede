// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: the report prompt's send button.
package unnamed;

import android.content.DialogInterface;

public class DialogSendButtonClickListener implements DialogInterface.OnClickListener {
    public final PromptDialog.ResultHolder resultHolder;

    public DialogSendButtonClickListener(PromptDialog.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    /** Answers "don't send": no report is sent. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        resultHolder.setAnswer(false);
    }
}
