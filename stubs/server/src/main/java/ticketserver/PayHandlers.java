/*
 * Part of the stand-in for the ticket backend the app talks to: paying an order with a member card (the
 * cinemas' own card system) and an order's pay status. Third-party payments are made outside, in the
 * billing stand-in; the order is marked paid when the provider tells (OrderStore.markPaid).
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class PayHandlers {
    private final ServerState state;

    PayHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.pay.cardPay", this::cardPay);
        handlers.put("ykse.pay.getPayStatus", this::getPayStatus);
    }

    /**
     * PayInfoMo of a cinema: the third-party pay tools and the account's member cards of that cinema, with
     * no privileges (ykse.order.getPayInfo, ConfirmOrderHandlers, adds those of the order).
     */
    JsonElement getPayInfo(JsonObject params, JsonObject account) {
        JsonObject payInfo = new JsonObject();
        payInfo.add("payTools", state.seed().getAsJsonArray("payTools").deepCopy());
        payInfo.add("cards", state.cards().mosOf(account.get("mobile").getAsString(),
                String.valueOf(Handler.param(params, "cinemaLinkId"))));
        payInfo.add("privileges", new JsonArray());
        return payInfo;
    }

    /**
     * Pays the account's unpaid order with one of its member cards: checks the card (and its password when
     * one is sent), takes the order's amount from the balance, records the consumption and marks the order
     * paid. Answers the order's pay data.
     */
    JsonElement cardPay(JsonObject params, JsonObject account) throws ApiException {
        OrderStore.Order order = state.orders().ofAccount(Handler.param(params, "orderId"), account);
        OrderStore.requireUnpaid(order);
        JsonObject card = state.cards().ofAccount(Handler.param(params, "cardNumber"),
                Handler.param(params, "cardPassword"), account);
        if (!"Y".equals(card.get("cardStatus").getAsString())) {
            throw ApiException.fail("card " + card.get("cardNumber").getAsString() + " is blocked");
        }
        state.cards().consume(card, order.amount, order.orderId);
        order.cardNumber = card.get("cardNumber").getAsString();
        order.cardCinemaLinkId = card.get("cinemaLinkId").getAsString();
        state.orders().markPaid(order.orderId, "CARD");
        return getPayStatus(params, account);
    }

    /** The order's pay data and its status (UNPAID, PAID, CANCELLED, EXPIRED). */
    JsonElement getPayStatus(JsonObject params, JsonObject account) throws ApiException {
        OrderStore.Order order = state.orders().ofAccount(Handler.param(params, "orderId"), account);
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", order.orderId);
        reply.addProperty("orderStatus", order.status());
        reply.addProperty("payMethod", order.payMethod);
        reply.addProperty("cardNumber", order.cardNumber);
        reply.addProperty("cardCinemaLinkId", order.cardCinemaLinkId);
        return reply;
    }
}
