/*
 * Builds a vertically scrolling list of KPI cards from a KPIInsight, one card per data entry. Each
 * entry is either an NPS bar chart, with one bar growing up or down from a centre line, or a
 * circular KpiCircleChartView. setData clears the container, inflates and binds each card, then
 * wires touch handling and the top and bottom shadows of the scroll view. The trend helpers at the
 * end turn an entry's trend code into text, a chart percentage, an arrow angle and a colour.
 */
package com.sydania.ui.insight.view.graph_views

import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.view.AsyncLayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.extensions.gone
import com.sydania.extensions.round
import com.sydania.model.insight.BaseInsight
import com.sydania.model.insight.KPIInsight
import com.sydania.ui.view.InterceptingVerticalScrollView
import com.jalnorio.frankly.util.Util
import unnamed.InflateFinishedListener
import unnamed.NegativeTrendClickListener
import unnamed.PositiveTrendClickListener

class KpiInsView(context: Context, parsedInsight: BaseInsight) : BaseInsView(context, parsedInsight, MATCH_PARENT)  {

    /**
     * Extra width added to the NPS horizontal line so it reaches past the width / 3 bars.
     */
    private val lineThickness = context.resources.getDimension(R.dimen.base_16dp)
    /**
     * Smallest share of the maximum bar height an NPS bar is drawn with, so small non-zero values
     * stay visible.
     */
    private val balanceThreshold = 0.20f
    /**
     * Both containers are dereferenced with !! in setData, so they must be assigned before setData
     * runs.
     */
    var verticalContainer: ViewGroup? = null
    var scrollContainer: ViewGroup? = null


    override fun init(parsedInsight: BaseInsight, graphType: Int) {
        // AsyncLayoutInflater inflates off the main thread and reports to the listener on the main
        // thread. No root is passed, so the layout is not attached here.
        AsyncLayoutInflater(context).inflate(R.layout.view_insight_vertical_scroll_container, null, InflateFinishedListener(this, parsedInsight, graphType))
    }

    override fun setData(parsedInsightBase: BaseInsight, graphType: Int) {
        // Throws ClassCastException if the insight is not a KPIInsight.
        val parsedInsight = parsedInsightBase as KPIInsight
        // Clearing first keeps a repeated setData from stacking duplicate cards.
        verticalContainer!!.removeAllViews()
        val containerSize = graphContainerSize
        val height = containerSize.height
        val width = containerSize.width
        //create a KPI view for every data entry
        if (parsedInsight.data != null && parsedInsight.data.size > 0) {
            val size = parsedInsight.data.size
            for (i in 0 until size) {
                val currentView: View
                // The isNps flag picks the layout and the binder. bindKpiItem needs a ViewGroup,
                // which is why only that branch casts.
                if (parsedInsight.data[i].isNps) {
                    currentView  = inflater.inflate(R.layout.view_insight_kpi_nps_item, verticalContainer, false)
                    bindNpsItem(currentView, width, height, parsedInsight, i)
                } else {
                    currentView = inflater.inflate(R.layout.view_insight_kpi_item, verticalContainer, false)
                    bindKpiItem(currentView as ViewGroup, width, height, parsedInsight, i)
                }

                verticalContainer!!.addView(currentView)
            }

        }

        setTouchListenerToScrollingContainer(verticalContainer)

        // These three views come from the scroll container layout; the listener uses the shadows
        // to reflect the scroll position.
        val verticalScrollView = scrollContainer!!.findViewById(R.id.vertical_container_scroll_view) as InterceptingVerticalScrollView
        val shadowTop = scrollContainer!!.findViewById(R.id.shadow_top) as ImageView
        val shadowBottom = scrollContainer!!.findViewById(R.id.shadow_bottom) as ImageView
        setVerticalScrollListener(verticalScrollView, shadowTop, shadowBottom)

    }

    /**
     * Lays out an NPS card at 80% of the container height, then sizes and shows either the
     * positive bar above the line or the negative bar below it.
     */
    private fun bindNpsItem(item: View, width: Int, height: Int, parsedInsight: KPIInsight, i: Int) {
        var params = item.layoutParams
        params.width = width
        /**
         * NPS view is not the whole container
         */
        params.height = (height * 0.8).toInt()
        item.layoutParams = params
        //adjust horizontal line's length with padding
        var currentImage = item.findViewById(R.id.horizontalLine) as ImageView
        params = currentImage.layoutParams
        // For example, width 600 and a 16dp line thickness of 32px give 232px.
        params.width = (width / 3 + lineThickness).toInt()

        //adjust vertical line height with padding
        currentImage = item.findViewById(R.id.verticalLine) as ImageView
        params = currentImage.layoutParams
        params.height = (height * 0.8).toInt()


        //adjust positive and negative line's width
        currentImage = item.findViewById(R.id.kpiNpsPositiveView) as ImageView
        params = currentImage.layoutParams
        params.width = width / 3

        currentImage = item.findViewById(R.id.kpiNpsNegativeView)  as ImageView
        params = currentImage.layoutParams
        params.width = width / 3

        /**
         * Maximal bar height: half of the NPS view minus half of the horizontal line,
         * the bar grows either up (positive) or down (negative) from that line
         */
        val currentMaxHeight = height * 0.8 / 2 - (item.findViewById(R.id.horizontalLine) as ImageView).layoutParams.height / 2

        val balancedValue = parsedInsight.data[i].balancedValue
        var imageHeight: Int
        // Null and values strictly between 0 and ±0.2 are drawn at 20% of the maximum, so 0.1 in a
        // 192px maximum gives 38px. Larger magnitudes scale directly, so -0.5 gives 96px. An exact
        // 0 falls to the last branch and gives height 0.
        if (null == balancedValue) {
            imageHeight = (currentMaxHeight * balanceThreshold).toInt()
        } else if (balancedValue < balanceThreshold && balancedValue > 0) {
            imageHeight = (currentMaxHeight * balanceThreshold).toInt()
        } else if (balancedValue > -balanceThreshold && balancedValue < 0) {
            imageHeight = Math.abs(currentMaxHeight * -balanceThreshold).toInt()
        } else {
            imageHeight = (currentMaxHeight * Math.abs(balancedValue)).toInt()
        }

        //set Nps values.
        val valueAsString = if (null == balancedValue) "" else round((balancedValue * 100), 1).toString()

        // Only trends of 1, -1 or 0 get tap handlers on both containers. Any other trend,
        // including null, hides both arrows instead.
        if (isValidTrend(parsedInsight.data[i].trend)) {
            (item.findViewById(R.id.kpiNpsPositiveContainer) as LinearLayout).setOnClickListener(PositiveTrendClickListener(this, parsedInsight, i))

            (item.findViewById(R.id.kpiNpsNegativeContainer) as LinearLayout).setOnClickListener(NegativeTrendClickListener(this, parsedInsight, i))

        } else {
            val negativeArrow = item.findViewById(R.id.kpiNpsNegativeArrow) as ImageView
            negativeArrow.gone()
            val positiveArrow = item.findViewById(R.id.kpiNpsPositiveArrow) as ImageView
            positiveArrow.gone()
        }


        // item is positive = show positive nps
        if (null == balancedValue || balancedValue >= 0) {
            //show only positive nps view and hide negative
            var view = item.findViewById(R.id.kpiNpsNegativeView) as ImageView
            view.gone()

            val negativeContainer = item.findViewById(R.id.kpiNpsNegativeContainer) as LinearLayout
            negativeContainer.gone()

            //set size and value to positive view
            view = item.findViewById(R.id.kpiNpsPositiveView) as ImageView
            params = view.layoutParams
            params.height = imageHeight

            val positiveValue = item.findViewById(R.id.kpiNpsPositiveText) as TextView
            positiveValue.text = valueAsString

            val positiveArrow = item.findViewById(R.id.kpiNpsPositiveArrow) as ImageView
            positiveArrow.rotation = trendToRotation(parsedInsight.data[i].trend)

            val currentImagePositive = item.findViewById(R.id.kpiNpsPositiveArrow) as ImageView
            currentImagePositive.setColorFilter(trendToColor(parsedInsight.data[i].trend), PorterDuff.Mode.MULTIPLY)
        } //item is negative = show negative view
        else {
            //show only negative view and hide positive
            var view = item.findViewById(R.id.kpiNpsPositiveView) as ImageView
            view.gone()

            val positiveContainer = item.findViewById(R.id.kpiNpsPositiveContainer) as LinearLayout
            positiveContainer.gone()

            view = item.findViewById(R.id.kpiNpsNegativeView) as ImageView
            params = view.layoutParams
            params.height = imageHeight

            val negativeValue = item.findViewById(R.id.kpiNpsNegativeText) as TextView
            negativeValue.text = valueAsString

            val negativeArrow = item.findViewById(R.id.kpiNpsNegativeArrow) as ImageView
            negativeArrow.rotation = trendToRotation(parsedInsight.data[i].trend)

            val currentImageNegative = item.findViewById(R.id.kpiNpsNegativeArrow) as ImageView
            currentImageNegative.setColorFilter(trendToColor(parsedInsight.data[i].trend), PorterDuff.Mode.MULTIPLY)

        }



    }

    /**
     * Sizes a circular KPI card to the full container, loads its background image and sets its
     * percentage, trend popup and titles.
     */
    fun bindKpiItem(item: ViewGroup, width: Int, height: Int, parsedInsight: KPIInsight, i: Int) {
        //set width and height for KPI view
        val params = item.layoutParams
        params.width = width
        params.height = height
        item.layoutParams = params

        //bind and animate KPI view on runtime
        val chart = item.findViewById(R.id.viewInsightKpi) as KpiCircleChartView

        // Falls back to the current user's image URL when the entry has no image.
        if (null != parsedInsight.data[i].image) {
            chart.setBgImage(parsedInsight.data[i].image)
        } else {
            chart.setBgImage(Util.getUserImageUrl())
        }

        // The chart is initialised with the card width minus a 50dp margin.
        chart.init(width - resources.getDimension(R.dimen.base_50dp).toInt())

        // Non-NPS entries must have a non-null balancedValue, because !! throws otherwise. The
        // second argument comes from trendToPercentage and may be null.
        chart.setPercentage(parsedInsight.data[i].balancedValue!!, trendToPercentage(parsedInsight.data[i].trend))

        chart.setTrendClickListener(object : KpiCircleChartView.OnTrendClickListener {
            override fun onTrendClick(centerX: Int, centerY: Int) {
                // The popup's y offset is the tap's centerY minus the chart height and a further
                // 34dp. The last argument is -1.
                showPopup(chart, centerX, -chart.height + centerY - resources.getDimension(R.dimen.base_34dp).toInt(),
                        getTrendInDescription(parsedInsight.data[i].trend), -1)
            }
        })

        val primaryText = item.findViewById(R.id.viewInsightKpiTitle) as TextView
        primaryText.text = parsedInsight.data[i].name

        val secondaryText = item.findViewById(R.id.viewInsightKpiSubtitle) as TextView
        // Drops the first two characters of the week number, so 201805 gives "1805". The week's
        // string form must have at least two characters, or substring throws.
        secondaryText.text = context.getString(R.string.cmn_insights_week_abbreviation) + parsedInsight.week.toString().substring(2)
    }

    /**
     * Only 1 and -1 count as positive and negative. Any other non-null value, 0 included, reads as
     * neutral.
     */
    fun getTrendInDescription(trend: Int?): String {

        return when (trend) {
            null -> context.getString(R.string.cmn_insight_no_trend_data)
            1 -> context.getString(R.string.cmn_insight_trend_positive)
            -1 -> context.getString(R.string.cmn_insight_trend_negative)
            else -> context.getString(R.string.cmn_insight_trend_neutral)
        }
    }

    /**
     * Maps 1 to 70, -1 to 30 and null to null. Every other value maps to 50.
     */
    private fun trendToPercentage(trend: Int?): Float? = when (trend) {

        null -> null
        1 -> 70f
        -1 -> 30f
        else -> 50f
    }

    /**
     * Tilts the arrow for 1 (330°) and -1 (30°). Every other value, including null, leaves it flat
     * at 0°.
     */
    private fun trendToRotation(trend: Int?): Float {

        return when (trend) {

            1 -> 330f
            -1 -> 30f
            else -> 0f
        }
    }

    /**
     * Null and any value other than -1, 0 or 1 count as invalid.
     */
    private fun isValidTrend(trend: Int?): Boolean {

        return (trend == 1 || trend == -1 || trend == 0)
    }

    /**
     * Unlike the helpers above, this checks the sign, so a trend of 2 is green even though its
     * arrow stays flat. Null gives grey and 0 gives yellow.
     */
    private fun trendToColor(trend: Int?): Int {

        return when {
            null == trend -> context.resources.getColor(R.color.insight_kpi_grey_stroke)
            trend > 0 -> context.resources.getColor(R.color.insight_kpi_green)
            trend < 0 -> context.resources.getColor(R.color.insight_kpi_red)
            else -> context.resources.getColor(R.color.insight_kpi_yellow)
        }
    }
}
