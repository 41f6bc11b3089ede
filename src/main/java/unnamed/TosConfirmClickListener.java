/*
 * Confirm-button listener that records acceptance of the terms, notifies the fragment's listener
 * if one is set, and closes the fragment when it is shown as a dialog.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.tutorials.newuser.NewUserTosFragment;

public final class TosConfirmClickListener implements View.OnClickListener {
    public final NewUserTosFragment fragment;

    @Override
    public final void onClick(View v) {
        // Acceptance is recorded before the listener runs.
        this.fragment.acceptTos();
        NewUserTosFragment.TosListener listener = this.fragment.listener;
        if (listener != null) {
            listener.onToSConfirm();
        }
        if (this.fragment.dialog) {
            this.fragment.dismiss();
        }
    }

    public TosConfirmClickListener(NewUserTosFragment newUserTosFragment) {
        this.fragment = newUserTosFragment;
    }
}
