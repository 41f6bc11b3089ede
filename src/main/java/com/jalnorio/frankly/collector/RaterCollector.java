/*
 * Builds a word-rating question's word lists and editing options from metadata after the base
 * fields, then merges in chosen words saved in Storage under a per-question key. The word array
 * gets a leading " + " entry when adding words is allowed, and it is never left null.
 */
package com.jalnorio.frankly.collector;

import com.sydania.model.question.Question;
import com.jalnorio.frankly.util.Storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RaterCollector extends BaseCollector {

    public String word[];
    public String chosenWord[];
    public String userAddedOptions[];
    public boolean allowAddWords;
    public boolean saveChosenWords;
    public boolean allowRemovingWords;
    /**
     * Starts empty and is replaced by a mutable copy of word_fromgroup when that key is present.
     */
    public List<String> addedWords = new ArrayList<String>();
    public int placeholders;

    public RaterCollector() {}

    public RaterCollector(Question questionData) {
        super(questionData);

        final HashMap<String, List<String>> metaData = questionData.metadata;

        word = metaData.containsKey("word") ? metaData.get("word").toArray(new String[] {}) : null;
        chosenWord = metaData.containsKey("chosenword") ? metaData.get("chosenword").toArray(new String[] {}) : null;
        userAddedOptions = metaData.containsKey("word_fromgroup") ? metaData.get("word_fromgroup").toArray(new String[] {}) : null;
        allowAddWords = metaData.containsKey("allowaddwords") ? Boolean.parseBoolean(metaData.get("allowaddwords").iterator().next()) : false;
        saveChosenWords = metaData.containsKey("savechosenwords") ? Boolean.parseBoolean(metaData.get("savechosenwords").iterator().next()) : false;
        allowRemovingWords = metaData.containsKey("allowremovingwords") ? Boolean.parseBoolean(metaData.get("allowremovingwords")
                                                                                                        .iterator()
                                                                                                        .next()) : true;

        // Only this read is guarded: a non-numeric value, or a key mapped to null, falls back to 7
        // placeholders instead of throwing.
        try {
            placeholders =
                metaData.containsKey("placeholders") ? Integer.parseInt(metaData.get("placeholders").iterator().next()) : 7;
        } catch (NullPointerException | NumberFormatException ex) {
            placeholders = 7;
        }

        if (userAddedOptions != null) addedWords = new ArrayList<String>(Arrays.asList(userAddedOptions));

        // Prepends " + " to the word list, so ["a", "b"] becomes [" + ", "a", "b"]; with no words
        // the list is just [" + "], and when adding is not allowed a missing list becomes one
        // empty string.
        if (allowAddWords) {
            if (word == null) {
                word = new String[] { " + " };
            } else {
                final String[] temp = word;
                word = new String[temp.length + 1];
                word[0] = " + ";
                word[1] = temp[0];
                System.arraycopy(temp, 1, word, 2, temp.length - 1);
            }
        } else {
            if (word == null) {
                word = new String[] { "" };
            }
        }

        // Saved words are read regardless of saveChosenWords. They are split on the literal pipe,
        // escaped because split takes a regex, and appended after any metadata chosenword entries;
        // for example, ["x"] plus "y|z" gives ["x", "y", "z"], with duplicates kept.
        String savedChosenWords = Storage.getString("rater_" + questionId, null);
        if (savedChosenWords != null) {
            final String[] array = savedChosenWords.split("\\|");
            if (chosenWord == null) {
                chosenWord = array;
            } else {
                final int previousLength = chosenWord.length;
                chosenWord = Arrays.copyOf(chosenWord, chosenWord.length + array.length);
                System.arraycopy(array, 0, chosenWord, previousLength, array.length);
            }
        }
    }
}
