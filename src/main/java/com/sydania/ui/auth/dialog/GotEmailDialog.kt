package com.sydania.ui.auth.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.ui.base.dialog.BaseDialog
import com.sydania.ui.component.loading.ProgressDrawable

/**
 * Tells that an e-mail went to the address, while the login waits for its link to be opened. The
 * cellar button says that no e-mail came.
 */
class GotEmailDialog : BaseDialog() {

    companion object {
        var TAG: String = GotEmailDialog::class.java.simpleName

        fun prepare(email: String?, listener: BaseDialogListener): BaseDialog {
            val dialog = GotEmailDialog()
            dialog.listener = listener
            dialog.email = email
            return dialog
        }
    }

    private var email: String? = null
    private var progress: ProgressBar? = null

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(true)
        cellarButton.setText(R.string.and_dialogs_no_email)
        val container = inflater.inflate(R.layout.dialog_general_error, root)

        // No button here: the dialog closes once the login goes through.
        container.findViewById<View>(R.id.dialogBottomView).visibility = View.GONE

        val message = container.findViewById<TextView>(R.id.generalErrorTextMessage)
        message.text = getString(R.string.and_dialogs_got_email) + "\n" + (email ?: "")

        // Hidden until the first check for the opened link.
        progress = ProgressBar(context)
        progress?.indeterminateDrawable = ProgressDrawable(context, ProgressDrawable.TYPE_SPINNER)
        progress?.visibility = View.GONE
        (message.parent as ViewGroup).addView(progress)
    }

    fun showProgressArrow() {
        progress?.visibility = View.VISIBLE
    }
}
