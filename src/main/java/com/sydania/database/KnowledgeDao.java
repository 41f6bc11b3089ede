/*
 * Stores read knowledge articles in UserPreferences as "url|timestamp" strings and looks a
 * timestamp back up by URL; it keeps no state itself.
 */
package com.sydania.database;

import com.sydania.preferences.UserPreferences;

public class KnowledgeDao {


    public KnowledgeDao() {
    }

    public static void addArticle(String contentUrl, long timestamp) {
        UserPreferences.get().addKnowledgeArticle(contentUrl + "|" + timestamp);
    }

    public static Long getTimestampByUrl(String url) {
        return UserPreferences.get().getKnowledgeArticleTimestampByUrl(url);
    }

}
