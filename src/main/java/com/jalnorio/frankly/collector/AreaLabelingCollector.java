/*
 * Builds an area-labeling question's settings from a Question's metadata map, on top of the shared
 * fields BaseCollector reads first. Items come from the picture list when that key exists,
 * otherwise from the statement list, and the alternatives come with a color array. Each of three
 * comment prompts has its own flag and takes either its metadata text or a string resource from
 * the Context. The base disablecomment value is applied last and switches all three prompts off.
 */
package com.jalnorio.frankly.collector;

import android.content.Context;

import com.sydania.model.question.Question;
import com.jalnorio.frankly.R;

import java.util.Arrays;

public class AreaLabelingCollector extends BaseCollector {

    public String statements[];
    public String alternative[];

    public boolean commentPromoter;
    public String commentPromoterString;
    public boolean commentPassive;
    public String commentPassiveString;
    public boolean commentDetractor;
    public String commentDetractorString;
    public boolean isPictures;
    public int[] alternativecolor;

    public AreaLabelingCollector() {}

    /**
     * Requires non-null metadata holding a statement or picture list and an alternative list;
     * otherwise get returns null and toArray throws NullPointerException. Each flag key that is
     * read must map to a non-empty list, since next() on an empty one throws.
     */
    public AreaLabelingCollector(Context context, Question questionData) {
        super(questionData);

        isPictures = questionData.metadata.containsKey("picture");
        statements = questionData.metadata.get((isPictures) ? "picture" : "statement").toArray(new String[] {});
        alternative = questionData.metadata.get("alternative").toArray(new String[] {});

        // True only when the key exists and its first value is "true" in any letter case; the
        // prompt string is set only when the flag is true, so otherwise it stays null.
        commentDetractor = questionData.metadata.containsKey("requirecommentdetractor") && Boolean.parseBoolean(questionData.metadata
                .get("requirecommentdetractor").iterator().next());
        if (commentDetractor) {
            commentDetractorString = questionData.metadata.containsKey("requirecommentdetractorstring") ? questionData.metadata.get(
                    "requirecommentdetractorstring").iterator().next() : context.getString(R.string.cmn_collectors_comment_answer);
        }

        commentPassive = questionData.metadata.containsKey("requirecommentpassive") && Boolean.parseBoolean(questionData.metadata
                .get("requirecommentpassive").iterator().next());
        if (commentPassive) {
            commentPassiveString = questionData.metadata.containsKey("requirecommentpassivestring") ? questionData.metadata.get(
                    "requirecommentpassivestring").iterator().next() : context.getString(R.string.cmn_collectors_comment_answer);
        }

        commentPromoter = questionData.metadata.containsKey("requirecommentpromotor") && Boolean.parseBoolean(questionData.metadata
                .get("requirecommentpromotor").iterator().next());
        if (commentPromoter) {
            commentPromoterString = questionData.metadata.containsKey("requirecommentpromotorstring") ? questionData.metadata.get(
                    "requirecommentpromotorstring").iterator().next() : context.getString(R.string.cmn_collectors_comment_answer);
        }

        // Each supplied color is parsed with full opacity, so "#ff0000" becomes 0xFFFF0000.
        // Without the key, or with the key mapped to null, every alternative gets the same
        // translucent white 0x9affffff, and the array length then matches alternative.
        if (questionData.metadata.containsKey("alternativecolor") && questionData.metadata.get("alternativecolor") != null) {
            final String[] alternativecolor = questionData.metadata.get("alternativecolor").toArray(new String[0]);
            this.alternativecolor = new int[alternativecolor.length];
            for (int i = 0; i < alternativecolor.length; i++)
                this.alternativecolor[i] = getColor(alternativecolor[i]);
        } else {
            alternativecolor = new int[alternative.length];
            Arrays.fill(alternativecolor, 0x9affffff);
        }
        // Runs after the three flags are read, so the base setting wins; any prompt strings
        // already set are left in place.
        if (disablecomment) {
            commentDetractor = false;
            commentPromoter = false;
            commentPassive = false;
        }
    }
}
