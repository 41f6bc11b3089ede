/*
 * Reply listing geo-triggered question sets, each a set id and a notification text.
 */
package com.sydania.api.response;

import java.util.List;

public class CheckForGeoQuestionsDataResponse extends BaseDataResponse {

    public List<GeoQuestion> geoquestions;

    /**
     * Plain List.get: throws if geoquestions is null or i is outside 0 to size minus one.
     */
    public GeoQuestion getQuestion (int i) {
        return geoquestions.get (i);
    }

    public static class GeoQuestion {
        public int    askedquestionsetid;
        public String notification;

        public GeoQuestion() {
        }

        public GeoQuestion (int askedquestionsetid, String notification) {
            this.askedquestionsetid = askedquestionsetid;
            this.notification = notification;
        }
    }
}
