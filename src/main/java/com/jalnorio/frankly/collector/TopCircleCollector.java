/*
 * Holds the icon values and circle color read from a question's metadata, with a fixed default
 * color when circlecolor is absent.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;

public class TopCircleCollector extends BaseCollector {
    public String[] icon;
    public int circleColor;

    public TopCircleCollector(Question poll) {
        super(poll);

        // Copies every value stored under icon, in the collection's iteration order, not just the
        // first.
        icon = poll.metadata.get("icon").toArray(new String[]{});
        if (poll.metadata.containsKey("circlecolor")) {
            circleColor = getColor(poll.metadata.get("circlecolor").iterator().next());
        } else {
            circleColor = -4241793;
        }

    }

    public TopCircleCollector() {
    }
}
