package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R

/**
 * Asks for the location permission; its button asks for it through the listener. The cellar
 * button closes it.
 */
class LocationDialog : BaseDialog() {

    companion object {
        var TAG: String = LocationDialog::class.java.simpleName

        fun prepare(listener: BaseDialogListener): BaseDialog {
            val dialog = LocationDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(true)
        cellarButton.setText(R.string.and_dialogs_not_now)
        val container = inflater.inflate(R.layout.dialog_general_error, root)

        val bottomBar = container.findViewById<TextView>(R.id.dialogBottomView)
        roundFooter(bottomBar, resources.getColor(R.color.bottom_bar_selected))
        bottomBar.setText(R.string.and_dialogs_allow)
        bottomBar.setOnClickListener {
            dismiss()
            listener?.onDialogSecondaryButtonClick()
        }

        container.findViewById<TextView>(R.id.generalErrorTextMessage).setText(R.string.and_dialogs_location)
    }
}
