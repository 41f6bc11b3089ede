package com.sydania.ui.auth.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.ui.base.dialog.BaseDialog
import unnamed.CheckEmailDialogClickListener
import unnamed.CheckEmailDismissListener

/**
 * Asks to check the e-mail. Its button and the cellar button close it and reach the listener.
 */
class CheckEmailDialog : BaseDialog() {

    companion object {
        var TAG: String = CheckEmailDialog::class.java.simpleName

        fun prepare(listener: BaseDialogListener): BaseDialog {
            val dialog = CheckEmailDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(true)
        cellarButton.setText(R.string.and_dialogs_no_email)
        showMessage(inflater, root, R.string.and_dialogs_check_email, R.string.cmn_general_ok, CheckEmailDismissListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cellarButton.setOnClickListener(CheckEmailDialogClickListener(this))
    }
}
