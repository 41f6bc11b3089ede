/*
 * Draws a square KPI gauge: an optional circular background photo under a tinted overlay, a thin
 * full ring, a coloured arc that grows from 0 to the chart percentage with a decelerating
 * animation, a small disc on the ring's bottom edge holding a rotated, tinted trend arrow, and the
 * rounded percentage in the centre. Callers set the image URL and percentages, then call init with
 * the side length. init sizes the view, computes all geometry, decodes the arrow bitmaps and
 * starts the image load and the animation. onDraw draws nothing until init has decoded those
 * bitmaps, and a touch down inside the arrow disc is reported to the trend listener.
 */
package com.sydania.ui.insight.view.graph_views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.andfrankly.app.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class KpiCircleChartView(context: Context, attrs: AttributeSet? = null) : View(context, attrs), View.OnTouchListener {

    /**
     * Held on a 0..100 scale; null means no value, which skips the animation and shows "---" in
     * the centre.
     */
    private var chartPercentage: Float? = null
    /**
     * Trend value on a 0..100 scale; null selects the no-trend bitmap, the grey stroke tint and no
     * rotation.
     */
    private var arrowPercent: Float? = 0f
    /**
     * Current animated value, used by onDraw for both the arc sweep and the centre text.
     */
    private var animChartPercentage = 0f
    private var bgImageUrl: String? = null
    private var bgImage: Bitmap? = null
    private var trendArrowImage: Bitmap? = null
    private var noTrendImage: Bitmap? = null
    private var bgTarget: Target? = null
    private var trendClickListener: OnTrendClickListener? = null

    // dimens
    private val textSize: Float = resources.getDimension(R.dimen.text_40)
    private val outerMargin: Float = resources.getDimension(R.dimen.base_24dp)
    private val bgInset: Float = resources.getDimension(R.dimen.base_16dp)
    private val strokeWidth: Float = resources.getDimension(R.dimen.base_3dp)
    private val chartStrokeWidth: Float = resources.getDimension(R.dimen.base_20dp)

    // shapes
    private val chartBounds = RectF()
    private val arrowBounds = RectF()
    private var bgImageBounds = RectF()
    private val textBounds = Rect()
    private var arrowImageBounds = Rect()

    // paints
    private val arcPaint = Paint()
    private val overlayPaint = Paint()


    private var center = Point()
    private var arrowCenter = Point()

    interface OnTrendClickListener {
        fun onTrendClick(x: Int, y: Int)
    }

    fun setBgImage(bgImageUrl: String?) {
        this.bgImageUrl = bgImageUrl
    }

    fun setPercentage(percentage: Float, arrowPercent: Float?) {
        // The input is a fraction, so 0.42 becomes 42; zero or negative input becomes 0.
        this.chartPercentage = if (percentage > 0) percentage * 100 else 0f
        this.arrowPercent = arrowPercent
        // Each call starts a new animation from 0 up to the new value.
        startAnimation()
    }

    // rotation of the trend arrow: 0% maps to 90 degrees and 100% to -90 degrees, clamped outside that range.
    private val angleByArrowPercent: Float
        get() {
            val percent = arrowPercent ?: return 0f

            // For example 25 maps to -45 + 90 = 45 degrees and 50 maps to 0, pointing the arrow
            // straight up.
            return when {
                percent < 0 -> 90f
                percent > 100 -> -90f
                else -> -180 * percent / 100 + 90
            }
        }

    // sweep angle of the chart arc for the animated percentage, clamped to 0..360 degrees.
    private val animatedChartAngle: Float
        get() {
            val percent = animChartPercentage

            // For example 42 gives 360 * 42 / 100 = 151.2 degrees of sweep.
            return when {
                percent < 0 -> 0f
                percent > 100 -> 360f
                else -> 360 * percent / 100
            }
        }

    /**
     * Arrow tint: below 35 red, above 65 green, 35 to 65 inclusive yellow, and null the grey
     * stroke colour.
     */
    private val colorByArrowPercent: Int
        get() {
            val percent = arrowPercent ?: return ContextCompat.getColor(context, R.color.insight_kpi_grey_stroke)
            return when {
                percent < 35 -> ContextCompat.getColor(context, R.color.insight_kpi_red)
                percent > 65 -> ContextCompat.getColor(context, R.color.insight_kpi_green)
                else -> resources.getColor(R.color.insight_kpi_yellow)
            }
        }

    /**
     * Arc colour: below 35 red, above 65 green, and grey for 35 to 65 inclusive and for null.
     */
    private val colorByChartPercent: Int
        get() {
            val percent = chartPercentage
            return when {
                percent != null && percent < 35 -> ContextCompat.getColor(context, R.color.insight_kpi_red)
                percent != null && percent > 65 -> ContextCompat.getColor(context, R.color.insight_kpi_green)
                else -> ContextCompat.getColor(context, R.color.insight_kpi_grey)
            }
        }

    fun setTrendClickListener(trendListener: OnTrendClickListener) {
        this.trendClickListener = trendListener
    }

    /**
     * Replaces the width and height of the existing layout params, so it must run after the view
     * has them; side is in pixels.
     */
    fun init(side: Int) {
        layoutParams = layoutParams.apply {
            width = side
            height = side
        }

        overlayPaint.color = context.resources.getColor(R.color.insight_kpi_image_overlay)
        overlayPaint.isAntiAlias = true

        // Example with side 300 and a 24 px margin: squareSize 252, arrowRadius 25.2, center (150,
        // 150), chart bounds 24..276 on both axes.
        val squareSize = side.toFloat() - outerMargin * 2

        val arrowRadius = squareSize / 10
        val xCenter = side / 2
        center = Point(xCenter, xCenter)
        chartBounds.set(outerMargin, outerMargin, side.toFloat() - outerMargin, side.toFloat() - outerMargin)
        // move the arrow bounds down from the center by half the squareSize
        arrowCenter = Point(center.x, (center.y + squareSize / 2).toInt())
        // In the example the arrow centre sits at y 276, on the ring's bottom edge, and the disc
        // spans 250.8..301.2 vertically.
        arrowBounds.set(arrowCenter.x - arrowRadius, arrowCenter.y - arrowRadius, arrowCenter.x + arrowRadius, arrowCenter.y + arrowRadius)

        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888

        trendArrowImage = BitmapFactory.decodeResource(resources, R.drawable.ic_trend_arrow, opt)
        noTrendImage = BitmapFactory.decodeResource(resources, R.drawable.ic_no_trend, opt)
        // The source rect comes from the trend arrow's size and is also used when drawing the
        // no-trend bitmap.
        arrowImageBounds = Rect(0, 0, trendArrowImage!!.width, trendArrowImage!!.height)
        // The background image is placed inside the ring, inset by bgInset on every side.
        bgImageBounds = RectF(chartBounds.left + bgInset, chartBounds.top + bgInset, chartBounds.right - bgInset, chartBounds.bottom - bgInset)

        loadBgImage()
        startAnimation()
        setOnTouchListener(this)
    }

    fun startAnimation() {
        if (chartPercentage == null) {
            return
        }
        val valueAnimator = ValueAnimator.ofFloat(0.0f, chartPercentage!!)
        valueAnimator.interpolator = DecelerateInterpolator()
        // Duration scales with the value: 42 gives 1200 * 42 / 100 = 504 ms in integer arithmetic,
        // and 100 gives 1200 ms.
        valueAnimator.duration = (1200 * Math.round(chartPercentage!!) / 100).toLong()
        valueAnimator.addUpdateListener { animation ->
            animChartPercentage = animation.animatedValue as Float
            // Every animation frame stores the value and triggers a redraw.
            invalidate()
        }
        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.TRANSPARENT)

        // Both arrow bitmaps are set only by init, so the view stays blank until then.
        if (trendArrowImage == null)
            return

        if (noTrendImage == null)
            return

        if(bgImage != null) {
            canvas.drawBitmap(bgImage!!, null, bgImageBounds, null)
            // The overlay's radius is half the ring bounds, so it tints the image and the area out
            // to the ring's centreline.
            canvas.drawCircle(bgImageBounds.centerX(), bgImageBounds.centerY(), chartBounds.height() / 2, overlayPaint)
        }

        // draw the background bar
        arcPaint.isAntiAlias = true
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = resources.getColor(R.color.insight_kpi_grey_stroke)
        canvas.drawArc(chartBounds, 0f, 360f, true, arcPaint)

        // draw the percentage bar
        arcPaint.strokeWidth = chartStrokeWidth
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.color = colorByChartPercent
        // Android angles run clockwise from three o'clock, so the arc starts at the bottom and
        // sweeps clockwise.
        canvas.drawArc(chartBounds, 90F, animatedChartAngle, false, arcPaint)

        // draw the arrow background bar
        // 1. the fill
        arcPaint.style = Paint.Style.FILL
        arcPaint.color = resources.getColor(R.color.insight_kpi_bg)
        // The opaque fill covers the ring and arc where the disc overlaps them.
        canvas.drawArc(arrowBounds, 0f, 360f, true, arcPaint)
        // 2. the stroke
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = resources.getColor(R.color.insight_kpi_grey_stroke)
        canvas.drawArc(arrowBounds, 0f, 360f, true, arcPaint)

        // SRC_ATOP recolours only the bitmap's opaque pixels with the trend colour and keeps their
        // alpha.
        arcPaint.colorFilter = PorterDuffColorFilter(colorByArrowPercent, PorterDuff.Mode.SRC_ATOP)
        canvas.save()
        // Rotates about the disc centre; save and restore limit the rotation to the arrow bitmap.
        canvas.rotate(angleByArrowPercent, arrowCenter.x.toFloat(), arrowCenter.y.toFloat())
        if (arrowPercent == null) {
            canvas.drawBitmap(noTrendImage!!, arrowImageBounds, arrowBounds, arcPaint)
        } else {
            canvas.drawBitmap(trendArrowImage!!, arrowImageBounds, arrowBounds, arcPaint)
        }
        canvas.restore()

        // Uses the rounded animated value, so the number counts up together with the arc.
        val percentageText = if (chartPercentage != null) {
            "" + Math.round(animChartPercentage)
        } else {
            "---"
        }

        // draw the percentage text in the middle
        arcPaint.color = resources.getColor(R.color.insight_kpi_text)
        arcPaint.style = Paint.Style.FILL_AND_STROKE
        // Clears the arrow tint so the text is drawn in the plain text colour.
        arcPaint.colorFilter = null
        arcPaint.textSize = textSize
        arcPaint.textAlign = Paint.Align.CENTER
        arcPaint.getTextBounds(percentageText, 0, percentageText.length, textBounds)
        arcPaint.typeface = ResourcesCompat.getFont(context, R.font.avenir_roman)
        // The baseline is moved down by half the measured text height so the digits sit centred on
        // the view centre.
        canvas.drawText(percentageText, center.x.toFloat(), (center.y + textBounds.height() / 2).toFloat(), arcPaint)

    }

    /**
     * Does nothing for a null or empty URL; init calls it, so the URL must be set before init.
     */
    fun loadBgImage() {
        if (TextUtils.isEmpty(bgImageUrl)) {
            return
        }

        bgTarget = object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

            // A failed load leaves bgImage null, so onDraw draws neither the image nor the
            // overlay.
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // need to mask the image in a circle
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                bgImage = toCircleBitmap(bitmap)
                this@KpiCircleChartView.invalidate()
            }
        }

        Picasso.get().load(bgImageUrl).into(bgTarget!!)
    }

    /**
     * Fills a rounded rect with corner radius of half the width into a transparent bitmap of the
     * same size, then SRC_IN keeps the source pixels only where that mask is opaque; a square
     * input yields a circle.
     */
    fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        val radius = bitmap.width / 2
        val circleBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        val targetCanvas = Canvas(circleBitmap)
        val paint = Paint()
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        targetCanvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        targetCanvas.drawBitmap(bitmap, 0f, 0f, paint)

        return circleBitmap
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && arrowBounds.contains(event.x, event.y)) {
            // Reports the disc's top-centre rather than the touch point, and returning false
            // leaves the event unconsumed.
            trendClickListener?.onTrendClick(arrowBounds.centerX().toInt(), arrowBounds.top.toInt())
        }
        return false
    }

}
