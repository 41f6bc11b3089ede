/*
 * Click listener that forwards every click, from whatever view, to onActionClick on the
 * InvalidCertificateDialog given at construction.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.base.dialog.InvalidCertificateDialog;

public final class CertificateDialogClickListener implements View.OnClickListener {
    public final InvalidCertificateDialog dialog;

    public CertificateDialogClickListener(InvalidCertificateDialog invalidCertificateDialog) {
        this.dialog = invalidCertificateDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onActionClick();
    }
}
