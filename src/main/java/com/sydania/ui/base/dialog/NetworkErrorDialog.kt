package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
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
        val container = inflater.inflate(R.layout.dialog_general_error, root)

        val bottomBar = container.findViewById<TextView>(R.id.dialogBottomView)
        roundFooter(bottomBar, resources.getColor(R.color.bottom_bar_selected))
        bottomBar.setText(R.string.and_dialogs_try_again)
        bottomBar.setOnClickListener {
            dismiss()
            singleButtonClickListener?.onButtonClick()
        }

        container.findViewById<TextView>(R.id.generalErrorTextMessage).setText(R.string.and_dialogs_network_error)
    }
}
