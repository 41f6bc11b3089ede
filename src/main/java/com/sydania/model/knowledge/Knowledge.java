/*
 * Holds one knowledge article: URL, colours, title, subtitle, timestamps and a list of categories,
 * where each category has a title and an array of subcategory strings. Beyond plain accessors, it
 * flattens the categories into text. Category titles come out as a comma-separated string or a
 * list. Subcategories come out as a list or as a "#tag " string, optionally limited to one
 * category title. The title and subtitle getters turn null or empty into "".
 */
package com.sydania.model.knowledge;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Knowledge {

    public String articleUrl;
    public String background;
    public List<KnowledgeCategory> categories;
    public long id;
    public long lastModified;
    public long publishDate;
    public String textColor;
    public String title;
    /**
     * Filled from the JSON key "subtitle" through the Gson name mapping.
     */
    @SerializedName("subtitle")
    public String subTitle;

    public List<KnowledgeCategory> getAllCategories() {
        return categories;
    }

    public String getAllSubCategoriesAsString() {
        return getSubCategoriesAsStringByCategory("");
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getBackground() {
        return background;
    }

    public List<String> getCategoriesAsList() {
        List<String> categoriesList = new ArrayList<>();
        // Iterates categories with no null check, so categories must be set before calling; a null
        // title is added as null.
        for (KnowledgeCategory category : categories) {
            categoriesList.add(category.getTitle());
        }
        return categoriesList;
    }

    public String getCategoriesAsString() {
        if (categories != null) {
            StringBuilder sb = new StringBuilder();
            for (KnowledgeCategory category : categories) {
                sb.append(category.getTitle());
                sb.append(", ");
            }
            // Each title adds a trailing ", ", so cutting the last two characters removes the
            // final separator. Titles Sleep and Work build "Sleep, Work, " and return "Sleep,
            // Work"; an empty list leaves the builder empty and returns "".
            if (sb.length() > 1) {
                sb.setLength(sb.length() - 2);
            }
            return sb.toString();
        } else {
            return "";
        }

    }

    public long getId() {
        return id;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getSubCategoriesAsStringByCategory(String category) {
        StringBuilder sb = new StringBuilder();
        for (KnowledgeCategory cat : categories) {
            // A null or empty filter matches every category. Otherwise the title must equal the
            // filter exactly, case included. A matched category needs a non-null subcategory
            // array.
            if (TextUtils.isEmpty(category) || cat.getTitle().equals(category)) {
                for (String string : cat.getSubCategories()) {
                    // Null entries are skipped and the rest lowercased, each followed by a space:
                    // Sleep, null, Stress give "#sleep #stress " with the trailing space kept.
                    if (string != null) {
                        sb.append("#");
                        sb.append(string.toLowerCase());
                        sb.append(" ");
                    }
                }
            }
        }
        return sb.toString();
    }

    public List<String> getSubCategoriesByCategory(String category) {
        List<String> subCategories = new ArrayList<>();
        for (KnowledgeCategory cat : categories) {
            if (TextUtils.isEmpty(category) || cat.getTitle().equals(category)) {
                // Unlike the string form, this keeps null entries and the original case.
                Collections.addAll(subCategories, cat.getSubCategories());
            }
        }
        return subCategories;
    }

    public String getSubTitle() {
        return TextUtils.isEmpty(subTitle) ? "" : subTitle;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * The only setter for categories; the given list is stored, not copied.
     */
    public void setMockCategories(List<KnowledgeCategory> categories) {
        this.categories = categories;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class whose array is filled from the JSON key "subcategories" through the
     * Gson name mapping.
     */
    class KnowledgeCategory {

        public String title;
        @SerializedName("subcategories")
        public String[] subCategories;

        public KnowledgeCategory() {
        }

        public String[] getSubCategories() {
            return subCategories;
        }

        public String getTitle() {
            return title;
        }

        public void setSubCategories(String[] subCategories) {
            this.subCategories = subCategories;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
