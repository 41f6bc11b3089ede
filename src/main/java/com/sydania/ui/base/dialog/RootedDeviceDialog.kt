package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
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
        showMessage(inflater, root, R.string.and_dialogs_rooted_device, R.string.cmn_general_ok, RootedDialogClickListener(this))
    }
}
