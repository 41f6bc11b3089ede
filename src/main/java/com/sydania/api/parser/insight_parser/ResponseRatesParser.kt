package com.sydania.api.parser.insight_parser

import com.sydania.model.insight.BaseInsight
import com.sydania.model.insight.Insight
import com.sydania.model.insight.ResponseRatesInsight

object ResponseRatesParser {
    /**
     * Copies value, trend and week; no answer JSON is read.
     */
    fun parse(insight: Insight): BaseInsight {
        val responseRates = ResponseRatesInsight()
        responseRates.value = insight.value
        responseRates.trend = insight.trend
        responseRates.week = insight.week
        return responseRates
    }
}
