/*
 * Plays two entrance effects: a layout animation that runs over a list's children on its next
 * layout pass, and a fade of one view from transparent to opaque.
 */
package com.sydania.ui.knowledge

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.AnimationUtils
import com.andfrankly.app.R

object KnowledgeAnimator {
    fun applyListAnimation(context: Context, recyclerView: RecyclerView?) {
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_appear_fade_in)
        recyclerView?.layoutAnimation = controller
        recyclerView?.scheduleLayoutAnimation()
    }

    fun crossfade(context: Context, view: View?) {
        // Alpha is set to zero before the view is made visible, so it never shows at full opacity
        // before the fade starts; with a null view every step is skipped.
        view?.alpha = 0f

        view?.visibility = View.VISIBLE
        // The platform's long animation duration is used.
        val shortAnimTime = context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()

        view?.animate()
            ?.alpha(1f)
            ?.setDuration(shortAnimTime)
    }
}
