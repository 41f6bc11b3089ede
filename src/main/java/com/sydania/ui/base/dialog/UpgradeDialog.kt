package com.sydania.ui.base.dialog

import com.andfrankly.app.R

/**
 * Tells that a newer version of the app is recommended; its button opens the store through the
 * listener. The cellar button closes it.
 */
class UpgradeDialog : ActionDialog(R.string.and_dialogs_upgrade, R.string.and_dialogs_update) {

    companion object {
        var TAG: String = UpgradeDialog::class.java.simpleName

        fun prepare(listener: BaseDialogListener): BaseDialog {
            val dialog = UpgradeDialog()
            dialog.listener = listener
            return dialog
        }
    }
}
