// Stand-in for the app's backend server: builds insight cards from the insight templates in
// data.json plus the answers recorded while the server runs.
package stubserver;

import com.google.gson.*;
import java.time.*;
import java.time.temporal.*;
import java.util.*;

import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * A template is one series: a question for a group ("groupId") or a person ("userId"), or a kpi /
 * response_rate card. Each key of its "weeks" object is a week it was asked in, counted back from
 * the current week, and yields one insight with id "template-yyww" whose graph covers that week
 * and up to three earlier asked weeks. Entries are [meta, data, answerdata, answer_count] (the
 * app's AnswerData); free text (collector 18) entries are strings. Weeks are sent as yyww.
 */
final class Insights {
    private Insights() { }

    static int yyww(LocalDate d) {
        return d.get(IsoFields.WEEK_BASED_YEAR) % 100 * 100 + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    static LocalDate monday(ZoneId zone, int weeksAgo) {
        return LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(weeksAgo);
    }

    static List<Integer> weeks(JsonObject t) {
        List<Integer> out = new ArrayList<>();
        for (String k : t.getAsJsonObject("weeks").keySet()) out.add(Integer.parseInt(k));
        Collections.sort(out);
        return out;
    }

    /** Puts the data's reactions ({"userId": reaction}) on each template's latest insight. */
    static void seedReactions(Store s) {
        for (JsonElement e : s.data.getAsJsonArray("insights")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.has("reactions")) continue;
            String id = str(t, "id") + "-" + yyww(monday(ZoneId.systemDefault(), weeks(t).get(0)));
            for (Map.Entry<String, JsonElement> r : t.getAsJsonObject("reactions").entrySet()) {
                s.seedReaction(id, Integer.parseInt(r.getKey()), r.getValue().getAsInt());
            }
        }
    }

    /** InsightData: the latest insight of each series without from/to, else every week overlapping [from, to]. */
    static JsonObject build(Store s, JsonObject user, boolean personal, String from, String to, String lang) {
        ZoneId zone = s.zone(user).toZoneId();
        LocalDate a = parse(from), b = parse(to);
        if (a != null && b != null && a.isAfter(b)) { LocalDate x = a; a = b; b = x; }
        List<Integer> userGroups = Store.ints(user.getAsJsonArray("groups"));
        JsonArray list = new JsonArray(), ids = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("insights")) {
            JsonObject t = e.getAsJsonObject();
            boolean mine = personal ? t.has("userId") && t.get("userId").getAsInt() == Store.id(user)
                    : !t.has("userId") && t.has("groupId") && userGroups.contains(t.get("groupId").getAsInt());
            if (!mine) continue;
            List<Integer> weeks = weeks(t);
            for (int w : weeks) {
                LocalDate monday = monday(zone, w);
                boolean take = a == null || b == null ? w == weeks.get(0) : !monday.isAfter(b) && !monday.plusDays(6).isBefore(a);
                if (take && w >= 0) list.add(instance(s, user, t, w, weeks, zone, lang));
            }
        }
        JsonObject groups = new JsonObject();
        for (int g : userGroups) {
            groups.addProperty(String.valueOf(g), s.groups.get((long) g));
            ids.add(g);
        }
        return obj("groups", groups, "insightGroups", ids, "insightGroupPairs", groups.deepCopy(), "insights", list);
    }

    static LocalDate parse(String date) {
        try {
            return Store.empty(date) ? null : LocalDate.parse(date.trim().substring(0, 10));
        } catch (RuntimeException e) {
            throw new Store.Fail(1400, "Dates must be yyyy-MM-dd");
        }
    }

    static JsonObject instance(Store s, JsonObject user, JsonObject t, int w, List<Integer> weeks, ZoneId zone, String lang) {
        LocalDate monday = monday(zone, w);
        String type = t.has("type") ? str(t, "type") : "insight";
        long gid = t.has("groupId") ? t.get("groupId").getAsLong() : 0;
        String scope = gid != 0 ? s.groups.get(gid) : "Personal";
        JsonObject o = obj("id", str(t, "id") + "-" + yyww(monday), "type", type, "name", t.has("name") ? str(t, "name") : "",
                "scope", scope, "targetId", gid, "groupId", gid, "week", yyww(monday), "appearTime", monday + " 09:00:00");
        JsonArray weekData = t.getAsJsonObject("weeks").getAsJsonArray(String.valueOf(w));
        if (type.equals("kpi")) {
            JsonArray kpis = new JsonArray();
            for (JsonElement k : weekData) {
                JsonArray v = k.getAsJsonArray();
                kpis.add(obj("name", v.get(0), "balancedValue", v.get(1), "trend", v.get(2), "isNps", v.get(3), "image", v.get(4)));
            }
            o.add("data", kpis);
            return o;
        }
        if (type.equals("response_rate")) {
            o.add("value", weekData.get(0));
            o.add("trend", weekData.get(1));
            return o;
        }
        int qid = t.get("question").getAsInt();
        JsonObject q = s.renderQuestion(qid, lang);
        int collector = q.get("collector").getAsInt();
        boolean plot = collector == 18 || "plot".equals(str(t, "graphstyle"));
        JsonArray asked = new JsonArray();
        JsonObject avg = new JsonObject(), raw = new JsonObject();
        for (int weeksAgo : weeks) {
            if (weeksAgo < w || asked.size() >= 4) continue;
            LocalDate m = monday(zone, weeksAgo);
            String yy = String.valueOf(yyww(m));
            asked.add(yyww(m));
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement e : t.getAsJsonObject("weeks").getAsJsonArray(String.valueOf(weeksAgo))) {
                JsonArray v = e.isJsonArray() ? e.getAsJsonArray() : null;
                entries.add(v == null ? entry(yy, "", "", e.getAsString(), 1)
                        : entry(yy, v.get(0).getAsString(), v.get(1).getAsString(), v.get(2).getAsString(), v.get(3).getAsLong()));
            }
            entries.addAll(liveEntries(s, t, user, qid, collector, m, zone, yy));
            if (entries.isEmpty()) continue;
            JsonArray arr = new JsonArray();
            JsonObject byId = new JsonObject();
            for (JsonObject en : entries) {
                arr.add(en);
                byId.add("a" + arr.size(), plotEntry(en));
            }
            if (collector != 18) avg.add(yy, obj(String.valueOf(qid), arr)); // the app reads 18 only from rawAnswers
            if (plot) raw.add(yy, obj(String.valueOf(qid), byId));
        }
        o.add("trend", t.get("trend"));
        o.add("value", t.get("value"));
        o.addProperty("analysis", Store.localized(t.get("analysis"), lang));
        o.add("analysisIcon", t.get("analysisIcon"));
        o.add("question", q);
        o.add("parameters", obj("graphstyle", plot ? "plot" : "average", "asked_weeks", asked,
                "graph_startdate", monday(zone, w + 3).toString(), "graph_enddate", monday.plusDays(6).toString(),
                "company", str(s.company(user), "name"), "target", scope, "chosen_question", String.valueOf(qid)));
        if (avg.size() > 0) o.add("avgAnswers", avg);
        if (raw.size() > 0) o.add("rawAnswers", raw);
        if (t.has("knowledge")) o.add("contents", obj("contents", s.knowledge(Store.ints(t.getAsJsonArray("knowledge")))));
        return o;
    }

    static JsonObject entry(String week, String meta, String data, String answerdata, long count) {
        return obj("week", week, "answerdata", answerdata, "meta", meta, "data", data, "answer_count", count);
    }

    /**
     * One raw ("plot") answer. The app's class for it is missing from its sources, so both likely
     * spellings of its two fields are sent: answerdata/answerData and metadata/metaData ({meta: data}).
     */
    static JsonObject plotEntry(JsonObject en) {
        JsonObject meta = new JsonObject();
        if (!str(en, "meta").isEmpty()) meta.add(str(en, "meta"), en.get("data"));
        return obj("answerdata", en.get("answerdata"), "answerData", en.get("answerdata"), "metadata", meta, "metaData", meta.deepCopy());
    }

    /** Answers given while the server runs (in week m, visible to the template's group or person) as AnswerData entries. */
    static List<JsonObject> liveEntries(Store s, JsonObject t, JsonObject viewer, int qid, int collector, LocalDate m, ZoneId zone, String yy) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.answers.values()) {
            if (a.has("seed") || a.get("questionid").getAsInt() != qid) continue;
            LocalDate day = Instant.ofEpochMilli(a.get("at").getAsLong()).atZone(zone).toLocalDate();
            int author = a.get("userid").getAsInt();
            boolean visible = t.has("userId") ? author == Store.id(viewer)
                    : Store.ints(s.users.get(author).getAsJsonArray("groups")).contains(t.get("groupId").getAsInt());
            if (!visible || day.isBefore(m) || day.isAfter(m.plusDays(6))) continue;
            String answer = str(a, "answer");
            JsonObject meta = a.has("answermetadata") && a.get("answermetadata").isJsonObject() ? a.getAsJsonObject("answermetadata") : new JsonObject();
            if (collector == 18) {
                String text = meta.has("freetext") ? str(meta, "freetext") : answer;
                if (!Store.empty(text)) out.add(entry(yy, "", "", text, 1));
            } else if (collector >= 14 && collector <= 17) {
                if (!Store.empty(answer)) out.add(entry(yy, "", "", answer, 1));
            } else {
                // 1: {"Label|url": "Selected"}, 2-5: {statement: label}, 13: {position: word} count once;
                // 7, 9-12: {label: number} carry the number.
                boolean numeric = collector == 7 || (collector >= 9 && collector <= 12);
                for (Map.Entry<String, JsonElement> e : meta.entrySet()) {
                    String v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                    out.add(entry(yy, e.getKey(), v, numeric ? v : "1", 1));
                }
            }
        }
        return out;
    }
}
