/*
 * Common view calls for progress, errors, dialogs and toasts; showToast does nothing unless
 * overridden.
 */
package com.sydania.ui.base

interface BaseContractView {

    fun showProgress()
    fun hideProgress()

    fun showToast(resId: Int) { }

    fun showError(error: String)
    fun showDialog(dialog: String)

}
