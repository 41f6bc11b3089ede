/*
 * Reads a yes/no style question's settings from the Question's metadata after the shared base
 * fields: the item list, two display flags and three answer labels.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class BinaryCollector extends BaseCollector {

    public String statements[];
    public boolean dropDown;
    public boolean showCircle;
    public String yesLabel;
    public String noLabel;
    public String notSureLabel;
    public boolean isPictures;

    public BinaryCollector() {}

    /**
     * Metadata must be non-null and hold a picture or statement list; a picture key takes
     * precedence and sets isPictures.
     */
    public BinaryCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;

        isPictures = metaData.containsKey("picture");
        statements = metaData.get((isPictures) ? "picture" : "statement").toArray(new String[] {});
        // Flags default to false when absent; labels default to Yes, No and Not sure.
        dropDown = metaData.containsKey("dropdown") ? Boolean.parseBoolean(metaData.get("dropdown").iterator().next()) : false;
        showCircle = metaData.containsKey("showcircle") ? Boolean.parseBoolean(metaData.get("showcircle").iterator().next()) : false;
        yesLabel = metaData.containsKey("yeslabel") ? metaData.get("yeslabel").iterator().next() : "Yes";
        noLabel = metaData.containsKey("nolabel") ? metaData.get("nolabel").iterator().next() : "No";
        notSureLabel = metaData.containsKey("notsurelabel") ? metaData.get("notsurelabel").iterator().next() : "Not sure";
    }
}
