/*
 * Reads a question's metadata into settings for a two-sided answer scale. These cover two end
 * colors, whether a comment is required on the positive or negative side and the message to show,
 * and optional notice texts for each side. Each setting takes the first value under a lowercase
 * key, with a fixed default when the key is absent. The inherited disablecomment flag is checked
 * last, so it overrides both comment requirements.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;
import com.sydania.utils.LanguageUtils;

public class SuperbinaryCollector extends BaseCollector {
    public int minColor;
    public int maxColor;
    public String requireCommentPositiveString;
    public String requireCommentNegativeString;
    public boolean requireCommentPositive;
    public boolean requireCommentNegative;
    public String requireNoticeCommentPositiveString;
    public String requireNoticeCommentNegativeString;
    public boolean requireNoticeCommentPositive;
    public boolean requireNoticeCommentNegative;

    public SuperbinaryCollector(Question poll) {
        super(poll);

        // Only the first value of the key's collection is used; an empty collection would make
        // next() throw. The text becomes an int through the inherited getColor, and an absent key
        // falls back to a fixed color int.
        if (poll.metadata.containsKey("mincolor")) {
            minColor = getColor(poll.metadata.get("mincolor").iterator().next());
        } else {
            minColor = -2405065;
        }
        if (poll.metadata.containsKey("maxcolor")) {
            maxColor = getColor(poll.metadata.get("maxcolor").iterator().next());
        } else {
            maxColor = -11495133;
        }
        if (poll.metadata.containsKey("requirecommentpositivestring")) {
            requireCommentPositiveString = poll.metadata.get("requirecommentpositivestring").iterator().next();
        } else {
            // Without a custom message, the text is English when the language code equals "en" and
            // Swedish for any other code; both sides share the same default.
            requireCommentPositiveString = LanguageUtils.getLanguage().equals("en") ? "Please comment your answer before you submit" : "Var vänlig kommentera ditt svar innan du fortsätter";
        }
        if (poll.metadata.containsKey("requirecommentnegativestring")) {
            requireCommentNegativeString = poll.metadata.get("requirecommentnegativestring").iterator().next();
        } else {
            requireCommentNegativeString = LanguageUtils.getLanguage().equals("en") ? "Please comment your answer before you submit" : "Var vänlig kommentera ditt svar innan du fortsätter";
        }

        // parseBoolean is true only for "true" in any letter case, so "TRUE" enables the rule
        // while "yes", "1" or a missing key leave it false.
        requireCommentPositive = poll.metadata.containsKey("requirecommentpositive") && Boolean.parseBoolean(poll.metadata.get("requirecommentpositive").iterator().next());

        requireCommentNegative = poll.metadata.containsKey("requirecommentnegative") && Boolean.parseBoolean(poll.metadata.get("requirecommentnegative").iterator().next());

        requireNoticeCommentPositiveString = poll.metadata.containsKey("noticepositivestring") ? (poll.metadata.get("noticepositivestring").iterator().next()) : "";
        requireNoticeCommentNegativeString = poll.metadata.containsKey("noticenegativestring") ? (poll.metadata.get("noticenegativestring").iterator().next()) : "";

        requireNoticeCommentPositive = poll.metadata.containsKey("noticepositive") && Boolean.parseBoolean(poll.metadata.get("noticepositive").iterator().next());
        requireNoticeCommentNegative = poll.metadata.containsKey("noticenegative") && Boolean.parseBoolean(poll.metadata.get("noticenegative").iterator().next());

        // Runs after all metadata is read, so with comments disabled neither side requires one
        // even if requirecommentpositive is "true".
        if (disablecomment) {
            requireCommentNegative = false;
            requireCommentPositive = false;
        }

    }

    /**
     * Leaves every field at its Java default (0, null, false) and parses no metadata.
     */
    public SuperbinaryCollector() {
    }
}
