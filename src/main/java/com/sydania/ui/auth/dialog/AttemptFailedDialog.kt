package com.sydania.ui.auth.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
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
        val container = inflater.inflate(R.layout.dialog_general_error, root)

        val bottomBar = container.findViewById<TextView>(R.id.dialogBottomView)
        roundFooter(bottomBar, resources.getColor(R.color.bottom_bar_selected))
        bottomBar.setText(R.string.cmn_general_ok)
        bottomBar.setOnClickListener(DismissClickListener2(this))

        container.findViewById<TextView>(R.id.generalErrorTextMessage).setText(R.string.and_dialogs_attempt_failed)
    }
}
