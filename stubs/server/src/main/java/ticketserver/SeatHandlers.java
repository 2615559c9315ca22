/*
 * Part of the stand-in for the ticket backend the app talks to: a showing's seat map and locking its seats.
 * A seeded hall has rows and columns of seats named "row-column"; its optional coupleRow holds couple
 * seats, sold in pairs (columns 1 and 2, 3 and 4, ...). A seat is sold while an unpaid or paid order holds
 * it, and locked while another account's lock does.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SeatHandlers {
    private static final int FREE = 1;
    private static final int SOLD = 3;
    private static final int LOCKED = 4;

    private final ServerState state;

    SeatHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.seat.getSeatMap", this::getSeatMap);
        handlers.put("ykse.seat.lockSeats", this::lockSeats);
        handlers.put("ykse.seat.unlockSeats", this::unlockSeats);
    }

    /**
     * SeatMapMo {notice, seats}: each seat of the showing's hall with its row, column, couple partner and
     * status (1 free, 3 sold, 4 locked by another account; the caller's own locked seats are free to it).
     */
    JsonElement getSeatMap(JsonObject params, JsonObject account) throws ApiException {
        String scheduleId = Handler.param(params, "scheduleId");
        JsonObject hall = hall(scheduleId);
        Set<String> sold = sold(scheduleId);
        Set<String> locked = state.seats().lockedByOthers(scheduleId, account.get("mobile").getAsString());
        JsonArray seats = new JsonArray();
        for (JsonObject seat : seats(hall).values()) {
            String id = seat.get("seatId").getAsString();
            seat.addProperty("status", sold.contains(id) ? SOLD : locked.contains(id) ? LOCKED : FREE);
            seats.add(seat);
        }
        JsonObject map = new JsonObject();
        map.add("notice", hall.get("notice"));
        map.add("seats", seats);
        return map;
    }

    /**
     * Locks the seats ("a|b") of the showing for the account: LockSeatsMo {lockOrderId, expireIn (seconds)}.
     * A sold seat, one another account holds, or half a couple seat fails.
     */
    JsonElement lockSeats(JsonObject params, JsonObject account) throws ApiException {
        String scheduleId = Handler.param(params, "scheduleId");
        String seatIds = Handler.param(params, "seatIds");
        if (seatIds == null || seatIds.isEmpty()) {
            throw ApiException.fail("Please choose your seats");
        }
        List<String> chosen = Arrays.asList(seatIds.split("\\|"));
        Map<String, JsonObject> hallSeats = seats(hall(scheduleId));
        String mobile = account.get("mobile").getAsString();
        synchronized (state.seats()) {
            Set<String> sold = sold(scheduleId);
            Set<String> locked = state.seats().lockedByOthers(scheduleId, mobile);
            for (String id : chosen) {
                JsonObject seat = hallSeats.get(id);
                if (seat == null) {
                    throw ApiException.fail("There is no seat " + id);
                }
                if (sold.contains(id) || locked.contains(id)) {
                    throw ApiException.fail("Seat " + id + " has just been taken, please choose another");
                }
                if (seat.has("loverSeatId") && !chosen.contains(seat.get("loverSeatId").getAsString())) {
                    throw ApiException.fail("Couple seat " + id + " goes with seat " + seat.get("loverSeatId").getAsString());
                }
            }
            SeatStore.Lock lock = state.seats().lock(mobile, scheduleId, chosen, SeatStore.LOCK_TIME_MILLIS);
            JsonObject reply = new JsonObject();
            reply.addProperty("lockOrderId", lock.lockOrderId);
            reply.addProperty("expireIn", SeatStore.LOCK_TIME_MILLIS / 1000);
            return reply;
        }
    }

    /** Frees the account's lock. */
    JsonElement unlockSeats(JsonObject params, JsonObject account) throws ApiException {
        SeatStore.Lock lock = state.seats().find(Handler.param(params, "lockOrderId"));
        if (lock == null || !lock.mobile.equals(account.get("mobile").getAsString())) {
            throw ApiException.fail("no lock " + Handler.param(params, "lockOrderId"));
        }
        state.seats().release(lock.lockOrderId);
        return new JsonObject();
    }

    /** The seats held by the showing's unpaid and paid orders. */
    private Set<String> sold(String scheduleId) {
        Set<String> sold = new HashSet<>();
        for (OrderStore.Order order : state.orders().ofSchedule(scheduleId)) {
            String status = order.status();
            if (OrderStore.UNPAID.equals(status) || OrderStore.PAID.equals(status)) {
                sold.addAll(Arrays.asList(order.details.get("seatIds").getAsString().split("\\|")));
            }
        }
        return sold;
    }

    /** The seeded showing of that id. */
    static JsonObject schedule(ServerState state, String scheduleId) throws ApiException {
        for (JsonElement schedule : state.seed().getAsJsonArray("schedules")) {
            if (schedule.getAsJsonObject().get("scheduleId").getAsString().equals(scheduleId)) {
                return schedule.getAsJsonObject();
            }
        }
        throw ApiException.fail("no showing " + scheduleId);
    }

    /** The seeded hall of the showing. */
    private JsonObject hall(String scheduleId) throws ApiException {
        JsonElement hallId = schedule(state, scheduleId).get("hallId");
        for (JsonElement hall : state.seed().getAsJsonArray("halls")) {
            if (hall.getAsJsonObject().get("hallId").equals(hallId)) {
                return hall.getAsJsonObject();
            }
        }
        throw ApiException.fail("no hall " + hallId);
    }

    /** The hall's seats by id, row by row: seatId, name, row, column and, for a couple seat, loverSeatId. */
    private static Map<String, JsonObject> seats(JsonObject hall) {
        int rows = hall.get("rows").getAsInt();
        int cols = hall.get("cols").getAsInt();
        int coupleRow = hall.has("coupleRow") ? hall.get("coupleRow").getAsInt() : 0;
        Map<String, JsonObject> seats = new LinkedHashMap<>();
        for (int row = 1; row <= rows; row++) {
            for (int col = 1; col <= cols; col++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("seatId", row + "-" + col);
                seat.addProperty("name", row + "-" + col);
                seat.addProperty("row", row);
                seat.addProperty("column", col);
                int lover = col % 2 == 1 ? col + 1 : col - 1;
                if (row == coupleRow && lover <= cols) {
                    seat.addProperty("loverSeatId", row + "-" + lover);
                }
                seats.put(row + "-" + col, seat);
            }
        }
        return seats;
    }
}
