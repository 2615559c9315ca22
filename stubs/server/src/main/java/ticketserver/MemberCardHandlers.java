/*
 * Part of the stand-in for the ticket backend the app talks to: the member-card APIs of an account's
 * cards (MemberCardStore), and their card orders (OrderStore).
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Map;

class MemberCardHandlers {
    private final ServerState state;

    MemberCardHandlers(ServerState state) {
        this.state = state;
        state.orders().onPaid(OrderStore.CARD_RECHARGE, order -> state.cards().recharge(
                state.cards().card(order.details.get("cardNumber").getAsString()), order.amount, order.orderId));
        state.orders().onPaid(OrderStore.CARD_APPLY, this::openCard);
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
        handlers.put("ykse.card.getGrades", this::getGrades);
        handlers.put("ykse.card.getPreFabricatedDetail", this::getPreFabricatedDetail);
        handlers.put("ykse.card.applyAndPay", this::applyAndPay);
    }

    /** List of MemberCardMo: the account's cards, of one cinema when a cinemaLinkId is given. */
    JsonElement getCards(JsonObject params, JsonObject account) {
        return state.cards().mosOf(account.get("mobile").getAsString(), Handler.param(params, "cinemaLinkId"));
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
        checkHolder(cinema, params);
        for (String[] field : HOLDER) {
            String value = Handler.param(params, field[1]);
            if (value != null && !value.isEmpty()) {
                state.cards().set(card, field[1], value);
            }
        }
        state.cards().set(card, "ownerMobile", account.get("mobile").getAsString());
        return new JsonPrimitive(cardNumber);
    }

    /** What a cinema may ask of a card's holder (its identifyAuth) and the request field that gives it. */
    private static final String[][] HOLDER = {{"name", "cardUserName"}, {"idCard", "idCard"}, {"mobile", "cardMobile"}};

    /** Fails unless the request gives what the cinema asks of the card's holder. */
    private static void checkHolder(JsonObject cinema, JsonObject params) throws ApiException {
        String identifyAuth = cinema.get("identifyAuth").getAsString();
        for (String[] field : HOLDER) {
            String value = Handler.param(params, field[1]);
            if (identifyAuth.contains(field[0]) && (value == null || value.isEmpty())) {
                throw ApiException.fail("The cinema asks for the card holder's " + field[0]);
            }
        }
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
        String cardNumber = order.details.get("cardNumber").getAsString();
        reply.addProperty("cardNumber", cardNumber);
        JsonObject card = state.cards().card(cardNumber);
        if (card != null) {
            reply.add("cardDetail", state.cards().mo(card));
        }
        return reply;
    }

    /** The seeded card grades of the cinema (none for a cinema that issues no cards). */
    private JsonArray grades(String cinemaLinkId) {
        JsonElement grades = state.seed().getAsJsonObject("cardGrades").get(cinemaLinkId);
        return grades == null ? new JsonArray() : grades.getAsJsonArray();
    }

    private JsonObject grade(String cinemaLinkId, String gradeId) throws ApiException {
        for (JsonElement grade : grades(cinemaLinkId)) {
            if (grade.getAsJsonObject().get("gradeId").getAsString().equals(gradeId)) {
                return grade.getAsJsonObject();
            }
        }
        throw ApiException.fail("No card grade " + gradeId + " at this cinema");
    }

    /** List of MemberCardGradeMo (gradeId, gradeDesc) of the cinema. */
    JsonElement getGrades(JsonObject params, JsonObject account) {
        JsonArray list = new JsonArray();
        for (JsonElement grade : grades(Handler.param(params, "cinemaLinkId"))) {
            JsonObject mo = new JsonObject();
            mo.add("gradeId", grade.getAsJsonObject().get("gradeId"));
            mo.add("gradeDesc", grade.getAsJsonObject().get("gradeDesc"));
            list.add(mo);
        }
        return list;
    }

    /**
     * MemberCardPreFabricatedDetailMo of a grade: its fees and first recharge in fen, its terms, and the
     * number the card of an application for it will have.
     */
    JsonElement getPreFabricatedDetail(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        JsonObject grade = grade(cinemaLinkId, Handler.param(params, "gradeId"));
        JsonObject cinema = state.cards().cinema(cinemaLinkId);
        JsonObject mo = new JsonObject();
        for (String field : new String[]{"gradeId", "gradeType", "chargeFlg", "cardCost", "membershipFee", "minInAmt",
                "usePolicyId"}) {
            mo.add(field, grade.get(field));
        }
        mo.add("description", grade.get("gradeDesc"));
        mo.add("optimalDiscount", grade.get("cardDiscount"));
        mo.addProperty("validDate", grade.get("validMonths").getAsInt() + " months");
        mo.addProperty("cardNumber", state.cards().newCardNumber(cinemaLinkId + "/" + grade.get("gradeId").getAsString()));
        mo.addProperty("cardCinemaLinkId", cinemaLinkId);
        mo.add("cinemaName", cinema.get("cinemaName"));
        mo.add("cardCinemaName", cinema.get("cinemaName"));
        mo.add("cardCinemaLogo", cinema.get("logo"));
        mo.addProperty("cardStatus", "UA");
        return mo;
    }

    /**
     * Applies for a card of a grade at a cinema that issues cards, with the number its detail gave, a
     * six-digit password and what the cinema asks of the holder: an unpaid card order of the grade's fees
     * and first recharge, paid with a third-party tool; the card is opened when it is paid. Answers
     * MemberCardApplyPayMo (the order's pay data).
     */
    JsonElement applyAndPay(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        JsonObject cinema = state.cards().cinema(cinemaLinkId);
        if (cinema == null || !cinema.get("cardRights").getAsString().contains("create")) {
            throw ApiException.fail("This cinema does not issue member cards");
        }
        JsonObject grade = grade(cinemaLinkId, Handler.param(params, "gradeId"));
        String cardNumber = Handler.param(params, "cardNumber");
        String gradeKey = cinemaLinkId + "/" + grade.get("gradeId").getAsString();
        if (!gradeKey.equals(state.cards().issuedFor(cardNumber)) || state.cards().card(cardNumber) != null) {
            throw ApiException.fail("The card number " + cardNumber + " can't be applied for");
        }
        String password = Handler.param(params, "cardPassword");
        if (password == null || !password.matches("\\d{6}")) {
            throw ApiException.fail("The card password must be six digits");
        }
        checkHolder(cinema, params);
        long amount = Long.parseLong(grade.get("cardCost").getAsString())
                + Long.parseLong(grade.get("membershipFee").getAsString()) + Long.parseLong(grade.get("minInAmt").getAsString());
        OrderStore.Order order = state.orders().create(OrderStore.CARD_APPLY, account.get("mobile").getAsString(),
                cinemaLinkId, amount, OrderStore.PAY_TIME_MILLIS);
        order.payToolId = Handler.param(params, "payToolId");
        order.payMethod = state.payMethod(order.payToolId);
        order.details.addProperty("cardNumber", cardNumber);
        order.details.addProperty("password", password);
        order.details.add("grade", grade);
        for (String[] field : HOLDER) {
            order.details.addProperty(field[1], Handler.param(params, field[1]));
        }
        return order.payReply();
    }

    /** A card application was paid: its card opens, bound to the account, with the first recharge. */
    private void openCard(OrderStore.Order order) {
        JsonObject grade = order.details.getAsJsonObject("grade");
        JsonObject card = new JsonObject();
        card.add("cardNumber", order.details.get("cardNumber"));
        card.add("password", order.details.get("password"));
        card.addProperty("ownerMobile", order.mobile);
        card.addProperty("cinemaLinkId", order.cinemaLinkId);
        for (String field : new String[]{"gradeId", "gradeType", "cardDiscount", "chargeFlg", "minInAmt"}) {
            card.add(field, grade.get(field));
        }
        card.add("description", grade.get("gradeDesc"));
        card.addProperty("cardStatus", "Y");
        card.addProperty("balance", "0");
        card.addProperty("accumulationPoints", "0");
        card.addProperty("consumeTm", 0);
        card.addProperty("validDate", LocalDate.now().plusMonths(grade.get("validMonths").getAsInt()).toString());
        for (String[] field : HOLDER) {
            card.add(field[1], order.details.get(field[1]));
        }
        state.cards().add(card);
        state.cards().recharge(card, Long.parseLong(grade.get("minInAmt").getAsString()), order.orderId);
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
