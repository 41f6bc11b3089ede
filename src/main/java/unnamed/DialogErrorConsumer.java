/*
 * RxJava error consumer that ignores the throwable itself and only calls onError on the
 * invalid-certificate dialog.
 */
package unnamed;

import com.sydania.ui.base.dialog.InvalidCertificateDialog;

import io.reactivex.functions.Consumer;

public final class DialogErrorConsumer implements Consumer<Throwable> {

    public final InvalidCertificateDialog dialog;

    @Override
    public final void accept(Throwable t) {
        dialog.onError();
    }

    public DialogErrorConsumer(InvalidCertificateDialog dialog) {
        this.dialog = dialog;
    }
}
