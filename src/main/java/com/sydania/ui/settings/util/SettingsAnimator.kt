/*
 * Fades a view in from fully transparent to opaque over the platform's medium animation time; with
 * a null view nothing changes.
 */
package com.sydania.ui.settings.util

import android.content.Context
import android.view.View

object SettingsAnimator {
    fun crossFade(context: Context, view: View?) {
        view?.alpha = 0f

        view?.visibility = View.VISIBLE

        val mShortAnimationDuration = context.resources.getInteger(android.R.integer.config_mediumAnimTime)

        view?.animate()?.alpha(1f)?.setDuration(mShortAnimationDuration.toLong())
    }
}
