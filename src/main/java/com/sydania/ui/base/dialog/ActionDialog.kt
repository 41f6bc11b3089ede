package com.sydania.ui.base.dialog

import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R

/**
 * A message with one action: the button closes the dialog and reaches the listener's secondary
 * button; the cellar button ("not now") closes it.
 */
abstract class ActionDialog(@StringRes private val message: Int, @StringRes private val button: Int) : BaseDialog() {

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(true)
        cellarButton.setText(R.string.and_dialogs_not_now)
        val container = inflater.inflate(R.layout.dialog_general_error, root)

        val bottomBar = container.findViewById<TextView>(R.id.dialogBottomView)
        roundFooter(bottomBar, resources.getColor(R.color.bottom_bar_selected))
        bottomBar.setText(button)
        bottomBar.setOnClickListener {
            dismiss()
            listener?.onDialogSecondaryButtonClick()
        }

        container.findViewById<TextView>(R.id.generalErrorTextMessage).setText(message)
    }
}
