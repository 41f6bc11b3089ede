/*
 * Custom view that draws a rounded, coloured tab with an arrow icon, used as the drawer's pick
 * area. onSizeChanged builds the background and icon rectangles in one of two layouts, chosen by
 * shift. A shift of -1 gives a static tab half off the left edge; any other value gives a tab that
 * slides in with a bounce. onDraw paints the rectangles using circleColor and the current arrow
 * alpha, while updateArrowView and changeAlphaForIcon choose which arrow shows and how opaque it
 * is.
 */
package com.sydania.ui.component.drawer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.andfrankly.app.R
import com.sydania.ui.questions.QuestionBounceInterpolator

import kotlin.math.abs

class PickAreaView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var paint: Paint = Paint()
    private var iconRatio = 0.68f
    private var circleColor: Int = 0
    /**
     * -1 selects the static layout. enableAnimation must set another value before the first size
     * change, because shift is read only in onSizeChanged and animateBounce.
     */
    private var shift: Int = -1
    private var shiftedWidth = 0
    private var backgroundRect: RectF? = null
    private var iconRect: Rect? = null
    private var cornerRadius: Float = 0f
    private var arrowSize: Float = 0f
    private var arrowBitmap: Bitmap
    private var arrowBackBitmap: Bitmap
    private var showForwardArrow: Boolean = true
    private var bmpAlpha: Int = 255

    init {
        paint.isAntiAlias = true
        cornerRadius = context.resources.getDimension(R.dimen.base_48dp)
        arrowSize = context.resources.getDimension(R.dimen.base_32dp)
        arrowBitmap = BitmapFactory.decodeResource(context.resources,
                R.drawable.ic_arrow_grey)
        arrowBackBitmap = BitmapFactory.decodeResource(context.resources,
                R.drawable.ic_arrow_grey_back)
    }

    private fun animateBounce() {
        // The start delay grows by 100 ms per shift step, so shift 2 waits 500 ms. The tab ends
        // translated to -shiftedWidth plus arrowSize * 0.68, so that many pixels of its right end
        // stay in view.
        animate().setStartDelay((300 + shift * 100).toLong()).setDuration(1500L)
                .setInterpolator(QuestionBounceInterpolator(2, 0.0))
                .translationX(-shiftedWidth + (arrowSize * iconRatio)).start()

    }

    fun changeAlphaForIcon(isHide: Boolean, duration: Int) {
        val valueAnimator = ValueAnimator()

        if (isHide) {
            valueAnimator.setIntValues(255, 0)
            valueAnimator.duration = duration.toLong()
        } else {
            valueAnimator.setIntValues(0, 255)
            valueAnimator.duration = duration.toLong()
        }
        // Each bmpAlpha change invalidates the view, so the fade is drawn.
        valueAnimator.addUpdateListener {
            bmpAlpha = (it.animatedValue as Int)
            invalidate()
        }
        valueAnimator.start()
    }

    fun enableAnimation(shift: Int) {
        this.shift = shift
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = circleColor
        paint.style = Paint.Style.FILL
        paint.alpha = 255
        // paint is shared between the background and the arrow, so its alpha is reset to opaque
        // here and set to bmpAlpha afterwards. backgroundRect and iconRect are set only in
        // onSizeChanged, so drawing relies on a size having been assigned first.
        canvas.drawRoundRect(backgroundRect!!, cornerRadius, cornerRadius, paint)
        paint.alpha = bmpAlpha
        if (showForwardArrow) {
            canvas.drawBitmap(arrowBitmap, null, iconRect!!, paint)
        } else {
            canvas.drawBitmap(arrowBackBitmap, null, iconRect!!, paint)
        }
    }

    override fun onSizeChanged(xNew: Int, yNew: Int, xOld: Int, yOld: Int) {
        Log.d("onSizeChanged", "xNew $xNew")
        super.onSizeChanged(xNew, yNew, xOld, yOld)
        val paddingVertical = yNew / 16
        val mShift = (xNew / 2f).toInt()
        val centerOffset = (cornerRadius / 5.5).toInt()
        val offsetX = ((yNew / 8) * 3.6).toInt()
        if (shift == -1) {
            // Static layout example: width 200 and height 160 give padding 10 and a rect from -300
            // to 100, so only its rounded right 100 px show. offsetX is 72, which makes the icon
            // 16 px tall (72 to 88).
            backgroundRect = RectF((-xNew - mShift).toFloat(), paddingVertical.toFloat(), (xNew - mShift).toFloat(), (yNew - paddingVertical).toFloat())
            iconRect = Rect(xNew - cornerRadius.toInt() + centerOffset, offsetX,
                    xNew - cornerRadius.toInt() / 2 - centerOffset, yNew - offsetX)

        } else {
            // The animated tab is twice the view's height wide. It starts shifted left by that
            // full width, then bounces in.
            shiftedWidth = yNew * 2
            backgroundRect = RectF(0f, paddingVertical.toFloat(), shiftedWidth.toFloat(),
                    (yNew - paddingVertical).toFloat())
            iconRect = Rect(shiftedWidth - cornerRadius.toInt() / 2 + centerOffset,
                    offsetX, shiftedWidth - centerOffset, yNew - offsetX)
            translationX = (-yNew * 2).toFloat()
            animateBounce()

        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun setCircleColor(color: Int) {
        circleColor = color
        invalidate()
    }

    fun updateArrowView(slideOffset: Float) {
        // The arrow flips only when the offset crosses 0.5. It points forward below 0.5, back
        // above it, and is left unchanged at exactly 0.5.
        showForwardArrow =
                if (slideOffset > 0.5f == showForwardArrow) {
                    slideOffset < 0.5f
                } else {
                    showForwardArrow
                }

        // Alpha is 255 * |4s - 2|, clamped to 0..255. s = 0.4 gives 102, s = 0.5 gives 0, and s =
        // 0.25 or lower is fully opaque, so the arrow is invisible at the moment it flips.
        bmpAlpha = (255 * abs(4 * slideOffset - 2)).toInt()
        if (bmpAlpha > 255) {
            bmpAlpha = 255
        }
        if (bmpAlpha < 0) {
            bmpAlpha = 0
        }
        invalidate()
    }
}
