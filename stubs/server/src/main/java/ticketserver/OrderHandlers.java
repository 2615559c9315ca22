/*
 * Part of the stand-in for the ticket backend the app talks to: an account's ticket and goods orders, as
 * the order screens read them (unpaid and paid lists, one order's detail), and cancelling or refunding one.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class OrderHandlers {
    private final ServerState state;

    OrderHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.order.getUnpaidOrders", (params, account) -> orders(account, true));
        handlers.put("ykse.order.getPaidOrders", (params, account) -> orders(account, false));
        handlers.put("ykse.order.getOrderDetail", this::getOrderDetail);
        handlers.put("ykse.order.cancel", this::cancel);
        handlers.put("ykse.order.refund", this::refund);
    }

    /**
     * OrderListMo {orders}: the account's ticket and goods orders, newest first; unpaid ones, or the paid
     * and refunded ones.
     */
    JsonElement orders(JsonObject account, boolean unpaid) throws ApiException {
        JsonArray orders = new JsonArray();
        for (OrderStore.Order order : state.orders().ofAccount(account.get("mobile").getAsString())) {
            String status = order.status();
            boolean listed = unpaid ? OrderStore.UNPAID.equals(status)
                    : OrderStore.PAID.equals(status) || OrderStore.REFUNDED.equals(status);
            if (listed && !order.kind.startsWith("CARD_")) {
                orders.add(mo(order));
            }
        }
        JsonObject list = new JsonObject();
        list.add("orders", orders);
        return list;
    }

    /** OrderMo of one of the account's orders. */
    JsonElement getOrderDetail(JsonObject params, JsonObject account) throws ApiException {
        return mo(state.orders().ofAccount(Handler.param(params, "orderId"), account));
    }

    /** Cancels the account's unpaid order; its seats are free again. */
    JsonElement cancel(JsonObject params, JsonObject account) throws ApiException {
        state.orders().cancel(state.orders().ofAccount(Handler.param(params, "orderId"), account).orderId);
        return new JsonObject();
    }

    /** Refunds the account's paid ticket order, where its cinema refunds in the app (refundFlag "T"). */
    JsonElement refund(JsonObject params, JsonObject account) throws ApiException {
        OrderStore.Order order = state.orders().ofAccount(Handler.param(params, "orderId"), account);
        if (!"T".equals(refundFlag(order))) {
            throw ApiException.fail("This order can't be refunded in the app");
        }
        state.orders().refund(order.orderId);
        return new JsonObject();
    }

    /** The cinema's refund flag for a ticket order; goods are not refunded ("F"). */
    private String refundFlag(OrderStore.Order order) throws ApiException {
        return OrderStore.GOODS.equals(order.kind) ? "F"
                : state.cards().cinema(order.cinemaLinkId).get("refundFlag").getAsString();
    }

    /**
     * The order as OrderMo: status, time left to pay (seconds, -1 once it can't be paid), amounts (fen), its
     * cinema's name, phone and refund flag, the tickets of its showing, its goods, pay data and pickup codes.
     */
    JsonObject mo(OrderStore.Order order) throws ApiException {
        JsonObject mo = new JsonObject();
        String status = order.status();
        mo.addProperty("orderId", order.orderId);
        mo.addProperty("orderType", order.kind);
        mo.addProperty("orderStatus", status);
        mo.addProperty("createTime", order.createTime);
        mo.addProperty("expireIn", OrderStore.UNPAID.equals(status)
                ? Math.max(0, (order.expireTime - System.currentTimeMillis()) / 1000) : -1);
        mo.addProperty("totalAmount", String.valueOf(order.amount));
        mo.addProperty("mobile", order.mobile);
        mo.addProperty("cinemaLinkId", order.cinemaLinkId);
        JsonObject cinema = state.cards().cinema(order.cinemaLinkId);
        mo.add("cinemaName", cinema.get("cinemaName"));
        mo.add("cinemaPhoneNumber", cinema.get("phone"));
        mo.add("cinemaAddress", cinema.get("address"));
        mo.addProperty("refundFlag", refundFlag(order));
        for (String key : new String[] {"ticketPrice", "goodsPrice", "goodsInfos"}) {
            if (order.details.has(key)) {
                mo.add(key, order.details.get(key).deepCopy());
            }
        }
        if (order.details.has("scheduleId")) {
            mo.add("ticketInfo", ticketInfo(order, cinema));
        }
        mo.add("payInfo", order.payReply());
        mo.addProperty("pickUpCode", order.pickUpCode);
        mo.addProperty("pickUpPass", order.pickUpPass);
        return mo;
    }

    /** TicketOrderMo: the film, hall and time of the order's showing and its seats. */
    private JsonObject ticketInfo(OrderStore.Order order, JsonObject cinema) throws ApiException {
        JsonObject schedule = new ScheduleHandlers(state).scheduleMo(
                SeatHandlers.schedule(state, order.details.get("scheduleId").getAsString()));
        String[] seats = order.details.get("seatIds").getAsString().split("\\|");
        JsonObject ticket = new JsonObject();
        ticket.add("filmName", schedule.get("filmName"));
        ticket.add("filmLanguage", schedule.get("filmLang"));
        ticket.add("filmVersion", schedule.get("filmVersion"));
        ticket.add("cinemaName", cinema.get("cinemaName"));
        ticket.add("hallName", schedule.get("hallName"));
        ticket.add("showDate", schedule.get("showTime"));
        ticket.addProperty("seatNames", String.join(" ", seats));
        ticket.addProperty("ticketCount", seats.length);
        return ticket;
    }
}
