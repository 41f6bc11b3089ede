// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: the report prompt's cancel button.
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final PromptDialog.ResultHolder resultHolder;

    public DialogClickListener(PromptDialog.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    /** Answers "don't send": no report is sent. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        resultHolder.setAnswer(false);
    }
}
