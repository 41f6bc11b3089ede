/*
 * Image-based area-label insight: the shared BaseInsight fields plus one AreaLabelImageData row
 * per entry in statementsData.
 */
package com.sydania.model.insight;

import java.util.List;

public class AreaLabelImageInsight extends BaseInsight {

    public List<AreaLabelImageData> statementsData;

    public List<AreaLabelImageData> getStatementsData() {
        return statementsData;
    }

    public void setStatementsData(List<AreaLabelImageData> statementsData) {
        this.statementsData = statementsData;
    }
}
