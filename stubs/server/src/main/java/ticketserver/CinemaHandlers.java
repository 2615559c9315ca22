/*
 * Part of the stand-in for the ticket backend the app talks to: the cinema APIs.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CinemaHandlers {
    private static final double EARTH_RADIUS_KM = 6371.0;

    private final ServerState state;

    CinemaHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.cinema.getCinemas", this::getCinemas);
        handlers.put("ykse.cinema.getCities", this::getCities);
    }

    /**
     * List of CinemaMo of the city asked for. With longitude and latitude, each gets its distance from
     * that point (km, one decimal) and the nearest comes first.
     */
    JsonElement getCinemas(JsonObject params, JsonObject account) throws ApiException {
        JsonElement seeded = state.seed().getAsJsonObject("cinemas").get(Handler.param(params, "cityCode"));
        JsonArray cinemas = seeded == null ? new JsonArray() : seeded.getAsJsonArray().deepCopy();
        String longitude = Handler.param(params, "longitude");
        String latitude = Handler.param(params, "latitude");
        if (longitude == null || longitude.isEmpty() || latitude == null || latitude.isEmpty()) {
            return cinemas;
        }
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(longitude);
            lat = Double.parseDouble(latitude);
        } catch (NumberFormatException e) {
            throw ApiException.fail("bad position " + longitude + "," + latitude);
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement element : cinemas) {
            JsonObject cinema = element.getAsJsonObject();
            double km = distanceKm(lat, lon, cinema.get("latitude").getAsDouble(), cinema.get("longitude").getAsDouble());
            cinema.addProperty("distance", String.format(Locale.ROOT, "%.1f", km));
            sorted.add(cinema);
        }
        sorted.sort(Comparator.comparingDouble(cinema -> cinema.get("distance").getAsDouble()));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }

    /** CitiesMo {cities: [CityMo]}: every seeded city. */
    JsonElement getCities(JsonObject params, JsonObject account) {
        JsonObject cities = new JsonObject();
        cities.add("cities", state.seed().getAsJsonArray("cities").deepCopy());
        return cities;
    }

    /** Great-circle distance (haversine). */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }
}
