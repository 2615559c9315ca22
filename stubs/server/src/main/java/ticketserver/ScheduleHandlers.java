/*
 * Part of the stand-in for the ticket backend the app talks to: the showings. A cinema's films with their
 * dates and schedules, a film's cinemas by date, a cinema's detail and the activities held at a cinema.
 * Seeded schedules hold a day offset and a time; their show times are computed from today.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class ScheduleHandlers {
    private final ServerState state;

    ScheduleHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.schedule.getSchedules", this::getSchedules);
        handlers.put("ykse.cinema.getCinemasByFilm", this::getCinemasByFilm);
        handlers.put("ykse.cinema.getCinemaDetail", this::getCinemaDetail);
        handlers.put("ykse.activity.getActivities", this::getActivities);
    }

    /** ScheduleListMo {films: CinemaFilmMo[]}: each film shown at the cinema, its dates and their schedules. */
    JsonElement getSchedules(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        cinema(cinemaLinkId);
        Map<String, TreeMap<Integer, JsonArray>> byFilm = new LinkedHashMap<>();
        for (JsonObject schedule : schedules()) {
            if (schedule.get("cinemaLinkId").getAsString().equals(cinemaLinkId)) {
                byFilm.computeIfAbsent(schedule.get("filmId").getAsString(), k -> new TreeMap<>())
                        .computeIfAbsent(schedule.get("day").getAsInt(), k -> new JsonArray()).add(scheduleMo(schedule));
            }
        }
        JsonArray films = new JsonArray();
        for (Map.Entry<String, TreeMap<Integer, JsonArray>> entry : byFilm.entrySet()) {
            JsonObject film = state.film(entry.getKey());
            JsonObject cinemaFilm = new JsonObject();
            for (String key : new String[] {"filmId", "filmName", "poster", "rating"}) {
                cinemaFilm.add(key, film.get(key));
            }
            JsonArray dates = new JsonArray();
            boolean hasActivity = false;
            for (Map.Entry<Integer, JsonArray> day : entry.getValue().entrySet()) {
                JsonObject date = date(day.getKey());
                date.add("schedules", day.getValue());
                dates.add(date);
                for (JsonElement schedule : day.getValue()) {
                    hasActivity |= !schedule.getAsJsonObject().get("activityId").getAsString().isEmpty();
                }
            }
            cinemaFilm.add("dates", dates);
            cinemaFilm.addProperty("hasActivity", hasActivity ? "Y" : "N");
            films.add(cinemaFilm);
        }
        JsonObject result = new JsonObject();
        result.add("films", films);
        return result;
    }

    /**
     * List of DateCinemasMo: per date with schedules of the film in the city, the cinemas showing it, each
     * with that date's schedules of the film as nearestSchedules.
     */
    JsonElement getCinemasByFilm(JsonObject params, JsonObject account) throws ApiException {
        String filmId = Handler.param(params, "filmId");
        state.film(filmId);
        JsonElement seeded = state.seed().getAsJsonObject("cinemas").get(Handler.param(params, "cityCode"));
        JsonArray result = new JsonArray();
        if (seeded == null) {
            return result;
        }
        TreeMap<Integer, Map<String, JsonArray>> byDay = new TreeMap<>();
        for (JsonObject schedule : schedules()) {
            if (schedule.get("filmId").getAsString().equals(filmId)) {
                byDay.computeIfAbsent(schedule.get("day").getAsInt(), k -> new LinkedHashMap<>())
                        .computeIfAbsent(schedule.get("cinemaLinkId").getAsString(), k -> new JsonArray())
                        .add(scheduleMo(schedule));
            }
        }
        for (Map.Entry<Integer, Map<String, JsonArray>> day : byDay.entrySet()) {
            JsonArray cinemas = new JsonArray();
            for (JsonElement element : seeded.getAsJsonArray()) {
                JsonObject cinema = element.getAsJsonObject();
                JsonArray schedules = day.getValue().get(cinema.get("cinemaLinkId").getAsString());
                if (schedules != null) {
                    JsonObject copy = cinema.deepCopy();
                    copy.add("nearestSchedules", schedules);
                    cinemas.add(copy);
                }
            }
            if (cinemas.size() > 0) {
                JsonObject date = date(day.getKey());
                date.add("cinemas", cinemas);
                result.add(date);
            }
        }
        return result;
    }

    /** CinemaDetailMo: the cinema with its photos (pics), bulletins, refund rule and special services. */
    JsonElement getCinemaDetail(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        JsonObject detail = cinema(cinemaLinkId).deepCopy();
        JsonElement extra = state.seed().getAsJsonObject("cinemaDetails").get(cinemaLinkId);
        detail.add("pics", new JsonArray());
        detail.add("specialServices", new JsonArray());
        if (extra != null) {
            extra.getAsJsonObject().entrySet().forEach(e -> detail.add(e.getKey(), e.getValue().deepCopy()));
        }
        return detail;
    }

    /** List of ActivitySimpleMo running today and held at the cinema (an empty cinemaLinkIds: at all). */
    JsonElement getActivities(JsonObject params, JsonObject account) {
        JsonPrimitive cinemaLinkId = new JsonPrimitive(String.valueOf(Handler.param(params, "cinemaLinkId")));
        JsonArray result = new JsonArray();
        for (JsonElement element : state.seed().getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject();
            JsonArray cinemas = activity.getAsJsonArray("cinemaLinkIds");
            if (activity.get("startDay").getAsInt() <= 0 && activity.get("endDay").getAsInt() >= 0
                    && (cinemas.size() == 0 || cinemas.contains(cinemaLinkId))) {
                JsonObject simple = new JsonObject();
                for (String key : new String[] {"activityId", "activityName", "activityTag"}) {
                    simple.add(key, activity.get(key));
                }
                result.add(simple);
            }
        }
        return result;
    }

    /** A seeded schedule as ScheduleMo: show and end time (epoch ms) from its day offset and time. */
    JsonObject scheduleMo(JsonObject schedule) throws ApiException {
        JsonObject mo = schedule.deepCopy();
        JsonObject film = state.film(schedule.get("filmId").getAsString());
        JsonObject hall = state.seed().getAsJsonArray("halls").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(h -> h.get("hallId").equals(schedule.get("hallId"))).findFirst().orElseThrow();
        long duration = Long.parseLong(film.get("duration").getAsString());
        long showTime = LocalDate.now().plusDays(mo.remove("day").getAsInt()).atTime(LocalTime.parse(mo.remove("time").getAsString()))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        mo.addProperty("showTime", showTime);
        mo.addProperty("endTime", showTime + duration * 60000L);
        mo.addProperty("duration", duration);
        mo.add("filmName", film.get("filmName"));
        mo.add("filmRating", film.get("rating"));
        mo.add("hallName", hall.get("hallName"));
        mo.addProperty("scheduleKey", schedule.get("scheduleId").getAsString() + "-" + showTime);
        return mo;
    }

    /** DateSchedulesMo/DateCinemasMo head: date yyyy-MM-dd and its tag ("Today 12-16", "Thu 12-18"). */
    private static JsonObject date(int offset) {
        LocalDate day = LocalDate.now().plusDays(offset);
        String name = offset == 0 ? "Today" : offset == 1 ? "Tomorrow"
                : day.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH));
        JsonObject date = new JsonObject();
        date.addProperty("date", day.toString());
        date.addProperty("dateTag", name + " " + day.format(DateTimeFormatter.ofPattern("MM-dd")));
        return date;
    }

    /** Seeded schedules from today on, by show time. */
    private List<JsonObject> schedules() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.seed().getAsJsonArray("schedules")) {
            if (element.getAsJsonObject().get("day").getAsInt() >= 0) {
                list.add(element.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject s) -> s.get("day").getAsInt()).thenComparing(s -> s.get("time").getAsString()));
        return list;
    }

    private JsonObject cinema(String cinemaLinkId) throws ApiException {
        JsonObject cinema = state.cards().cinema(cinemaLinkId);
        if (cinema == null) {
            throw ApiException.fail("no cinema " + cinemaLinkId);
        }
        return cinema;
    }
}
