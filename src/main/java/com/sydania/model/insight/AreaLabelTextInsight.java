/*
 * Text-based area-label insight: alternative labels with a color map, one AreaLabelTextData row
 * per statement and an average value held as a string. When isEnps is true it also carries a
 * series of values, week labels and colors. Each field is set on its own through its setter.
 */
package com.sydania.model.insight;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AreaLabelTextInsight extends BaseInsight{

    public List<String> alternatives;
    public List<AreaLabelTextData> statementsData;
    public Map<String, String> alternativeColors;
    /**
     * False by default; setEnps and isEnps write and read this field despite the differing names.
     */
    public boolean isEnps = false;
    /**
     * The three enps lists are stored separately, and nothing here checks that their lengths
     * agree, so readers pairing them by index rely on the caller.
     */
    public ArrayList<Integer> enpsValues;
    public ArrayList<String> enpsWeeks;
    public List<Integer> enpsColors;
    public String averageSumValue;

    public List<String> getAlternatives() {
        return alternatives;
    }

    public List<AreaLabelTextData> getStatementsData() {
        return statementsData;
    }

    public Map<String, String> getAlternativeColors() {
        return alternativeColors;
    }

    public boolean isEnps() {
        return isEnps;
    }

    public ArrayList<Integer> getEnpsValues() {
        return enpsValues;
    }

    public ArrayList<String> getEnpsWeeks() {
        return enpsWeeks;
    }

    public List<Integer> getEnpsColors() {
        return enpsColors;
    }

    public String getAverageSumValue() {
        return averageSumValue;
    }

    public void setAlternatives(List<String> alternatives) {
        this.alternatives = alternatives;
    }

    public void setStatementsData(List<AreaLabelTextData> statementsData) {
        this.statementsData = statementsData;
    }

    public void setAlternativeColors(Map<String, String> alternativeColors) {
        this.alternativeColors = alternativeColors;
    }

    public void setEnps(boolean enps) {
        isEnps = enps;
    }

    public void setEnpsValues(ArrayList<Integer> enpsValues) {
        this.enpsValues = enpsValues;
    }

    public void setEnpsWeeks(ArrayList<String> enpsWeeks) {
        this.enpsWeeks = enpsWeeks;
    }

    public void setEnpsColors(List<Integer> enpsColors) {
        this.enpsColors = enpsColors;
    }

    public void setAverageSumValue(String averageSumValue) {
        this.averageSumValue = averageSumValue;
    }
}
