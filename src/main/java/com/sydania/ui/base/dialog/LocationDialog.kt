package com.sydania.ui.base.dialog

import com.andfrankly.app.R

/**
 * Asks for the location permission; its button asks for it through the listener. The cellar
 * button closes it.
 */
class LocationDialog : ActionDialog(R.string.and_dialogs_location, R.string.and_dialogs_allow) {

    companion object {
        var TAG: String = LocationDialog::class.java.simpleName

        fun prepare(listener: BaseDialogListener): BaseDialog {
            val dialog = LocationDialog()
            dialog.listener = listener
            return dialog
        }
    }
}
