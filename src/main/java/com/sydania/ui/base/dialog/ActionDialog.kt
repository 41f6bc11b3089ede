package com.sydania.ui.base.dialog

import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.andfrankly.app.R

/**
 * A message with one action: the button closes the dialog and reaches the listener's secondary
 * button; the cellar button ("not now") closes it.
 */
abstract class ActionDialog(@StringRes private val message: Int, @StringRes private val button: Int) : BaseDialog() {

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(true)
        cellarButton.setText(R.string.and_dialogs_not_now)
        showMessage(inflater, root, message, button, View.OnClickListener {
            dismiss()
            listener?.onDialogSecondaryButtonClick()
        })
    }
}
