// Part of the backend stand-in: ranking (pools, divisions, last champion), objectives, records,
// progress, monthly reports and explore stats, all computed from the stored rows.
// Tables: "divisions" {level, logo, booster, stop_date}; "pools" {division: id, members: [{user, points}]};
// "objectives" {user_id, attribute, threshold, start_date, stop_date}; "report_reads" {user_id, report};
// "sessions" rows in the app's Session / SessionDetails JSON shape with "user_id" and "season" (the months of a
// season's sessions make its report list); explore series such as "distance_5min", "activity_5min",
// "fastest_sprints", "balls_played_5min" are read from the row.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Stats {

    /** Attribute code -> [label (the app's stat key), session field, "max" or "sum"]. */
    static final Map<String, String[]> ATTRIBUTES = new LinkedHashMap<>();

    static {
        String[][] rows = {{"di", "distance", "distance", "sum"}, {"vc", "sprint_count", "sprint_count", "sum"},
                {"pc", "pass_count", "pass_count", "sum"}, {"sc", "shot_count", "shot_count", "sum"},
                {"dc", "dribble_count", "dribble_count", "sum"}, {"dd", "dribble_duration", "dribble_duration", "sum"},
                {"tb", "time_with_ball", "time_with_ball", "sum"}, {"ru", "running_time", "time_running", "sum"},
                {"ac", "activity", "activity", "max"}, {"vs", "sprint_speed", "sprint_speed", "max"},
                {"ss", "shot_speed", "shot_speed", "max"}, {"av", "avg_sprint_speed", "avg_sprint_speed", "max"},
                {"as", "avg_shot_speed", "avg_shot_speed", "max"}, {"se", "nb_sessions", null, "sum"}};
        for (String[] row : rows) ATTRIBUTES.put(row[0], new String[]{row[1], row[2], row[3]});
    }

    private Stats() {
    }

    static void register(BackendServer b) {
        Store s = b.store;
        b.user("GET", "/vm3/division/list/", r -> results(divisions(s)));
        b.user("GET", "/vm3/pool/user/", r -> {
            JsonArray out = new JsonArray();
            JsonObject pool = currentPool(s, r.userId);
            if (pool != null) out.add(poolDetail(s, pool));
            return BackendServer.Response.ok(page(out));
        });
        b.user("GET", "/vm3/user/last_champ/", r -> results(lastChamp(s, r.userId)));
        b.user("GET", "/vm4/objective/list/", r -> {
            String state = r.query.getOrDefault("state", "");
            JsonArray out = new JsonArray();
            for (JsonObject o : s.where("objectives", o -> o.get("user_id").getAsInt() == r.userId)) {
                JsonObject shown = objective(s, o, Instant.now());
                if (state.isEmpty() || state.equals(shown.get("state").getAsString())) out.add(shown);
            }
            return BackendServer.Response.ok(page(out));
        });
        b.user("POST", "/vm4/objective/create/", r -> {
            JsonObject body = r.json();
            String attribute = body.get("attribute").getAsString();
            if (!ATTRIBUTES.containsKey(attribute)) return BackendServer.Response.error(400, "Unknown attribute.");
            Instant now = Instant.now();
            JsonObject row = new JsonObject();
            row.addProperty("user_id", r.userId);
            row.addProperty("attribute", attribute);
            row.addProperty("threshold", body.get("threshold").getAsFloat());
            row.addProperty("start_date", now.toString());
            row.addProperty("stop_date", now.plus(body.get("period").getAsInt(), ChronoUnit.DAYS).toString());
            s.insert("objectives", row);
            return BackendServer.Response.ok(body);
        });
        b.user("POST", "/vm4/objective/destroy/{id}/", r -> {
            JsonObject row = s.get("objectives", r.intParam("id"));
            if (row == null || row.get("user_id").getAsInt() != r.userId) return BackendServer.Response.error(404, "Not found.");
            s.remove("objectives", r.intParam("id"));
            return BackendServer.Response.ok(objective(s, row, Instant.now()));
        });
        b.user("GET", "/vm4/record/possibilities/", r -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject session : sessions(s, Integer.parseInt(r.query.get("user_id")), "at")) {
                for (String type : new String[]{"at", str(session, "game_type")}) {
                    if (type == null || seen.contains(type)) continue;
                    seen.add(type);
                    JsonObject p = new JsonObject();
                    p.addProperty("game_type", type);
                    out.add(p);
                }
            }
            return results(out);
        });
        b.user("GET", "/vm4/record/list/", r -> {
            List<JsonObject> list = sessions(s, Integer.parseInt(r.query.get("user_id")), r.query.get("game_type"));
            JsonArray out = new JsonArray();
            for (String code : ATTRIBUTES.keySet()) {
                JsonObject best = best(list, code);
                if (best == null) continue;
                JsonObject record = new JsonObject();
                record.addProperty("attribute", code);
                record.addProperty("attribute_label", ATTRIBUTES.get(code)[0]);
                record.addProperty("game_type", r.query.get("game_type"));
                record.addProperty("new_value", value(best, code));
                record.addProperty("record_date", str(best, "start_date"));
                record.addProperty("is_read", true);
                out.add(record);
            }
            return results(out);
        });
        b.user("GET", "/vm4/progression/detail/", r -> {
            List<JsonObject> list = sessions(s, Integer.parseInt(r.query.get("user_id")), r.query.get("game_type"));
            String code = code(r.query.get("attribute"));
            JsonArray out = new JsonArray();
            JsonObject best = code == null ? null : best(list, code);
            if (best != null) {
                JsonObject last = list.get(list.size() - 1);
                JsonObject d = new JsonObject();
                d.addProperty("attribute", code);
                d.addProperty("attribute_label", ATTRIBUTES.get(code)[0]);
                d.addProperty("game_type", r.query.get("game_type"));
                d.addProperty("record_value", value(best, code));
                d.addProperty("record_date", str(best, "start_date"));
                d.addProperty("last_session_value", value(last, code));
                d.addProperty("last_session_date", str(last, "start_date"));
                d.addProperty("record_is_read", true);
                out.add(d);
            }
            return results(out);
        });
        b.user("GET", "/vm4/progression_sessions/detail/", r -> results(progressSessions(s, r.query)));
        b.user("GET", "/vm4/monthly_perf_summary/list/", r -> {
            String season = r.query.get("season_id");
            List<JsonObject> list = sessions(s, r.userId, "at");
            if (season != null && !season.isEmpty()) list.removeIf(x -> !season.equals(str(x, "season")));
            Map<String, List<JsonObject>> months = byMonth(list);
            JsonArray out = new JsonArray();
            List<String> keys = new ArrayList<>(months.keySet());
            keys.sort(Comparator.reverseOrder());
            for (String month : keys) {
                JsonObject report = new JsonObject();
                int id = Integer.parseInt(month.replace("-", ""));
                report.addProperty("id", id);
                report.addProperty("month_date", monthDate(id));
                report.addProperty("nb_sessions", months.get(month).size());
                report.addProperty("is_read", !s.where("report_reads", x -> x.get("user_id").getAsInt() == r.userId
                        && x.get("report").getAsInt() == id).isEmpty());
                out.add(report);
            }
            return results(out);
        });
        b.user("GET", "/vm4/monthly_perf_summary/detail/", r -> {
            JsonArray out = reportDetails(s, r.userId, Integer.parseInt(r.query.get("id")));
            if (out.size() > 0 && s.where("report_reads", x -> x.get("user_id").getAsInt() == r.userId
                    && x.get("report").getAsInt() == Integer.parseInt(r.query.get("id"))).isEmpty()) {
                JsonObject read = new JsonObject();
                read.addProperty("user_id", r.userId);
                read.addProperty("report", Integer.parseInt(r.query.get("id")));
                s.insert("report_reads", read);
            }
            return results(out);
        });
        b.user("GET", "/vm4/session/explore_activity/", r -> explore(s, r, "activity_5min"));
        b.user("GET", "/vm4/session/explore_distance/", r -> explore(s, r, "distance_5min"));
        b.user("GET", "/vm4/session/explore_sprints/", r -> explore(s, r, "fastest_sprints"));
        b.user("GET", "/vm4/session/explore_kicks/", r -> explore(s, r, "balls_played_5min"));
    }

    static BackendServer.Response results(JsonArray rows) {
        JsonObject page = new JsonObject();
        page.add("results", rows);
        return BackendServer.Response.ok(page);
    }

    static JsonObject page(JsonArray rows) {
        JsonObject page = new JsonObject();
        page.addProperty("count", rows.size());
        page.add("results", rows);
        return page;
    }

    // ---- ranking

    /** The divisions, highest level first, each with the table of its pools' users by points. */
    static JsonArray divisions(Store s) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = s.where("divisions", d -> true);
        rows.sort(Comparator.comparingInt((JsonObject d) -> d.get("level").getAsInt()).reversed());
        for (JsonObject d : rows) {
            JsonObject copy = d.deepCopy();
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject pool : s.where("pools", p -> p.get("division").getAsInt() == d.get("id").getAsInt())) {
                members.addAll(members(pool));
            }
            copy.add("competitors", competitors(s, members));
            out.add(copy);
        }
        return out;
    }

    static List<JsonObject> members(JsonObject pool) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement m : pool.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject().deepCopy();
            member.addProperty("pool", pool.get("id").getAsInt());
            members.add(member);
        }
        return members;
    }

    /** The members ordered by points, each with its rank and its zone's evolution. */
    static JsonArray competitors(Store s, List<JsonObject> members) {
        members.sort(Comparator.comparingInt((JsonObject m) -> m.get("points").getAsInt()).reversed());
        JsonArray competitors = new JsonArray();
        for (int i = 0; i < members.size(); i++) {
            JsonObject user = s.get("users", members.get(i).get("user").getAsInt());
            JsonObject profile = new JsonObject();
            profile.addProperty("id", user.get("id").getAsInt());
            profile.addProperty("nickname", str(user, "nickname"));
            profile.addProperty("profile_pic", str(user, "profile_pic"));
            profile.addProperty("is_premium", user.has("is_premium") && user.get("is_premium").getAsBoolean());
            JsonObject c = new JsonObject();
            c.addProperty("id", user.get("id").getAsInt());
            c.addProperty("cumulated_score", members.get(i).get("points").getAsInt());
            c.addProperty("rank", i + 1);
            c.addProperty("division_rank", i + 1);
            c.addProperty("division_rank_evolution", Math.min(1, evolution(i + 1, members.size())));
            c.addProperty("pool", members.get(i).get("pool").getAsInt());
            c.add("profile", profile);
            competitors.add(c);
        }
        return competitors;
    }

    static JsonObject currentPool(Store s, int userId) {
        JsonObject found = null;
        for (JsonObject pool : s.where("pools", p -> hasMember(p, userId))) {
            JsonObject division = s.get("divisions", pool.get("division").getAsInt());
            if (division != null && !ended(division) && (found == null || pool.get("id").getAsInt() > found.get("id").getAsInt())) found = pool;
        }
        return found;
    }

    static boolean hasMember(JsonObject pool, int userId) {
        for (JsonElement m : pool.getAsJsonArray("members")) if (m.getAsJsonObject().get("user").getAsInt() == userId) return true;
        return false;
    }

    static boolean ended(JsonObject division) {
        return division.has("stop_date") && !division.get("stop_date").isJsonNull()
                && !Instant.parse(division.get("stop_date").getAsString()).isAfter(Instant.now());
    }

    /** The pool with its division and its competitors ordered by points, each with rank and zone. */
    static JsonObject poolDetail(Store s, JsonObject pool) {
        JsonObject division = s.get("divisions", pool.get("division").getAsInt()).deepCopy();
        JsonArray competitors = competitors(s, members(pool));
        division.add("competitors", competitors);
        JsonObject out = new JsonObject();
        out.addProperty("id", pool.get("id").getAsInt());
        out.add("division", division);
        out.add("competitors", competitors);
        return out;
    }

    /** 2 champion (first), 1 promoted (the first three), -1 relegated (the last three), 0 maintained. */
    static int evolution(int rank, int size) {
        if (rank == 1) return 2;
        if (rank <= 3) return 1;
        return rank > size - 3 ? -1 : 0;
    }

    /** The user's result in the last ended pool: level, rank and zone. */
    static JsonArray lastChamp(Store s, int userId) {
        JsonArray out = new JsonArray();
        JsonObject last = null;
        Instant lastStop = null;
        for (JsonObject pool : s.where("pools", p -> hasMember(p, userId))) {
            JsonObject division = s.get("divisions", pool.get("division").getAsInt());
            if (division == null || !ended(division)) continue;
            Instant stop = Instant.parse(division.get("stop_date").getAsString());
            if (lastStop == null || stop.isAfter(lastStop)) {
                last = pool;
                lastStop = stop;
            }
        }
        if (last == null) return out;
        JsonObject detail = poolDetail(s, last);
        for (JsonElement c : detail.getAsJsonArray("competitors")) {
            if (c.getAsJsonObject().get("id").getAsInt() != userId) continue;
            int rank = c.getAsJsonObject().get("rank").getAsInt();
            JsonObject champ = new JsonObject();
            JsonArray evolutions = new JsonArray();
            evolutions.add(evolution(rank, detail.getAsJsonArray("competitors").size()));
            champ.add("division_evolutions", evolutions);
            champ.addProperty("level", detail.getAsJsonObject("division").get("level").getAsInt());
            champ.addProperty("last_pool_rank", rank);
            out.add(champ);
        }
        return out;
    }

    // ---- sessions and their figures

    /** The user's sessions of a game type ("at" or null: all), oldest first. */
    static List<JsonObject> sessions(Store s, int userId, String gameType) {
        List<JsonObject> list = s.where("sessions", x -> x.has("user_id") && x.get("user_id").getAsInt() == userId
                && (gameType == null || gameType.isEmpty() || gameType.equals("at") || gameType.equals(str(x, "game_type"))));
        list.sort(Comparator.comparing(x -> String.valueOf(str(x, "start_date"))));
        return list;
    }

    static String code(String attribute) {
        if (attribute == null) return null;
        if (ATTRIBUTES.containsKey(attribute)) return attribute;
        for (Map.Entry<String, String[]> e : ATTRIBUTES.entrySet()) if (e.getValue()[0].equals(attribute)) return e.getKey();
        return null;
    }

    static double value(JsonObject session, String code) {
        String field = ATTRIBUTES.get(code)[1];
        if (field == null) return 1;
        JsonElement v = session.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    /** The session with the highest value of the attribute, or null when none has it above 0. */
    static JsonObject best(List<JsonObject> list, String code) {
        if (ATTRIBUTES.get(code)[1] == null) return null;
        JsonObject best = null;
        for (JsonObject x : list) if (value(x, code) > 0 && (best == null || value(x, code) > value(best, code))) best = x;
        return best;
    }

    static Instant start(JsonObject session) {
        String date = str(session, "start_date");
        return date == null ? Instant.EPOCH : Instant.parse(date);
    }

    /** The objective with its value over the sessions of its period and its state (re, on, ar). */
    static JsonObject objective(Store s, JsonObject row, Instant now) {
        String code = row.get("attribute").getAsString();
        Instant from = Instant.parse(row.get("start_date").getAsString());
        Instant to = Instant.parse(row.get("stop_date").getAsString());
        double total = 0;
        for (JsonObject x : sessions(s, row.get("user_id").getAsInt(), "at")) {
            Instant at = start(x);
            if (at.isBefore(from) || at.isAfter(to)) continue;
            total = ATTRIBUTES.get(code)[2].equals("max") ? Math.max(total, value(x, code)) : total + value(x, code);
        }
        float threshold = row.get("threshold").getAsFloat();
        JsonObject out = new JsonObject();
        out.addProperty("id", row.get("id").getAsInt());
        out.addProperty("attribute", code);
        out.addProperty("threshold", threshold);
        out.addProperty("value", total);
        out.addProperty("stop_date", to.toString());
        out.addProperty("state", objectiveState(total, threshold, to, now));
        return out;
    }

    static String objectiveState(double value, float threshold, Instant stop, Instant now) {
        if (value >= threshold) return "re";
        return now.isAfter(stop) ? "ar" : "on";
    }

    /** Averages of the attribute per part of the period that ends on stop_date (the app's page), with all users' average. */
    static JsonArray progressSessions(Store s, Map<String, String> q) {
        JsonArray out = new JsonArray();
        String code = code(q.get("attribute"));
        if (code == null || q.get("stop_date") == null) return out;
        LocalDate end = LocalDate.parse(q.get("stop_date").substring(0, 10)).plusDays(1);
        String span = q.getOrDefault("timespan", "one_week");
        boolean months = span.equals("six_months") || span.equals("one_year");
        LocalDate from = span.equals("one_month") ? end.minusMonths(1) : span.equals("six_months") ? end.minusMonths(6)
                : span.equals("one_year") ? end.minusYears(1) : end.minusDays(7);
        List<JsonObject> mine = sessions(s, Integer.parseInt(q.get("user_id")), q.get("game_type"));
        List<JsonObject> all = s.where("sessions", x -> q.get("game_type") == null || q.get("game_type").isEmpty()
                || q.get("game_type").equals("at") || q.get("game_type").equals(str(x, "game_type")));
        JsonArray infos = new JsonArray();
        int i = 0;
        for (LocalDate periodStart = from; periodStart.isBefore(end); i++) {
            LocalDate periodEnd = months ? periodStart.plusMonths(1) : periodStart.plusDays(span.equals("one_month") ? 7 : 1);
            if (periodEnd.isAfter(end)) periodEnd = end;
            JsonObject info = new JsonObject();
            info.addProperty("label", months ? periodStart.getMonth().toString() : span.equals("one_month") ? "W" + (i + 1) : periodStart.getDayOfWeek().toString());
            info.addProperty("average", average(mine, code, periodStart, periodEnd));
            infos.add(info);
            periodStart = periodEnd;
        }
        JsonObject p = new JsonObject();
        p.addProperty("average", average(mine, code, from, end));
        p.addProperty("category_average", average(all, code, from, end));
        p.add("infos", infos);
        out.add(p);
        return out;
    }

    static double average(List<JsonObject> list, String code, LocalDate from, LocalDate to) {
        double sum = 0;
        int n = 0;
        for (JsonObject x : list) {
            LocalDate day = start(x).atZone(ZoneOffset.UTC).toLocalDate();
            if (day.isBefore(from) || !day.isBefore(to)) continue;
            sum += value(x, code);
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    static Map<String, List<JsonObject>> byMonth(List<JsonObject> list) {
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        for (JsonObject x : list) months.computeIfAbsent(start(x).toString().substring(0, 7), k -> new ArrayList<>()).add(x);
        return months;
    }

    /** The month report: counts and sums of its sessions, best session, and bests against the months before. */
    static JsonArray reportDetails(Store s, int userId, int id) {
        JsonArray out = new JsonArray();
        String month = String.format("%04d-%02d", id / 100, id % 100);
        List<JsonObject> all = sessions(s, userId, "at");
        List<JsonObject> list = byMonth(all).get(month);
        if (list == null) return out;
        List<JsonObject> before = new ArrayList<>();
        for (JsonObject x : all) if (start(x).toString().substring(0, 7).compareTo(month) < 0) before.add(x);
        JsonObject user = s.get("users", userId);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("month_date", monthDate(id));
        d.addProperty("first_name", str(user, "first_name"));
        d.addProperty("is_premium", user.has("is_premium") && user.get("is_premium").getAsBoolean());
        d.addProperty("nb_running_count", list.stream().filter(x -> "ru".equals(str(x, "game_type"))).count());
        d.addProperty("nb_training_count", list.stream().filter(x -> "tr".equals(str(x, "game_type"))).count());
        d.addProperty("nb_games_count", list.stream().filter(x -> !"ru".equals(str(x, "game_type")) && !"tr".equals(str(x, "game_type"))).count());
        d.addProperty("sum_distance", sum(list, "distance"));
        d.addProperty("sum_passes", sum(list, "pass_count"));
        d.addProperty("sum_shoots", sum(list, "shot_count"));
        d.addProperty("sum_goals", sum(list, "goals_scored"));
        d.addProperty("sum_assists", sum(list, "assists_delivered"));
        d.addProperty("avg_stars", sum(list, "score_stars") / list.size());
        JsonObject pool = currentPool(s, userId);
        if (pool != null) d.addProperty("current_div", s.get("divisions", pool.get("division").getAsInt()).get("level").getAsInt());
        JsonObject bestSession = null;
        for (JsonObject x : list) if (bestSession == null || num(x, "score_stars") > num(bestSession, "score_stars")) bestSession = x;
        d.addProperty("best_session", bestSession.get("id").getAsInt());
        JsonArray progressions = new JsonArray();
        JsonArray performances = new JsonArray();
        for (String code : ATTRIBUTES.keySet()) {
            JsonObject best = best(list, code);
            if (best == null) continue;
            JsonObject old = best(before, code);
            JsonObject p = new JsonObject();
            p.addProperty("attribute_label", ATTRIBUTES.get(code)[0]);
            p.addProperty("game_type", str(best, "game_type"));
            p.addProperty("value", value(best, code));
            p.addProperty("old_value", old == null ? 0 : value(old, code));
            if (old != null && value(best, code) > value(old, code)) {
                JsonObject g = p.deepCopy();
                g.addProperty("old_value_date", str(old, "start_date"));
                progressions.add(g);
            }
            p.addProperty("record_value", Math.max(value(best, code), old == null ? 0 : value(old, code)));
            p.addProperty("session_date", str(best, "start_date"));
            p.addProperty("is_record", old == null || value(best, code) > value(old, code));
            performances.add(p);
        }
        d.add("biggest_progressions", progressions);
        d.add("best_performances", performances);
        out.add(d);
        return out;
    }

    /** The app reads a report's month as "MM yyyy"; a report's id is yyyyMM. */
    static String monthDate(int id) {
        return String.format("%02d %04d", id % 100, id / 100);
    }

    static double sum(List<JsonObject> list, String field) {
        double total = 0;
        for (JsonObject x : list) total += num(x, field);
        return total;
    }

    static double num(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    /** The stored series of a session, under the app's explore shape. */
    static BackendServer.Response explore(Store s, BackendServer.Request r, String field) {
        JsonObject session = s.get("sessions", Integer.parseInt(r.query.get("id")));
        if (session == null) return BackendServer.Response.error(404, "Not found.");
        JsonObject item = new JsonObject();
        item.addProperty("id", session.get("id").getAsInt());
        item.add(field, session.has(field) ? session.get(field).deepCopy() : new JsonArray());
        JsonArray out = new JsonArray();
        out.add(item);
        return BackendServer.Response.ok(page(out));
    }

    static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
