/*
 * Part of the stand-in for the ticket backend the app talks to: a film's detail and its comments. The
 * comments start from the seed; the ones posted through the app are kept here, newest first.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class FilmDetailHandlers {
    /** How many of the latest comments the detail carries. */
    private static final int DETAIL_COMMENTS = 3;

    private final ServerState state;
    /** FilmCommentMo, newest first. */
    private final List<JsonObject> comments = new ArrayList<>();

    FilmDetailHandlers(ServerState state) {
        this.state = state;
        for (JsonElement element : state.seed().getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject().deepCopy();
            long time = LocalDate.now().plusDays(comment.remove("createDay").getAsInt()).atTime(12, 0)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            comment.addProperty("createTime", String.valueOf(time));
            comments.add(comment);
        }
        comments.sort(Comparator.comparing((JsonObject c) -> Long.parseLong(c.get("createTime").getAsString())).reversed());
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.film.getFilmDetail", this::getFilmDetail);
        handlers.put("ykse.film.getComments", this::getComments);
        handlers.put("ykse.film.addComment", this::addComment);
    }

    /**
     * FilmDetailMo: the film, its genre as filmType, its show date (epoch ms of its first day), the
     * latest comments and their total; showCommentBtn "Y" for a film that is showing.
     */
    JsonElement getFilmDetail(JsonObject params, JsonObject account) throws ApiException {
        String filmId = Handler.param(params, "filmId");
        JsonObject detail = HomeHandlers.withShowDate(state.film(filmId));
        detail.add("filmType", state.seed().getAsJsonObject("filmGenres").get(filmId));
        detail.addProperty("showCommentBtn", "SHOWING".equals(detail.get("showStatus").getAsString()) ? "Y" : "N");
        List<JsonObject> ofFilm = commentsOf(filmId);
        detail.add("comments", page(ofFilm, 0, DETAIL_COMMENTS));
        detail.addProperty("commentTotalCount", ofFilm.size());
        return detail;
    }

    /** FilmCommentListMo: page pageNo (from 1) of pageSize comments, newest first, and the total. */
    JsonElement getComments(JsonObject params, JsonObject account) throws ApiException {
        String filmId = Handler.param(params, "filmId");
        state.film(filmId);
        int pageNo;
        int pageSize;
        try {
            pageNo = Integer.parseInt(Handler.param(params, "pageNo"));
            pageSize = Integer.parseInt(Handler.param(params, "pageSize"));
        } catch (NumberFormatException e) {
            throw ApiException.fail("bad page " + Handler.param(params, "pageNo") + "/" + Handler.param(params, "pageSize"));
        }
        if (pageNo < 1 || pageSize < 1) {
            throw ApiException.fail("bad page " + pageNo + "/" + pageSize);
        }
        List<JsonObject> ofFilm = commentsOf(filmId);
        JsonObject result = new JsonObject();
        result.add("comments", page(ofFilm, (pageNo - 1) * pageSize, pageSize));
        result.addProperty("filmId", filmId);
        result.addProperty("totalCount", ofFilm.size());
        result.addProperty("pageSize", pageSize);
        return result;
    }

    /** Posts the logged-in account's comment (rate 0-10, content not empty); answers an empty BaseMo. */
    JsonElement addComment(JsonObject params, JsonObject account) throws ApiException {
        String filmId = Handler.param(params, "filmId");
        state.film(filmId);
        String content = Handler.param(params, "content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiException.fail("the comment is empty");
        }
        int rate;
        try {
            rate = Integer.parseInt(Handler.param(params, "rate"));
        } catch (NumberFormatException e) {
            throw ApiException.fail("bad rate " + Handler.param(params, "rate"));
        }
        if (rate < 0 || rate > 10) {
            throw ApiException.fail("bad rate " + rate);
        }
        String mobile = account.get("mobile").getAsString();
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", UUID.randomUUID().toString());
        comment.addProperty("filmId", filmId);
        comment.addProperty("accountMobile", mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        comment.addProperty("rate", String.valueOf(rate));
        comment.addProperty("content", content.trim());
        comment.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        synchronized (comments) {
            comments.add(0, comment);
        }
        return new JsonObject();
    }

    /** The film's comments, newest first. */
    List<JsonObject> commentsOf(String filmId) {
        List<JsonObject> ofFilm = new ArrayList<>();
        synchronized (comments) {
            for (JsonObject comment : comments) {
                if (comment.get("filmId").getAsString().equals(filmId)) {
                    ofFilm.add(comment);
                }
            }
        }
        return ofFilm;
    }

    private static JsonArray page(List<JsonObject> list, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i).deepCopy());
        }
        return page;
    }
}
