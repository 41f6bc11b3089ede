/*
 * Adds one setting to the base collector fields: whether a free-text answer is required, read from
 * metadata.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

import java.util.HashMap;
import java.util.List;

public class FreeTextCollector extends BaseCollector {

    public boolean requireanswer;

    public FreeTextCollector() {}

    public FreeTextCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;
        // False when the key is absent; metadata must be non-null here.
        requireanswer = metaData.containsKey("requireanswer") ? Boolean.parseBoolean(metaData.get("requireanswer").iterator().next
                ()) : false;
    }
}
