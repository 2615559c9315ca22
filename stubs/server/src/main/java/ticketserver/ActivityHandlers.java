/*
 * Part of the stand-in for the ticket backend the app talks to: the activity APIs (advertisement,
 * banners of a city, activity detail).
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class ActivityHandlers {
    private final ServerState state;

    ActivityHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.activity.getAdvertisement", this::getAdvertisement);
        handlers.put("ykse.activity.getBanners", this::getBanners);
        handlers.put("ykse.activity.getActivityDetail", this::getActivityDetail);
    }

    /** AdvertisementMo {imgUrl}; an empty imgUrl tells the app to drop its stored advertisement. */
    JsonElement getAdvertisement(JsonObject params, JsonObject account) {
        return state.seed().getAsJsonObject("advertisement").deepCopy();
    }

    /** List of BannerMo of the city asked for; none for an unknown city. */
    JsonElement getBanners(JsonObject params, JsonObject account) {
        JsonElement banners = state.seed().getAsJsonObject("banners").get(Handler.param(params, "cityCode"));
        return banners == null ? new JsonArray() : banners.deepCopy();
    }

    /**
     * ActivityDetailMo of the activity asked for, its dates computed from the seed's day offsets.
     * With a cinemaLinkId, the activity must be held at that cinema (an empty cinemaLinkIds: at all).
     */
    JsonElement getActivityDetail(JsonObject params, JsonObject account) throws ApiException {
        String activityId = Handler.param(params, "activityId");
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        for (JsonElement element : state.seed().getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject().deepCopy();
            if (!activity.get("activityId").getAsString().equals(activityId)) {
                continue;
            }
            JsonArray cinemas = activity.remove("cinemaLinkIds").getAsJsonArray();
            if (cinemaLinkId != null && !cinemaLinkId.isEmpty() && cinemas.size() > 0
                    && !cinemas.contains(new JsonPrimitive(cinemaLinkId))) {
                throw ApiException.fail("activity " + activityId + " is not held at cinema " + cinemaLinkId);
            }
            activity.addProperty("startTime", ServerState.day(activity.remove("startDay").getAsInt()));
            activity.addProperty("endTime", ServerState.day(activity.remove("endDay").getAsInt()));
            return activity;
        }
        throw ApiException.fail("no activity " + activityId);
    }
}
