/*
 * Part of the stand-in for the ticket backend the app talks to: the pay info of an order about to be
 * made (its privileges, the account's member cards of the cinema and the third-party pay tools), the
 * ticket vouchers (seed "vouchers": a code is NORMAL until an order pays with it, then USED) and making a
 * ticket order of locked seats, with the goods APIs (GoodsHandlers).
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConfirmOrderHandlers {
    /** The pay method of an order its vouchers paid. */
    static final String PAY_BY_VOUCHERS = "COUPON_VOUCHER";

    private final ServerState state;
    private final GoodsHandlers goods;
    private final PayHandlers pay;
    /** couponCode -> voucher (CouponMo with its status and the cinemaLinkIds it is valid at). */
    private final Map<String, JsonObject> vouchers = new LinkedHashMap<>();

    ConfirmOrderHandlers(ServerState state) {
        this.state = state;
        this.goods = new GoodsHandlers(state);
        this.pay = new PayHandlers(state);
        for (JsonElement voucher : state.seed().getAsJsonArray("vouchers")) {
            vouchers.put(voucher.getAsJsonObject().get("couponCode").getAsString(), voucher.getAsJsonObject().deepCopy());
        }
        state.orders().onPaid(OrderStore.TICKET, this::useVouchers);
    }

    /** Registers the goods APIs too. */
    void addTo(Map<String, Handler> handlers) {
        goods.addTo(handlers);
        handlers.put("ykse.order.getPayInfo", this::getPayInfo);
        handlers.put("ykse.order.getCoupon", this::getCoupon);
        handlers.put("ykse.order.createTicketOrder", this::createTicketOrder);
    }

    /**
     * CouponMo of a voucher code: its status is NORMAL when it can pay a ticket of that cinema, USED once
     * an order paid with it, UNUSABLE at another cinema (with a warning saying why). An unknown code fails.
     */
    synchronized JsonElement getCoupon(JsonObject params, JsonObject account) throws ApiException {
        String code = Handler.param(params, "couponCode");
        JsonObject voucher = code == null ? null : vouchers.get(code.trim());
        if (voucher == null) {
            throw ApiException.fail("No voucher has the code " + code);
        }
        JsonObject coupon = voucher.deepCopy();
        coupon.remove("cinemaLinkIds");
        if ("USED".equals(voucher.get("status").getAsString())) {
            coupon.addProperty("warning", "This voucher was used already");
        } else if (!voucher.getAsJsonArray("cinemaLinkIds").contains(params.get("cinemaLinkId"))) {
            coupon.addProperty("status", "UNUSABLE");
            coupon.addProperty("warning", "This voucher is not valid at this cinema");
        }
        return coupon;
    }

    /**
     * PayInfoMo of the order the request describes: the tickets of the seats (scheduleId, seatIds "a|b")
     * and the goods (goodsParams "id-n|id-n") of the cinema. Beside the pay tools and cards of the cinema
     * (PayHandlers), it has one privilege per usable member card of the account at that cinema that pays
     * the card price, then the normal price (findPrivilegeIndex falls back to the last).
     */
    JsonElement getPayInfo(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        List<GoodsHandlers.Line> lines = goods.lines(cinemaLinkId, Handler.param(params, "goodsParams"));
        Tickets tickets = tickets(params);
        JsonArray privileges = new JsonArray();
        if (tickets != null || !lines.isEmpty()) {
            for (JsonObject card : cardsAt(cinemaLinkId, account)) {
                if (GoodsHandlers.hasDiscount(card)) {
                    privileges.add(privilege(tickets, lines, card));
                }
            }
            privileges.add(privilege(tickets, lines, null));
        }
        JsonObject payInfo = pay.getPayInfo(params, account).getAsJsonObject();
        payInfo.add("privileges", privileges);
        if (tickets != null) {
            payInfo.addProperty("warningInfo", "Tickets can't be changed once paid. Show the code sent by SMS at the cinema.");
            payInfo.addProperty("canUseVoucher", lines.isEmpty() ? "Y" : "N");
            payInfo.addProperty("refundFlag", "T".equals(state.cards().cinema(cinemaLinkId).get("refundFlag").getAsString()) ? "Y" : "N");
        } else {
            if (!lines.isEmpty()) {
                payInfo.addProperty("warningInfo", "Show the code sent by SMS at the counter to collect your goods.");
            }
            payInfo.addProperty("canUseVoucher", "N");
            payInfo.addProperty("refundFlag", "N");
        }
        return payInfo;
    }

    /**
     * Makes an unpaid ticket order of the account's locked seats (lockOrderId, which must hold seatIds of
     * scheduleId), with goods (goodsParams), paid with its card (payCardNumber), a third-party tool
     * (payToolId) or vouchers, one a seat (couponCodeParams "type-code-seatId|..."), at the price of the
     * chosen privilege (privilegeId): the vouchers pay the tickets, so such an order of tickets alone is
     * paid at once. The order holds the seats from now on (the lock is released) and can be paid while the
     * lock would have held them. Answers OrderResultMo.
     */
    JsonElement createTicketOrder(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        String mobile = account.get("mobile").getAsString();
        Tickets tickets = tickets(params);
        SeatStore.Lock lock = state.seats().find(Handler.param(params, "lockOrderId"));
        if (tickets == null || lock == null || !lock.mobile.equals(mobile) || !lock.isActive()
                || !lock.scheduleId.equals(tickets.schedule.get("scheduleId").getAsString())
                || !new HashSet<>(lock.seatIds).equals(new HashSet<>(tickets.seatIds))) {
            throw ApiException.fail("The seats are no longer held, please choose them again");
        }
        List<GoodsHandlers.Line> lines = goods.lines(cinemaLinkId, Handler.param(params, "goodsParams"));
        JsonObject card = goods.card(params, account, cinemaLinkId);
        JsonObject priced = card != null && ("CARD-" + card.get("cardNumber").getAsString())
                .equals(Handler.param(params, "privilegeId")) ? card : null;
        JsonArray codes = vouchers(Handler.param(params, "couponCodeParams"), cinemaLinkId, tickets);
        long ticketPrice = codes.size() > 0 ? 0 : tickets.total(priced);
        long amount = ticketPrice + GoodsHandlers.total(lines, priced);
        String payMethod = codes.size() > 0 && amount == 0 ? PAY_BY_VOUCHERS : goods.payMethod(params, card);
        OrderStore.Order order = state.orders().create(OrderStore.TICKET, mobile, cinemaLinkId, amount,
                lock.expireTime - System.currentTimeMillis());
        goods.pay(order, payMethod, params, card);
        order.details.addProperty("scheduleId", lock.scheduleId);
        order.details.addProperty("seatIds", String.join("|", lock.seatIds));
        order.details.addProperty("ticketPrice", String.valueOf(ticketPrice));
        order.details.addProperty("goodsPrice", String.valueOf(order.amount - ticketPrice));
        order.details.add("goodsInfos", GoodsHandlers.goodsInfos(lines, priced));
        order.details.addProperty("phone", Handler.param(params, "mobile"));
        order.details.add("couponCodes", codes);
        goods.hold(order, lines);
        state.seats().release(lock.lockOrderId);
        if (PAY_BY_VOUCHERS.equals(payMethod)) {
            state.orders().markPaid(order.orderId, PAY_BY_VOUCHERS);
        }
        return order.payReply();
    }

    /** The voucher codes of couponCodeParams: one usable voucher of the cinema a seat, or none at all. */
    private synchronized JsonArray vouchers(String couponCodeParams, String cinemaLinkId, Tickets tickets)
            throws ApiException {
        JsonArray codes = new JsonArray();
        if (couponCodeParams == null || couponCodeParams.isEmpty()) {
            return codes;
        }
        for (String part : couponCodeParams.split("\\|")) {
            String[] typeCodeSeat = part.split("-", 3);
            String code = typeCodeSeat.length == 3 ? typeCodeSeat[1] : "";
            JsonObject voucher = vouchers.get(code);
            if (voucher == null || !"NORMAL".equals(voucher.get("status").getAsString())
                    || !voucher.getAsJsonArray("cinemaLinkIds").contains(new JsonPrimitive(cinemaLinkId))) {
                throw ApiException.fail("The voucher " + code + " can't be used");
            }
            codes.add(code);
        }
        if (codes.size() != tickets.seatIds.size()) {
            throw ApiException.fail("Please choose one voucher a seat");
        }
        return codes;
    }

    /** The vouchers a paid ticket order used can't be used again. */
    private synchronized void useVouchers(OrderStore.Order order) {
        if (order.details.has("couponCodes")) {
            for (JsonElement code : order.details.getAsJsonArray("couponCodes")) {
                vouchers.get(code.getAsString()).addProperty("status", "USED");
            }
        }
    }

    /** The seats of a showing (TicketOrderMo each, at a price). */
    static class Tickets {
        final JsonObject schedule;
        final String cinemaName;
        final List<String> seatIds;

        Tickets(JsonObject schedule, String cinemaName, List<String> seatIds) {
            this.schedule = schedule;
            this.cinemaName = cinemaName;
            this.seatIds = seatIds;
        }

        /** The price of one ticket with that card (null: the normal price). */
        long price(JsonObject card) {
            return GoodsHandlers.cardPrice(Long.parseLong(schedule.get("displayPrice").getAsString()), card);
        }

        long total(JsonObject card) {
            return price(card) * seatIds.size();
        }

        JsonArray infos(JsonObject card) {
            JsonArray infos = new JsonArray();
            for (String seatId : seatIds) {
                JsonObject info = new JsonObject();
                info.add("filmName", schedule.get("filmName"));
                info.add("filmLanguage", schedule.get("filmLang"));
                info.add("filmVersion", schedule.get("filmVersion"));
                info.addProperty("cinemaName", cinemaName);
                info.add("hallName", schedule.get("hallName"));
                info.add("showDate", schedule.get("showTime"));
                info.addProperty("seatNames", seatId);
                info.addProperty("ticketCount", 1);
                info.add("ticketOriginalPrice", schedule.get("standardPrice"));
                info.addProperty("ticketPrivilegePrice", String.valueOf(price(card)));
                info.addProperty("privilegeType", card == null ? "N" : "VCF");
                info.addProperty("privilegeTag", card == null ? "" : "Member price");
                infos.add(info);
            }
            return infos;
        }
    }

    /** The tickets of the request's showing and seats, or null when it names none. */
    private Tickets tickets(JsonObject params) throws ApiException {
        String scheduleId = Handler.param(params, "scheduleId");
        String seatIds = Handler.param(params, "seatIds");
        if (scheduleId == null || seatIds == null || seatIds.isEmpty()) {
            return null;
        }
        JsonObject schedule = new ScheduleHandlers(state).scheduleMo(SeatHandlers.schedule(state, scheduleId));
        JsonObject cinema = state.cards().cinema(schedule.get("cinemaLinkId").getAsString());
        return new Tickets(schedule, cinema.get("cinemaName").getAsString(), Arrays.asList(seatIds.split("\\|")));
    }

    /**
     * The PrivilegeMo of the order paid with that card (null: a third-party tool): its goods
     * (GoodsHandlers.privilege) and its tickets at that price, their standard total and what is paid.
     */
    private static JsonObject privilege(Tickets tickets, List<GoodsHandlers.Line> lines, JsonObject card) {
        JsonObject privilege = GoodsHandlers.privilege(lines, card);
        if (tickets != null) {
            privilege.add("ticketInfos", tickets.infos(card));
            privilege.addProperty("originalTicketTotalPrice", String.valueOf(
                    Long.parseLong(tickets.schedule.get("standardPrice").getAsString()) * tickets.seatIds.size()));
            privilege.addProperty("ticketCost", "0");
            privilege.addProperty("privilegeTotalPrice", String.valueOf(
                    tickets.total(card) + GoodsHandlers.total(lines, card)));
        }
        return privilege;
    }

    /** The account's usable cards of that cinema. */
    List<JsonObject> cardsAt(String cinemaLinkId, JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : state.cards().cardsOf(account.get("mobile").getAsString())) {
            if (card.get("cinemaLinkId").getAsString().equals(cinemaLinkId) && "Y".equals(card.get("cardStatus").getAsString())) {
                list.add(card);
            }
        }
        return list;
    }
}
