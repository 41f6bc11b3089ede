// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: the report prompt's always-send button.
package unnamed;

import android.content.DialogInterface;

public class DialogAlwaysSendButtonClickListener implements DialogInterface.OnClickListener {
    public final PromptDialog.Callback callback;
    public final PromptDialog.ResultHolder resultHolder;

    public DialogAlwaysSendButtonClickListener(PromptDialog.Callback callback, PromptDialog.ResultHolder resultHolder) {
        this.callback = callback;
        this.resultHolder = resultHolder;
    }

    /** Answers "don't send": no report is sent. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        resultHolder.setAnswer(false);
    }
}
