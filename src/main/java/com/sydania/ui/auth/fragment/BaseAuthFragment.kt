/*
 * Base for the auth fragments: typed access to the host AuthActivity, an overridable back-press
 * hook, and helpers that lock or unlock an EditText's focus and hide the soft keyboard.
 */
package com.sydania.ui.auth.fragment

import android.content.Context
import android.support.v4.app.Fragment
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.sydania.ui.auth.AuthActivity

abstract class BaseAuthFragment : Fragment() {

    fun disableEditTextFocus(editText: EditText?) {
        editText?.isFocusableInTouchMode = false
        editText?.isFocusable = false
    }

    fun enableEditTextFocus(editText: EditText?) {
        editText?.isFocusableInTouchMode = true
        editText?.isFocusable = true
        editText?.requestFocus()
    }

    /**
     * Casts on every read, so it throws unless the fragment is attached to an AuthActivity.
     */
    val authActivity: AuthActivity
        get() = activity as AuthActivity

    open fun onBackPressed() = false

    fun hideKeyboard() {
        val activity = activity ?: return
        val imm = activity.getSystemService((Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        val token = activity?.window?.decorView?.windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }
}
