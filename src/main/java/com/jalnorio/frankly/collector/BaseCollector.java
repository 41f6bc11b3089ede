/*
 * Holds the question text, id and comment settings that each collector subclass shares, filled
 * from a Question's metadata map. Also provides hex color parsing and a check of which numeric
 * collector types are accepted. Subclass constructors call the metadata constructor first, so
 * these fields, backgroundcolor among them, are set before the subclass does its own reads. Each
 * key takes the first value of its list.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;
import com.sydania.utils.LanguageUtils;

import java.util.HashMap;
import java.util.List;

public abstract class BaseCollector {

    public String question;
    public int type;
    public int backgroundcolor;
    public boolean disablecomment;
    public boolean requirecomment;
    public String requirecommentstring;
    public boolean requirenotice;
    public String requirenoticecommentstring;
    public int questionId;

    public int getColor(String colorString) {
        return getColor(colorString, 0xFF000000);
    }

    /**
     * Strips all whitespace, drops the first character, parses the rest as hex into a signed int,
     * then ORs in opacity; " #80b89f" with 0xFF000000 gives 0xFF80B89F, and digit strings above
     * 7fffffff throw NumberFormatException.
     */
    public int getColor(String colorString, int opacity) {
        return Integer.parseInt(colorString.replaceAll("\\s+", "").substring(1, colorString.replaceAll("\\s+", "").length()), 16) | opacity;
    }

    public BaseCollector() {}

    /**
     * Accepts 1 through 18 except 6 and 8, so 5 and 18 pass while 0, 6, 8 and 19 fail.
     */
    public static boolean isValidCollectorType(final int type) {
        return type > 0 && type < 19 && type != 6 && type != 8;
    }

    /**
     * A null metadata map leaves every field at its default: background 0xff80b89f, flags false,
     * and a comment prompt in English when LanguageUtils reports "en", otherwise in Swedish.
     */
    public BaseCollector(Question questionData) {
        final HashMap<String, List<String>> metaData = questionData.metadata;
        questionId = questionData.id;
        question = questionData.question;
        backgroundcolor =
                metaData != null && metaData.containsKey("backgroundcolor") ? getColor(metaData.get("backgroundcolor").iterator().next()) : 0xff80b89f;
        disablecomment = metaData != null && metaData.containsKey("disablecomment") ? Boolean.parseBoolean(metaData.get("disablecomment").iterator()
                .next()) : false;
        requirecomment = metaData != null && metaData.containsKey("requirecomment") ? Boolean.parseBoolean(metaData.get("requirecomment").iterator()
                .next()) : false;
        requirecommentstring = metaData != null && metaData.containsKey("requirecommentstring") ? metaData.get("requirecommentstring").iterator().next
                () : LanguageUtils.getLanguage().equals("en") ? "Please comment your answer before you submit" : "Var vänlig kommentera ditt svar innan du fortsätter";
        requirenotice = metaData != null && metaData.containsKey("requirenotice") ? Boolean.parseBoolean(metaData.get("requirenotice").iterator()
                                                                                                                       .next()) : false;
        requirenoticecommentstring = metaData != null && metaData.containsKey("requrienoticecommentstring") ? metaData.get("requrienoticecommentstring")
                                                                                                                    .iterator()
                                                                                                                    .next() : "";

        // Must follow the requirecomment read, so that disabling comments overrides a true
        // requirecomment.
        if (disablecomment) requirecomment = false;
    }
}
