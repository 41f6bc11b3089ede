/*
 * Extends Question with scheduling state: a lowercase state, a parsed timestamp and its raw text,
 * an answered-by date, a reanswer window in minutes, and colours, group, context and info text.
 * createFromSet fills these from a QuestionSet, and sortList orders by state rank, then time. The
 * reanswer helpers compare the window end, answeredBy plus reanswerTime, with the clock.
 */
package com.sydania.model.question;

import android.text.TextUtils;

import com.sydania.utils.ColorUtils;
import com.sydania.utils.DateUtils;
import com.sydania.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoostedQuestion extends Question {

    /**
     * Values are lowercase because createFromSet lowercases the set's status, and the state checks
     * use exact equals.
     */
    public static final String UNANSWERED = "unanswered";

    public static final String PAST_ANSWERED = "past answered";
    public static final String PAST_UNANSWERED = "past unanswered";
    public static final String PARTIALLY = "partially";
    public static final String ANSWERED = "answered";
    public static final String EXPIRED = "expired";
    public static final String FUTURE = "future";

    public String state;
    public Date timestamp;
    public String rawDate;
    public String group;
    public String contextId;
    public boolean firstLoginQuestion;
    /**
     * Minutes: getReanswerTimeInMillis multiplies it by 60,000, so the default 60 gives a one-hour
     * window.
     */
    public int reanswerTime = 60;
    public Date answeredBy;
    public String infoName;
    public List<String> infoDescription;
    public Tuple<Integer, Integer> colors;

    public BoostedQuestion() {
    }

    /**
     * Copies every field by reference, so the copy shares the dates, colors, infoDescription list
     * and metadata map with the source.
     */
    public BoostedQuestion(BoostedQuestion boostedQuestion) {
        state = boostedQuestion.state;
        timestamp = boostedQuestion.timestamp;
        rawDate = boostedQuestion.rawDate;
        group = boostedQuestion.group;
        contextId = boostedQuestion.contextId;
        firstLoginQuestion = boostedQuestion.firstLoginQuestion;
        colors = boostedQuestion.colors;
        infoName = boostedQuestion.infoName;
        infoDescription = boostedQuestion.infoDescription;
        answeredBy = boostedQuestion.answeredBy;
        reanswerTime = boostedQuestion.reanswerTime;
        id = boostedQuestion.id;
        setId = boostedQuestion.setId;
        question = boostedQuestion.question;
        collector = boostedQuestion.collector;
        metadata = boostedQuestion.metadata;
    }

    /**
     * Window end in epoch millis: answeredBy 10:00 with reanswerTime 60 gives 11:00; with no
     * answeredBy it is 0.
     */
    private long getExpirationTime() {
        return answeredBy == null ? 0 : answeredBy.getTime() + getReanswerTimeInMillis();
    }

    /**
     * Negative while the window is still open and positive once it has passed: at 10:30 in the
     * example above it is -30 minutes.
     */
    private long getTimeLeft() {
        return System.currentTimeMillis() - getExpirationTime();
    }

    public static List<BoostedQuestion> sortList(List<BoostedQuestion> list){
        final Map<String, Integer> sortMap = new HashMap<String, Integer>(){{
            put(UNANSWERED, 0);
            put(PAST_UNANSWERED, 0);
            put(PARTIALLY, 0);
            put(ANSWERED, 2);
            put(PAST_ANSWERED, 2);
            put(EXPIRED, 2);
            put(FUTURE, 4);
        }};
        // Collections.sort is stable, so this pass by timestamp fixes the order within each rank
        // of the next pass; every element needs a non-null timestamp.
        Collections.sort(list,(o1, o2) -> Long.compare(o1.getTimestamp().getTime(), o2.getTimestamp().getTime()));
        // Ranks 0 for open states, 2 for answered, past answered and expired, and 4 for future, so
        // open questions come first, each group oldest first. The list is sorted in place and
        // returned.
        Collections.sort(list, (o1, o2) -> {
            if(sortMap.containsKey(o1.getState()) && sortMap.containsKey(o2.getState())){
                if(sortMap.get(o1.getState()) > sortMap.get(o2.getState())){
                    return 1;
                }
                else if(sortMap.get(o1.getState()) < sortMap.get(o2.getState())){
                    return -1;
                }
            }
            return 0;
        });

        return list;
    }

    public void createFromSet(QuestionSet questionSet) {
        setSetId(questionSet.getId());
        // Passes this object itself, so the colour lookup sees only fields set before
        // createFromSet, not those set below.
        setColors(ColorUtils.getQuestionColorFromMeta(this));
        // A null or empty status becomes FUTURE; any other is lowercased to match the constants,
        // so "Answered" becomes "answered".
        setState(TextUtils.isEmpty(questionSet.getStatus()) ? FUTURE : questionSet.getStatus().toLowerCase());
        setContextId(questionSet.getContextId());
        setTimestamp(DateUtils.stringToDate(questionSet.getTime(), DateUtils.YYYYMMDDHHMM));
        setRawDate(questionSet.getTime());
        setFirstLoginQuestion(questionSet.isFirstLoginQuestion());
        setReanswerTime(questionSet.getReanswerableTime());
        setAnsweredBy(questionSet.getAnsweredBy() == null ? null : DateUtils.stringToDate(questionSet.getAnsweredBy(), DateUtils.YYYYMMDDHHMM));
    }

    public Date getAnsweredBy() {
        return answeredBy;
    }

    public Tuple<Integer, Integer> getColors() {
        return colors;
    }

    public String getContextId() {
        return contextId;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public int getId() {
        return id;
    }

    public List<String> getInfoDescription() {
        return infoDescription;
    }

    public String getInfoName() {
        return infoName;
    }

    @Override
    public String getQuestion() {
        return question == null ? "" : question;
    }

    public String getRawDate() {
        return rawDate;
    }

    public int getReanswerTime() {
        return reanswerTime;
    }

    public long getReanswerTimeInMillis() {
        return getReanswerTime() * 60 * 1000L;
    }

    /**
     * Take answeredBy 10:00 and reanswerTime 60. At 10:15 getTimeLeft is -45 minutes, giving 45 /
     * 60 * 100 = 75, and at 10:45 it gives 25. From 12:00 on the result is 100. With answeredBy
     * null, getTimeLeft is the current epoch time and the result is 100.
     */
    public float getReanswerablePercent() {
        long maxTime = getReanswerTimeInMillis();
        long currentTime = getTimeLeft();
        if (currentTime >= maxTime) {
            return 100f;
        } else {
            return maxTime > 0 ? Math.abs(currentTime) / (float) maxTime * 100 : 0;
        }
    }

    public String getState() {
        return state;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isAnswered() {
        // state must be non-null here and in isUnAnswered and isInfoEnabled. Partially counts as
        // unanswered, and future belongs to neither group.
        return state.equals(ANSWERED) || state.equals(PAST_ANSWERED) || state.equals(EXPIRED);
    }

    public boolean isFirstLoginQuestion() {
        return firstLoginQuestion;
    }

    public boolean isInfoEnabled() {
        return infoDescription != null && !infoDescription.isEmpty() && !state.equals(FUTURE);
    }

    /**
     * True only while the clock lies between answeredBy and the window end. With 10:00 and 60
     * minutes, 10:30 gives true, and 11:00 or later gives false. A null answeredBy, a reanswerTime
     * of 0 or a future answeredBy also give false.
     */
    public boolean isReanswerable() {
        if (answeredBy == null) return false;
        if (reanswerTime == 0) return false;
        if (answeredBy.getTime() > System.currentTimeMillis()) return false;
        return getTimeLeft() < 0;
    }

    public boolean isUnAnswered() {
        return state.equals(UNANSWERED) || state.equals(PAST_UNANSWERED) || state.equals(PARTIALLY);
    }

    public void setAnsweredBy(Date answeredBy) {
        this.answeredBy = answeredBy;
    }

    public void setColors(Tuple<Integer, Integer> colors) {
        this.colors = colors;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setFirstLoginQuestion(boolean firstLoginQuestion) {
        this.firstLoginQuestion = firstLoginQuestion;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setInfoDescription(String infoDescription) {
        this.infoDescription = new ArrayList<>();
        this.infoDescription.add(infoDescription);
    }

    public void setInfoDescription(List<String> infoDescription) {
        this.infoDescription = new ArrayList<>();
        // Stores the given list itself, which may be null, so later changes by the caller show
        // here.
        this.infoDescription = infoDescription;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    /**
     * Writes the same setId field as the inherited setSetId.
     */
    public void setQuestionSetId(int setId) {
        this.setId = setId;
    }

    public void setRawDate(String rawDate) {
        this.rawDate = rawDate;
    }

    public void setReanswerTime(int reanswerTime) {
        this.reanswerTime = reanswerTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

}
