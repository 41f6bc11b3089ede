package com.sydania.ui.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import com.sydania.ui.component.loading.ProgressDrawable

/**
 * Shows the app's spinner on the dialog card while work runs.
 */
class ProgressDialog : BaseDialog() {

    override fun init(inflater: LayoutInflater, root: ViewGroup) {
        manageCellarButton(false)
        val progress = ProgressBar(context)
        progress.indeterminateDrawable = ProgressDrawable(context, ProgressDrawable.TYPE_SPINNER)
        root.addView(progress)
    }
}
