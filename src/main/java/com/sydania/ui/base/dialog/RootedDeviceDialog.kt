package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R
import unnamed.RootedDialogClickListener

/**
 * Tells that the app does not run on a rooted device; its button reaches the listeners.
 */
class RootedDeviceDialog : BaseDialog() {

    companion object {
        var TAG: String = RootedDeviceDialog::class.java.simpleName

        fun prepare(): BaseDialog = RootedDeviceDialog()
    }

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(false)
        val container = inflater.inflate(R.layout.dialog_general_error, root)

        val bottomBar = container.findViewById<TextView>(R.id.dialogBottomView)
        roundFooter(bottomBar, resources.getColor(R.color.bottom_bar_selected))
        bottomBar.setText(R.string.cmn_general_ok)
        bottomBar.setOnClickListener(RootedDialogClickListener(this))

        container.findViewById<TextView>(R.id.generalErrorTextMessage).setText(R.string.and_dialogs_rooted_device)
    }
}
