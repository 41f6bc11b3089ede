package com.sydania.ui.base.dialog

import com.andfrankly.app.R

/**
 * Asks to turn the app's notifications on; its button opens the settings through the listener.
 * The cellar button closes it.
 */
class NotificationDialog : ActionDialog(R.string.and_dialogs_notifications, R.string.and_dialogs_open_settings) {

    companion object {
        var TAG: String = NotificationDialog::class.java.simpleName

        fun prepare(listener: BaseDialogListener): BaseDialog {
            val dialog = NotificationDialog()
            dialog.listener = listener
            return dialog
        }
    }
}
