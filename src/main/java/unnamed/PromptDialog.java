/*
 * Builds an AlertDialog prompt from PromptSettingsData and lets a caller block until the user
 * answers. create assembles a non-cancelable dialog with a scrolling message and a neutral send
 * button, adding cancel and always-send buttons when the settings ask for them. A caller uses
 * show, then awaitResult to wait on the shared holder's latch, then getResult to read the answer.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

import io.fabric.sdk.android.services.settings.PromptSettingsData;

import java.util.concurrent.CountDownLatch;

public class PromptDialog {

    public final ResultHolder resultHolder;
    public final AlertDialog.Builder dialogBuilder;

    public PromptDialog(AlertDialog.Builder dialogBuilder, ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
        this.dialogBuilder = dialogBuilder;
    }

    /**
     * Every button listener gets the same ResultHolder that the returned PromptDialog keeps; only
     * the always-send listener also receives sendButtonCallback.
     */
    public static PromptDialog create(Activity activity, PromptSettingsData promptSettingsData,
            Callback sendButtonCallback) {

        ResultHolder resultHolder = new ResultHolder();
        PromptStrings promptStrings = new PromptStrings(activity, promptSettingsData);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        ScrollView promptView = PromptDialog.createMessageView(activity, promptStrings.getMessage());

        DialogSendButtonClickListener sendClickListener = new DialogSendButtonClickListener(resultHolder);
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // it closes through a button.
        dialogBuilder.setView(promptView).setTitle(promptStrings.getTitle()).setCancelable(false)
                .setNeutralButton(promptStrings.getSendButtonTitle(), sendClickListener);

        if (promptSettingsData.showCancelButton) {
            DialogClickListener cancelListener = new DialogClickListener(
                    resultHolder);
            dialogBuilder.setNegativeButton(promptStrings.getCancelButtonTitle(), cancelListener);
        }
        if (promptSettingsData.showAlwaysSendButton) {
            DialogAlwaysSendButtonClickListener sendAlwaysClickListener = new DialogAlwaysSendButtonClickListener(
                    sendButtonCallback, resultHolder);
            dialogBuilder.setPositiveButton(promptStrings.getAlwaysSendButtonTitle(), sendAlwaysClickListener);
        }
        return new PromptDialog(dialogBuilder, resultHolder);
    }

    public boolean getResult() {
        return this.resultHolder.getAnswer();
    }

    public void show() {
        this.dialogBuilder.show();
    }

    public static ScrollView createMessageView(Activity activity, String message) {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = dpToPx(density, 5);

        TextView messageTextView = new TextView(activity);
        messageTextView.setAutoLinkMask(15);
        messageTextView.setText(message);
        messageTextView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
        messageTextView.setPadding(padding, padding, padding, padding);
        messageTextView.setFocusable(false);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setPadding(dpToPx(density, 14), dpToPx(density, 2), dpToPx(density, 10),
                dpToPx(density, 12));
        scrollView.addView(messageTextView);
        return scrollView;
    }

    /**
     * Blocks until setAnswer counts the latch down. Dialog button clicks are delivered on the UI
     * thread, so calling this there would wait forever.
     */
    public void awaitResult() {
        this.resultHolder.awaitAnswer();
    }

    /**
     * Truncates toward zero: density 2.75 and 5 dp give 13.75, returned as 13.
     */
    public static int dpToPx(float density, int dp) {
        return (int) (density * ((float) dp));
    }

    interface Callback {
        void onResult(boolean alwaysSend);
    }

    static class ResultHolder {
        public boolean answer = false;
        /**
         * With a count of one, the first setAnswer releases every waiter; later calls change
         * answer, but the latch stays open.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        public ResultHolder() {
        }

        /**
         * answer is stored before the countdown, so a thread released from awaitAnswer reads the
         * new value.
         */
        public void setAnswer(boolean answer) {
            this.answer = answer;
            this.latch.countDown();
        }

        public boolean getAnswer() {
            return this.answer;
        }

        public void awaitAnswer() {
            // An interrupt ends the wait early without restoring the interrupt flag, and getAnswer
            // then returns the current value, false if unset.
            try {
                this.latch.await();
            } catch (InterruptedException e) {
            }
        }
    }
}
