/*
 * Part of the stand-in for the ticket backend the app talks to: the member-card APIs of an account's
 * cards (MemberCardStore), and their card orders (OrderStore).
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class MemberCardHandlers {
    private final ServerState state;

    MemberCardHandlers(ServerState state) {
        this.state = state;
        state.orders().onPaid(OrderStore.CARD_RECHARGE, order -> state.cards().recharge(
                state.cards().card(order.details.get("cardNumber").getAsString()), order.amount, order.orderId));
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.card.getCards", this::getCards);
        handlers.put("ykse.card.getCard", this::getCard);
        handlers.put("ykse.card.getRecords", this::getRecords);
        handlers.put("ykse.card.bind", this::bind);
        handlers.put("ykse.card.unbind", this::unbind);
        handlers.put("ykse.card.changePassword", this::changePassword);
        handlers.put("ykse.card.recharge", this::recharge);
        handlers.put("ykse.card.getCardOrder", this::getCardOrder);
    }

    /** List of MemberCardMo: the account's cards, of one cinema when a cinemaLinkId is given. */
    JsonElement getCards(JsonObject params, JsonObject account) {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        JsonArray list = new JsonArray();
        for (JsonObject card : state.cards().cardsOf(account.get("mobile").getAsString())) {
            if (cinemaLinkId == null || cinemaLinkId.equals(card.get("cinemaLinkId").getAsString())) {
                list.add(state.cards().mo(card));
            }
        }
        return list;
    }

    /** MemberCardMo of the account's card, opened with its password. */
    JsonElement getCard(JsonObject params, JsonObject account) throws ApiException {
        return state.cards().mo(card(params, account));
    }

    /** The account's card checked with the password sent as cardPassword. */
    private JsonObject card(JsonObject params, JsonObject account) throws ApiException {
        String password = Handler.param(params, "cardPassword");
        return state.cards().ofAccount(Handler.param(params, "cardNumber"), password == null ? "" : password, account);
    }

    /** List of MemberCardRecordMo of the account's card, of recordType RECHARGE or CONSUMPTION, newest first. */
    JsonElement getRecords(JsonObject params, JsonObject account) throws ApiException {
        JsonObject card = state.cards().ofAccount(Handler.param(params, "cardNumber"), null, account);
        JsonArray list = new JsonArray();
        state.cards().records(card.get("cardNumber").getAsString(), Handler.param(params, "recordType")).forEach(list::add);
        return list;
    }

    /**
     * Binds a card of the cinema to the account: the card's password must be right, the card bound to
     * nobody, and the name, ID number and mobile the cinema asks for (its identifyAuth) given.
     */
    JsonElement bind(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        JsonObject cinema = state.cards().cinema(cinemaLinkId);
        if (cinema == null || !cinema.get("cardRights").getAsString().contains("bind")) {
            throw ApiException.fail("This cinema does not bind member cards");
        }
        String cardNumber = Handler.param(params, "cardNumber");
        JsonObject card = state.cards().card(cardNumber);
        if (card == null || !card.get("cinemaLinkId").getAsString().equals(cinemaLinkId)) {
            throw ApiException.fail("No member card " + cardNumber + " at this cinema");
        }
        if (!card.get("password").getAsString().equals(Handler.param(params, "cardPassword"))) {
            throw ApiException.fail("the card's password is wrong");
        }
        if (!card.get("ownerMobile").getAsString().isEmpty()) {
            throw ApiException.fail("Member card " + cardNumber + " is already bound");
        }
        String[][] asked = {{"name", "cardUserName"}, {"idCard", "idCard"}, {"mobile", "cardMobile"}};
        String identifyAuth = cinema.get("identifyAuth").getAsString();
        for (String[] field : asked) {
            String value = Handler.param(params, field[1]);
            if (identifyAuth.contains(field[0]) && (value == null || value.isEmpty())) {
                throw ApiException.fail("The cinema asks for the card holder's " + field[0]);
            }
        }
        for (String[] field : asked) {
            String value = Handler.param(params, field[1]);
            if (value != null && !value.isEmpty()) {
                state.cards().set(card, field[1], value);
            }
        }
        state.cards().set(card, "ownerMobile", account.get("mobile").getAsString());
        return new JsonPrimitive(cardNumber);
    }

    /** Unbinds the account's card, checked with its password. */
    JsonElement unbind(JsonObject params, JsonObject account) throws ApiException {
        state.cards().set(card(params, account), "ownerMobile", "");
        return new JsonObject();
    }

    /** Changes the password of the account's card from cardPassword to newPassword (six digits). */
    JsonElement changePassword(JsonObject params, JsonObject account) throws ApiException {
        JsonObject card = card(params, account);
        String password = Handler.param(params, "newPassword");
        if (password == null || !password.matches("\\d{6}")) {
            throw ApiException.fail("The new password must be six digits");
        }
        state.cards().set(card, "password", password);
        return new JsonObject();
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

    /**
     * GetCardOrderMo of the account's card application or recharge: orderStatus "success" once paid
     * (else the order's status in lower case), the amount in fen and the card as it now is.
     */
    JsonElement getCardOrder(JsonObject params, JsonObject account) throws ApiException {
        OrderStore.Order order = state.orders().ofAccount(Handler.param(params, "cardOrderId"), account);
        if (!OrderStore.CARD_APPLY.equals(order.kind) && !OrderStore.CARD_RECHARGE.equals(order.kind)) {
            throw ApiException.fail("no card order " + order.orderId);
        }
        String status = order.status();
        JsonObject reply = new JsonObject();
        reply.addProperty("cardOrderId", order.orderId);
        reply.addProperty("orderStatus", OrderStore.PAID.equals(status) ? "success" : status.toLowerCase());
        reply.addProperty("amount", String.valueOf(order.amount));
        reply.addProperty("orderType", order.kind);
        JsonElement cardNumber = order.details.get("cardNumber");
        if (cardNumber != null) {
            reply.add("cardNumber", cardNumber);
            reply.add("cardDetail", state.cards().mo(state.cards().card(cardNumber.getAsString())));
        }
        return reply;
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
