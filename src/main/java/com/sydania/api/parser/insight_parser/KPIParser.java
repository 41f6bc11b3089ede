/*
 * Copies the raw data, week and group id of a generic insight into a new KPIInsight, with no
 * parsing, filtering or null checks.
 */
package com.sydania.api.parser.insight_parser;

import com.sydania.model.insight.Insight;
import com.sydania.model.insight.KPIInsight;

public class KPIParser {
    public static KPIInsight parse(Insight insight) {
        KPIInsight kpiInsight = new KPIInsight();
        kpiInsight.setData(insight.getData());
        kpiInsight.setWeek(insight.getWeek());
        kpiInsight.setGroupId(insight.getGroupId());
        return kpiInsight;
    }
}
