/*
 * Holds stateless helpers that run 500 ms animations on the sign-in views. Each call starts its
 * own animation and returns at once. Fades use ViewPropertyAnimator, blinks use view Animations,
 * and width and drawable alpha changes use a ValueAnimator whose listener applies each value.
 */
package com.sydania.ui.auth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import unnamed.DrawableFadeInListener
import unnamed.DrawableFadeOutListener
import unnamed.ViewWidthUpdateListener

class AuthAnimator {
    /**
     * The view is reset to visible and opaque so every fade starts from full alpha. When the fade
     * ends, forever picks GONE, which frees the layout space, over INVISIBLE.
     */
    fun hide(v: View, forever: Boolean) {
        v.visibility = View.VISIBLE
        v.alpha = 1.0f
        v.animate().alpha(0.0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                v.visibility = if (forever) View.GONE else View.INVISIBLE
            }
        })
    }

    fun show(v: View) {
        v.alpha = 0.0f
        v.visibility = View.VISIBLE
        // Clearing the listener stops one left by hide from hiding the view again when this fade
        // ends.
        v.animate().setDuration(500).alpha(1.0f).setListener(null)
    }

    /**
     * After a 500 ms delay the view fades out while moving 30 px down, then reverses back. Each
     * pass takes 500 ms under the set's shared accelerating interpolator.
     */
    fun blinkAndTranslate(v: View) {
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.repeatCount = 1
        fadeOut.repeatMode = Animation.REVERSE

        val move = TranslateAnimation(0f, 0f, 0f, 30f)
        move.repeatCount = 1
        move.repeatMode = Animation.REVERSE

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(fadeOut)
        animationSet.addAnimation(move)

        animationSet.startOffset = 500
        animationSet.duration = 500
        animationSet.interpolator = AccelerateInterpolator()
        v.startAnimation(animationSet)
    }

    fun blink(v: View) {
        // Dims to half alpha and back once, so the view stays visible.
        val animation = AlphaAnimation(1.0f, 0.5f)
        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE
        animation.startOffset = 500
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        v.startAnimation(animation)
    }

    /**
     * The gravity changes while the view is transparent, and then the view fades in. A null view
     * does nothing, and the listener hears the fade's end.
     */
    fun changeGravity(view: EditText?, gravity: Int, listener: AnimatorListenerAdapter?) {
        view?.visibility = View.VISIBLE
        view?.alpha = 0.0f
        view?.gravity = gravity
        view?.animate()
                ?.alpha(1.0f)
                ?.setDuration(500)
                ?.setListener(listener)
    }

    fun scale(v: View, increase: Boolean) {
        // For example, a measured width of 200 animates to 400 when increasing or 100 when
        // shrinking. A view that has not been measured has width 0 and does not change.
        val progress = if (increase) 2.0 else 0.5
        val widthAnimator = ValueAnimator.ofInt(v.measuredWidth, (v.measuredWidth * progress).toInt())
        widthAnimator.addUpdateListener(ViewWidthUpdateListener(v))
        widthAnimator.duration = 500
        widthAnimator.start()
    }

    fun hide(bg: Drawable?) {
        // Drawable alpha runs from 255, opaque, down to 0, fully transparent. The listener applies
        // each step to bg.
        val fadeAnimator = ValueAnimator.ofInt(255, 0)
        fadeAnimator.addUpdateListener(DrawableFadeOutListener(bg))
        fadeAnimator.duration = 500
        fadeAnimator.start()
    }

    fun show(bg: Drawable?) {
        val fadeAnimator = ValueAnimator.ofInt(0, 255)
        fadeAnimator.addUpdateListener(DrawableFadeInListener(bg))
        fadeAnimator.duration = 500
        fadeAnimator.start()
    }

    companion object
}
