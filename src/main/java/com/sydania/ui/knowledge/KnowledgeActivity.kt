package com.sydania.ui.knowledge

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sydania.ui.base.NewBaseActivity

/**
 * An activity that hosts the knowledge views; the knowledge search field opens and closes the
 * keyboard through it.
 */
abstract class KnowledgeActivity : NewBaseActivity() {

    fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
