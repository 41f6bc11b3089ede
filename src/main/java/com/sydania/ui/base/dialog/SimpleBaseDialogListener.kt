package com.sydania.ui.base.dialog

/**
 * A dialog listener with empty callbacks, for listeners that need only some of them.
 */
open class SimpleBaseDialogListener : BaseDialog.BaseDialogListener {
    override fun onDialogSecondaryButtonClick() {}

    override fun onDialogCellarButtonClick() {}

    override fun onDialogButtonClick() {}

    override fun onDialogDismiss() {}
}
