/*
 * Reads a two-axis map question's settings from metadata after the base fields: a label and icon
 * URL for each end of the x and y axes, plus two display flags.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class MapCollector extends BaseCollector {

    public String yMaxLabel;
    public String yMinLabel;
    public String xMaxLabel;
    public String xMinLabel;
    public String yMaxIconUrl;
    public String yMinIconUrl;
    public String xMinIconUrl;
    public String xMaxIconUrl;
    public boolean fade;
    public boolean hideSelfPicture;

    public MapCollector() {}

    public MapCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;
        // Absent label and icon keys yield empty strings rather than null.
        yMinLabel = metaData.containsKey("yminlabel") ? metaData.get("yminlabel").iterator().next() : "";
        yMaxLabel = metaData.containsKey("ymaxlabel") ? metaData.get("ymaxlabel").iterator().next() : "";
        xMinLabel = metaData.containsKey("xminlabel") ? metaData.get("xminlabel").iterator().next() : "";
        xMaxLabel = metaData.containsKey("xmaxlabel") ? metaData.get("xmaxlabel").iterator().next() : "";
        yMinIconUrl = metaData.containsKey("yminiconurl") ? metaData.get("yminiconurl").iterator().next() : "";
        yMaxIconUrl = metaData.containsKey("ymaxiconurl") ? metaData.get("ymaxiconurl").iterator().next() : "";
        xMinIconUrl = metaData.containsKey("xminiconurl") ? metaData.get("xminiconurl").iterator().next() : "";
        xMaxIconUrl = metaData.containsKey("xmaxiconurl") ? metaData.get("xmaxiconurl").iterator().next() : "";
        // Unlike the other boolean settings in these collectors, fade defaults to true when its
        // key is absent; any present value other than "true" in some letter case turns it off,
        // while hideSelfPicture defaults to false.
        fade = metaData.containsKey("fade") ? Boolean.parseBoolean(metaData.get("fade").iterator().next()) : true;
        hideSelfPicture = metaData.containsKey("hideselfpicture") ? Boolean.parseBoolean(metaData.get("hideselfpicture").iterator().next()) : false;
    }

}
