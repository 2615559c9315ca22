/*
 * Part of the stand-in for the ticket backend the app talks to: a cinema's goods (snacks and, with seats,
 * packages) from the seed's "goods", their stock, the prices a goods order has per pay tool (member-card
 * price or the normal price) and creating a goods order (OrderStore). An unpaid or paid order holds its
 * goods out of the stock; a cancelled or expired one gives them back.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GoodsHandlers {
    /** How many of one goods an order may hold. */
    static final int MAX_PER_ORDER = 10;

    private final ServerState state;
    /** orderId -> goodsId -> count, the goods each order holds out of the stock. */
    private final Map<String, Map<String, Integer>> held = new LinkedHashMap<>();

    GoodsHandlers(ServerState state) {
        this.state = state;
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.goods.getGoodses", this::getGoodses);
        handlers.put("ykse.order.createGoodsOrder", this::createGoodsOrder);
    }

    /** One line of an order: the seeded goods and how many. */
    static class Line {
        final JsonObject goods;
        final int count;

        Line(JsonObject goods, int count) {
            this.goods = goods;
            this.count = count;
        }

        long price() {
            return Long.parseLong(goods.get("displayPrice").getAsString());
        }

        long standardPrice() {
            return Long.parseLong(goods.get("standardPrice").getAsString());
        }
    }

    /**
     * GoodsMo of the cinema: goodsInfo (snacks) and packageGoodsInfo (packages, each for requireSeatCount
     * seats). maxCanBuy is what is left in stock, at most MAX_PER_ORDER, and for a package at most the
     * locked seats (seatIds "s1|s2") allow.
     */
    JsonElement getGoodses(JsonObject params, JsonObject account) {
        String seatIds = Handler.param(params, "seatIds");
        int seats = seatIds == null || seatIds.isEmpty() ? 0 : seatIds.split("\\|").length;
        JsonArray goodsInfo = new JsonArray();
        JsonArray packageGoodsInfo = new JsonArray();
        for (JsonObject goods : goodsOf(Handler.param(params, "cinemaLinkId"))) {
            JsonObject mo = goods.deepCopy();
            mo.remove("stock");
            int max = Math.min(left(goods), MAX_PER_ORDER);
            int requireSeatCount = goods.has("requireSeatCount") ? goods.get("requireSeatCount").getAsInt() : 0;
            if (requireSeatCount > 0) {
                max = Math.min(max, seats / requireSeatCount);
            }
            mo.addProperty("maxCanBuy", max);
            (requireSeatCount > 0 ? packageGoodsInfo : goodsInfo).add(mo);
        }
        JsonObject reply = new JsonObject();
        reply.add("goodsInfo", goodsInfo);
        reply.add("packageGoodsInfo", packageGoodsInfo);
        return reply;
    }

    /**
     * Makes an unpaid goods order of the account: the goods of goodsParams ("id-n|id-n") at the price of the
     * pay tool (the card price with one of the account's cards of that cinema, else the normal price of a
     * third-party tool), sent to mobile by SMS. Answers OrderResultMo (the order's pay data).
     */
    JsonElement createGoodsOrder(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        List<Line> lines = lines(cinemaLinkId, Handler.param(params, "goodsParams"));
        JsonObject card = card(params, account, cinemaLinkId);
        String payMethod = payMethod(params, card);
        OrderStore.Order order = state.orders().create(OrderStore.GOODS, account.get("mobile").getAsString(),
                cinemaLinkId, total(lines, card), OrderStore.PAY_TIME_MILLIS);
        pay(order, payMethod, params, card);
        order.details.addProperty("phone", Handler.param(params, "mobile"));
        order.details.add("goodsInfos", goodsInfos(lines, card));
        order.details.addProperty("goodsPrice", String.valueOf(order.amount));
        hold(order, lines);
        return order.payReply();
    }

    /**
     * The account's card that pays the order (cardNumber, or payCardNumber of a ticket order), null for a
     * third-party tool; it must be a card of that cinema.
     */
    JsonObject card(JsonObject params, JsonObject account, String cinemaLinkId) throws ApiException {
        String cardNumber = Handler.param(params, "cardNumber");
        if (cardNumber == null) {
            cardNumber = Handler.param(params, "payCardNumber");
        }
        if (cardNumber == null || cardNumber.isEmpty()) {
            return null;
        }
        JsonObject card = state.cards().ofAccount(cardNumber, null, account);
        if (!card.get("cinemaLinkId").getAsString().equals(cinemaLinkId)) {
            throw ApiException.fail("card " + cardNumber + " is not a card of this cinema");
        }
        return card;
    }

    /**
     * An order's pay method: CARD with the card, else the platform of the third-party payToolId (an unknown
     * one fails).
     */
    String payMethod(JsonObject params, JsonObject card) throws ApiException {
        return card != null ? "CARD" : state.payMethod(Handler.param(params, "payToolId"));
    }

    /** The order is paid by that method, with the card or the third-party payToolId. */
    void pay(OrderStore.Order order, String payMethod, JsonObject params, JsonObject card) {
        order.payMethod = payMethod;
        if (card != null) {
            order.cardNumber = card.get("cardNumber").getAsString();
            order.cardCinemaLinkId = card.get("cinemaLinkId").getAsString();
        } else {
            order.payToolId = Handler.param(params, "payToolId");
        }
    }

    /** The seeded goods of the cinema, in their order. */
    List<JsonObject> goodsOf(String cinemaLinkId) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement seeded = cinemaLinkId == null ? null : state.seed().getAsJsonObject("goods").get(cinemaLinkId);
        if (seeded != null) {
            for (JsonElement goods : seeded.getAsJsonArray()) {
                list.add(goods.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * The lines of goodsParams ("id-n|id-n"); null or "" is no goods. An unknown goods, a count below one
     * or above what is left in stock fails.
     */
    List<Line> lines(String cinemaLinkId, String goodsParams) throws ApiException {
        List<Line> lines = new ArrayList<>();
        if (goodsParams == null || goodsParams.isEmpty()) {
            return lines;
        }
        for (String part : goodsParams.split("\\|")) {
            String[] idAndCount = part.split("-");
            JsonObject goods = null;
            for (JsonObject candidate : goodsOf(cinemaLinkId)) {
                if (candidate.get("goodsId").getAsString().equals(idAndCount[0])) {
                    goods = candidate;
                }
            }
            int count;
            try {
                count = idAndCount.length == 2 ? Integer.parseInt(idAndCount[1]) : 0;
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (goods == null || count < 1) {
                throw ApiException.fail("bad goods " + part);
            }
            int left = Math.min(left(goods), MAX_PER_ORDER);
            if (count > left) {
                throw ApiException.fail("Only " + left + " of " + goods.get("goodsName").getAsString() + " can be bought");
            }
            lines.add(new Line(goods, count));
        }
        return lines;
    }

    /** What the stock has left of the goods: its seeded stock less what unpaid and paid orders hold. */
    synchronized int left(JsonObject goods) {
        String goodsId = goods.get("goodsId").getAsString();
        int left = goods.get("stock").getAsInt();
        for (Map.Entry<String, Map<String, Integer>> order : held.entrySet()) {
            String status = state.orders().find(order.getKey()).status();
            if (OrderStore.UNPAID.equals(status) || OrderStore.PAID.equals(status)) {
                left -= order.getValue().getOrDefault(goodsId, 0);
            }
        }
        return left;
    }

    /** The order holds its goods out of the stock. */
    synchronized void hold(OrderStore.Order order, List<Line> lines) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Line line : lines) {
            counts.merge(line.goods.get("goodsId").getAsString(), line.count, Integer::sum);
        }
        held.put(order.orderId, counts);
    }

    /**
     * The price the card pays (fen): a value or gift card with a discount ("8.5" pays 85%) pays that share,
     * rounded; no card or any other card pays the price.
     */
    static long cardPrice(long price, JsonObject card) {
        if (!hasDiscount(card)) {
            return price;
        }
        return new BigDecimal(price).multiply(new BigDecimal(card.get("cardDiscount").getAsString()))
                .divide(BigDecimal.TEN, 0, RoundingMode.HALF_UP).longValueExact();
    }

    /** Whether the card is a value or gift card with a discount. */
    static boolean hasDiscount(JsonObject card) {
        return card != null && ("V".equals(card.get("gradeType").getAsString()) || "G".equals(card.get("gradeType").getAsString()))
                && !card.get("cardDiscount").getAsString().isEmpty();
    }

    /** What the lines cost with that card (null: the normal price). */
    static long total(List<Line> lines, JsonObject card) {
        long total = 0;
        for (Line line : lines) {
            total += cardPrice(line.price(), card) * line.count;
        }
        return total;
    }

    /** What the lines cost at their standard price. */
    static long standardTotal(List<Line> lines) {
        long total = 0;
        for (Line line : lines) {
            total += line.standardPrice() * line.count;
        }
        return total;
    }

    /**
     * The PrivilegeMo of a goods order paid with that card (null: a third-party tool): its goods at that
     * price, their standard total (originalGoodsTotalPrice) and what is paid (privilegeTotalPrice).
     */
    static JsonObject privilege(List<Line> lines, JsonObject card) {
        JsonObject privilege = new JsonObject();
        privilege.addProperty("privilegeId", card == null ? "NORMAL" : "CARD-" + card.get("cardNumber").getAsString());
        privilege.addProperty("privilegeType", card == null ? "N" : "CARD");
        if (card != null) {
            JsonObject cardInfo = new JsonObject();
            cardInfo.add("cardNumber", card.get("cardNumber"));
            cardInfo.add("cardDiscount", card.get("cardDiscount"));
            privilege.add("cardInfo", cardInfo);
        }
        privilege.add("goodsInfos", goodsInfos(lines, card));
        privilege.addProperty("originalGoodsTotalPrice", String.valueOf(standardTotal(lines)));
        privilege.addProperty("goodsCost", "0");
        privilege.addProperty("privilegeTotalPrice", String.valueOf(total(lines, card)));
        return privilege;
    }

    /** The lines as GoodMo with goodsCount and the price each has with that card (goodsPrivilegePrice). */
    static JsonArray goodsInfos(List<Line> lines, JsonObject card) {
        JsonArray infos = new JsonArray();
        for (Line line : lines) {
            JsonObject info = line.goods.deepCopy();
            info.remove("stock");
            info.addProperty("goodsCount", line.count);
            info.addProperty("goodsOriginalPrice", String.valueOf(line.standardPrice()));
            info.addProperty("goodsPrivilegePrice", String.valueOf(cardPrice(line.price(), card)));
            infos.add(info);
        }
        return infos;
    }
}
