package unnamed

import com.sydania.api.event.InvalidCertificateEvent
import com.sydania.ui.auth.AuthActivity
import com.sydania.ui.base.dialog.InvalidCertificateDialog
import io.reactivex.functions.Consumer

/**
 * Bus events on the login screens. A failed certificate check opens the invalid-certificate
 * dialog, once: a new one is made only when none is showing.
 */
class AuthEventConsumer(val activity: AuthActivity) : Consumer<Any> {
    override fun accept(event: Any) {
        if (event is InvalidCertificateEvent) {
            if (activity.dialog == null || activity.dialog?.dialog == null) {
                val dialog = InvalidCertificateDialog.prepare()
                activity.dialog = dialog
                dialog.showNow(activity.supportFragmentManager, InvalidCertificateDialog.TAG)
            }
        }
    }
}
