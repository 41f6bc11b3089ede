/*
 * Turns a question's metadata into display settings for a work, sleep and free-time split: three
 * segment colors, which label style to show, whether sleep is shown, and caption texts. Each
 * setting uses the first value under its key, falling back to a fixed color, false, a
 * language-dependent caption or an empty string.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;
import com.sydania.utils.LanguageUtils;

public class WorkLifeCollector extends BaseCollector {
    public int workBackground;
    public int sleepBackground;
    public int freeBackground;
    public boolean showPercentage;
    public boolean showHours;
    public boolean showSleep;
    public String idealLabel;
    public String typicalLabel;
    public String workLabel;
    public String freeLabel;
    public String sleepLabel;

    public WorkLifeCollector(Question poll) {
        super(poll);

        if (poll.metadata.containsKey("workbackgroundcolor")) {
            workBackground = getColor(poll.metadata.get("workbackgroundcolor").iterator().next());
        } else {
            workBackground = -20407;
        }

        if (poll.metadata.containsKey("sleepbackgroundcolor")) {
            sleepBackground = getColor(poll.metadata.get("sleepbackgroundcolor").iterator().next());
        } else {
            sleepBackground = -12146873;
        }

        if (poll.metadata.containsKey("freebackgroundcolor")) {
            freeBackground = getColor(poll.metadata.get("freebackgroundcolor").iterator().next());
        } else {
            freeBackground = -11311725;
        }
        // A missing key gives null, which matches neither option. So "percent" sets only
        // showPercentage, "hours" sets only showHours, and any other value leaves both false, so
        // at most one is ever true.
        String showLabels = poll.metadata.containsKey("showlabels") ? poll.metadata.get("showlabels").iterator().next() : null;
        showPercentage = "percent".equals(showLabels);
        showHours = "hours".equals(showLabels);

        showSleep = poll.metadata.containsKey("showsleep") && Boolean.parseBoolean(poll.metadata.get("showsleep").iterator().next());

        // Ideal and typical captions default to English when the language code is "en" and to
        // Swedish otherwise; the three segment labels default to empty strings.
        idealLabel = poll.metadata.containsKey("ideallabel") ? poll.metadata.get("ideallabel").iterator().next() : LanguageUtils.getLanguage().equals("en") ? "My ideal split" : "Min idealvecka";
        typicalLabel = poll.metadata.containsKey("typicallabel") ? poll.metadata.get("typicallabel").iterator().next() : LanguageUtils.getLanguage().equals("en") ? "Typically this week" : "Typiskt denna vecka";
        workLabel = poll.metadata.containsKey("worklabel") ? poll.metadata.get("worklabel").iterator().next() : "";
        freeLabel = poll.metadata.containsKey("freelabel") ? poll.metadata.get("freelabel").iterator().next() : "";
        sleepLabel = poll.metadata.containsKey("sleeplabel") ? poll.metadata.get("sleeplabel").iterator().next() : "";

    }

    public WorkLifeCollector() {
    }
}
