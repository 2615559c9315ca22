/*
 * Part of the stand-in for the ticket backend the app talks to: the films of a city, for the home screen.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

class HomeHandlers {
    private final ServerState state;

    HomeHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.film.getFilms", this::getFilms);
    }

    /**
     * List of FilmSimpleMo played in the city asked for (every seeded film plays where there are cinemas;
     * none elsewhere), showing and coming; showDate is the first day's midnight in epoch milliseconds.
     */
    JsonElement getFilms(JsonObject params, JsonObject account) throws ApiException {
        String cityCode = Handler.param(params, "cityCode");
        if (cityCode == null || cityCode.isEmpty()) {
            throw ApiException.fail("no city given");
        }
        JsonArray films = new JsonArray();
        JsonElement cinemas = state.seed().getAsJsonObject("cinemas").get(cityCode);
        if (cinemas == null || cinemas.getAsJsonArray().size() == 0) {
            return films;
        }
        for (JsonElement element : state.seed().getAsJsonArray("films")) {
            films.add(withShowDate(element.getAsJsonObject()));
        }
        return films;
    }

    /** A copy of the seeded film whose showDay (a day offset) is its showDate, that day's midnight in epoch ms. */
    static JsonObject withShowDate(JsonObject seeded) {
        JsonObject film = seeded.deepCopy();
        LocalDate day = LocalDate.now().plusDays(film.remove("showDay").getAsInt());
        film.addProperty("showDate", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return film;
    }
}
