/*
 * Shows an inactive-user notice with the user's email and a rounded footer whose label depends on
 * stored user state. prepare sets the email and listener. init builds the body inside the base
 * card when the view is created, reading the email only at that moment.
 */
package com.sydania.ui.base.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.preferences.UserPreferences
import unnamed.InactivateUserClickListener
import unnamed.InactivateUserKeyListener

class InactivateUserDialog : BaseDialog() {

    companion object {
        var TAG: String = InactivateUserDialog::class.java.simpleName

        @JvmOverloads
        fun prepare(email: String, listener: BaseDialogListener? = null): BaseDialog {
            val dialog = InactivateUserDialog()
            dialog.listener = listener
            dialog.setEmail(email)
            return dialog
        }
    }

    private var email: String? = null

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        val container = inflater.inflate(R.layout.dialog_inactive_user, root)
        // container is the card passed as root, so its clicks reach BaseDialog.onClick. There the
        // dialogContainer id matches no branch, so nothing happens.
        container.setOnClickListener(this)


        val dialogWarnText = container.findViewById<TextView>(R.id.authDialogBottomView)
        roundFooter(dialogWarnText, resources.getColor(R.color.bottom_bar_selected))

        // If a stored user exists, the footer shows the logout label; otherwise it shows the
        // inactivated-user label.
        if (UserPreferences.get().isUserExist()) {
            dialogWarnText.text = context?.getString(R.string.cmn_general_logout)
        } else {
            dialogWarnText.text = context?.getString(R.string.cmn_auth_in_activated_user)
        }

        val textEmaiLDialog = container.findViewById<TextView>(R.id.authDialogWarnEmail)
        // A null or empty email leaves the field blank.
        textEmaiLDialog.text = if (TextUtils.isEmpty(email)) "" else email

        container.findViewById<TextView>(R.id.authDialogBottomView)
                .setOnClickListener(InactivateUserClickListener(this))

        // Key handling is replaced by the shared InactivateUserKeyListener instance.
        dialog.setOnKeyListener(InactivateUserKeyListener.INSTANCE)
    }

    /**
     * Must be called before the view is created, because init reads email only once.
     */
    fun setEmail(email: String){
        this.email = email
    }
}
