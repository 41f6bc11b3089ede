package com.sydania.ui.auth.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.ui.base.dialog.BaseDialog
import unnamed.DismissClickListener2

/**
 * Tells that the login was tried too often; its button closes it.
 */
class AttemptFailedDialog : BaseDialog() {

    companion object {
        var TAG: String = AttemptFailedDialog::class.java.simpleName

        fun prepare(): BaseDialog = AttemptFailedDialog()
    }

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(false)
        showMessage(inflater, root, R.string.and_dialogs_attempt_failed, R.string.cmn_general_ok, DismissClickListener2(this))
    }
}
