/*
 * Part of the stand-in for the ticket backend the app talks to: the pay info of an order about to be
 * made (its privileges, the account's member cards of the cinema and the third-party pay tools) and the
 * ticket vouchers (seed "vouchers": a code is NORMAL until an order pays with it, then USED), with the
 * goods APIs (GoodsHandlers).
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConfirmOrderHandlers {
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
    }

    /** Registers the goods APIs too. */
    void addTo(Map<String, Handler> handlers) {
        goods.addTo(handlers);
        handlers.put("ykse.order.getPayInfo", this::getPayInfo);
        handlers.put("ykse.order.getCoupon", this::getCoupon);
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
     * PayInfoMo of the order the request describes (the cinema and goodsParams "id-n|id-n"): the pay tools
     * and cards of the cinema (PayHandlers), and one privilege per usable member card of the account at
     * that cinema that pays the card price, then the normal price (findCardIndex falls back to the last).
     */
    JsonElement getPayInfo(JsonObject params, JsonObject account) throws ApiException {
        String cinemaLinkId = Handler.param(params, "cinemaLinkId");
        List<GoodsHandlers.Line> lines = goods.lines(cinemaLinkId, Handler.param(params, "goodsParams"));
        JsonArray privileges = new JsonArray();
        if (!lines.isEmpty()) {
            for (JsonObject card : cardsAt(cinemaLinkId, account)) {
                if (GoodsHandlers.hasDiscount(card)) {
                    privileges.add(GoodsHandlers.privilege(lines, card));
                }
            }
            privileges.add(GoodsHandlers.privilege(lines, null));
        }
        JsonObject payInfo = pay.getPayInfo(params, account).getAsJsonObject();
        payInfo.add("privileges", privileges);
        if (!lines.isEmpty()) {
            payInfo.addProperty("warningInfo", "Show the code sent by SMS at the counter to collect your goods.");
        }
        payInfo.addProperty("canUseVoucher", "N");
        payInfo.addProperty("refundFlag", "N");
        return payInfo;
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
