package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R

/**
 * Tells that a newer version of the app is recommended; its button opens the store through the
 * listener. The cellar button closes it.
 */
class UpgradeDialog : BaseDialog() {

    companion object {
        var TAG: String = UpgradeDialog::class.java.simpleName

        fun prepare(listener: BaseDialogListener): BaseDialog {
            val dialog = UpgradeDialog()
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
        bottomBar.setText(R.string.and_dialogs_update)
        bottomBar.setOnClickListener {
            dismiss()
            listener?.onDialogSecondaryButtonClick()
        }

        container.findViewById<TextView>(R.id.generalErrorTextMessage).setText(R.string.and_dialogs_upgrade)
    }
}
