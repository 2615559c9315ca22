/*
 * Part of the stand-in for the ticket backend the app talks to: the member-card APIs of an account's
 * cards (MemberCardStore), and their card orders (OrderStore).
 */
package ticketserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class MemberCardHandlers {
    private final ServerState state;

    MemberCardHandlers(ServerState state) {
        this.state = state;
        state.orders().onPaid(OrderStore.CARD_RECHARGE, order -> state.cards().recharge(
                state.cards().card(order.details.get("cardNumber").getAsString()), order.amount, order.orderId));
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.card.recharge", this::recharge);
    }

    /**
     * Makes an unpaid recharge order of pay (fen) for the account's card, paid with a third-party tool;
     * the balance grows when it is paid. Answers MemberCardRechargeMo (the order's pay data).
     */
    JsonElement recharge(JsonObject params, JsonObject account) throws ApiException {
        JsonObject card = state.cards().ofAccount(Handler.param(params, "cardNumber"), null, account);
        long pay = amount(Handler.param(params, "pay"));
        OrderStore.Order order = state.orders().create(OrderStore.CARD_RECHARGE, account.get("mobile").getAsString(),
                card.get("cinemaLinkId").getAsString(), pay, OrderStore.PAY_TIME_MILLIS);
        order.payToolId = Handler.param(params, "payToolId");
        order.payMethod = state.payMethod(order.payToolId);
        order.details.addProperty("cardNumber", card.get("cardNumber").getAsString());
        return order.payReply();
    }

    /** A positive amount in fen. */
    static long amount(String fen) throws ApiException {
        try {
            long amount = Long.parseLong(fen);
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw ApiException.fail("bad amount " + fen);
    }
}
