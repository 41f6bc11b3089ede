package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.api.domain.AuthInteractor
import retrofit2.Response
import unnamed.CertificateDialogClickListener
import unnamed.DialogErrorConsumer

/**
 * Tells that the server's certificate was not accepted. Its button checks the server again and
 * closes the dialog once a call goes through.
 */
class InvalidCertificateDialog : BaseDialog() {

    companion object {
        var TAG: String = InvalidCertificateDialog::class.java.simpleName

        fun prepare(): BaseDialog = InvalidCertificateDialog()
    }

    private var bottomBar: TextView? = null

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(false)
        bottomBar = showMessage(inflater, root, R.string.and_dialogs_invalid_certificate, R.string.and_dialogs_try_again, CertificateDialogClickListener(this))
    }

    /**
     * The button stays disabled while the check runs.
     */
    fun onActionClick() {
        bottomBar?.isEnabled = false
        AuthInteractor.isAlive().subscribe({ response: Response<String> ->
            if (response.isSuccessful) dismiss() else onError()
        }, DialogErrorConsumer(this))
    }

    fun onError() {
        bottomBar?.isEnabled = true
    }
}
