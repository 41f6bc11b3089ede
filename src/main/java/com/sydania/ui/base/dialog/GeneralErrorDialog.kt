/*
 * Shows an error message inside the base dialog's card, with a rounded footer button. prepare
 * builds the instance with its message and listener. init, run from the base onCreateView, fills
 * the layout from that state, so the message must be set before the dialog is shown.
 */
package com.sydania.ui.base.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R
import unnamed.BackKeyListener
import unnamed.GeneralErrorClickListener

class GeneralErrorDialog : BaseDialog() {

    companion object {
        var TAG = GeneralErrorDialog::class.java.simpleName

        @JvmOverloads
        fun prepare(errorMessage: String, listener: BaseDialogListener? = null): BaseDialog {
            val dialog = GeneralErrorDialog()
            dialog.listener = listener
            dialog.setErrorMessage(errorMessage)
            return dialog
        }
    }

    private var errorMessage: String? = null

    fun setErrorMessage(errorMessage:String){
        this.errorMessage = errorMessage
    }

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        val container = inflater.inflate(R.layout.dialog_general_error, root)

        val bottomBar = container.findViewById<TextView>(R.id.dialogBottomView)
        roundFooter(bottomBar, resources.getColor(R.color.bottom_bar_selected))

        val message = container.findViewById<TextView>(R.id.generalErrorTextMessage)
        // A null or empty message leaves the text view blank.
        message.text = if (TextUtils.isEmpty(errorMessage)) "" else errorMessage

        // Key events are routed to the shared BackKeyListener instance instead of the dialog's
        // default handling.
        dialog.setOnKeyListener(BackKeyListener.INSTANCE)

        // Footer clicks go to a GeneralErrorClickListener that holds this dialog.
        container.findViewById<TextView>(R.id.dialogBottomView)
                .setOnClickListener(GeneralErrorClickListener(this))
    }
}
