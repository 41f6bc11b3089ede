package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.andfrankly.app.R

/**
 * Tells that the network failed; its button closes the dialog and hands the retry to the single
 * button listener.
 */
class NetworkErrorDialog : BaseDialog() {

    companion object {
        var TAG: String = NetworkErrorDialog::class.java.simpleName

        fun prepare(): BaseDialog = NetworkErrorDialog()
    }

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(false)
        showMessage(inflater, root, R.string.and_dialogs_network_error, R.string.and_dialogs_try_again, View.OnClickListener {
            dismiss()
            singleButtonClickListener?.onButtonClick()
        })
    }
}
