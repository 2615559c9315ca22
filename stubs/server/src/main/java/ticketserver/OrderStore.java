/*
 * Part of the stand-in for the ticket backend the app talks to: the orders (tickets, goods, member-card
 * applications and recharges) with their status, amount, pay method, pickup codes and expiry.
 * The create handlers of each kind make orders here; paying, cancelling and expiring happen here too.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public class OrderStore {
    public static final String TICKET = "TICKET";
    public static final String GOODS = "GOODS";
    public static final String CARD_APPLY = "CARD_APPLY";
    public static final String CARD_RECHARGE = "CARD_RECHARGE";

    public static final String UNPAID = "UNPAID";
    public static final String PAID = "PAID";
    public static final String CANCELLED = "CANCELLED";
    public static final String EXPIRED = "EXPIRED";
    public static final String REFUNDED = "REFUNDED";

    /** How long an order stays payable unless its creator gives another time. */
    public static final long PAY_TIME_MILLIS = 15 * 60 * 1000;

    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Consumer<Order>> paidEffects = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() % 1000000 * 100);
    private final Random random = new Random();

    /** One order. kind is one of the four kinds; details holds what its kind needs (seats, goods, card...). */
    public static class Order {
        public final String orderId;
        public final String kind;
        public final String mobile;
        public final String cinemaLinkId;
        public final long amount;
        public final long createTime = System.currentTimeMillis();
        public final long expireTime;
        public final JsonObject details = new JsonObject();
        public String payToolId;
        public String payMethod;
        public String cardNumber;
        public String cardCinemaLinkId;
        public String pickUpCode;
        public String pickUpPass;
        private String status = UNPAID;

        Order(String orderId, String kind, String mobile, String cinemaLinkId, long amount, long payTimeMillis) {
            this.orderId = orderId;
            this.kind = kind;
            this.mobile = mobile;
            this.cinemaLinkId = cinemaLinkId;
            this.amount = amount;
            this.expireTime = createTime + payTimeMillis;
        }

        /** UNPAID, PAID, CANCELLED, REFUNDED, or EXPIRED once an unpaid order's time ran out. */
        public synchronized String status() {
            if (UNPAID.equals(status) && System.currentTimeMillis() > expireTime) {
                status = EXPIRED;
            }
            return status;
        }

        /** The pay data of an unpaid order as the create calls answer it (BasePayMo with orderSuccessNotPayYet). */
        public JsonObject payReply() {
            JsonObject reply = new JsonObject();
            reply.addProperty("orderId", orderId);
            reply.addProperty("payMethod", payMethod);
            reply.addProperty("result", "orderId=" + orderId + "&amount=" + amount + "&payMethod=" + payMethod);
            reply.addProperty("cardNumber", cardNumber);
            reply.addProperty("cardCinemaLinkId", cardCinemaLinkId);
            reply.addProperty("orderSuccessNotPayYet", UNPAID.equals(status()));
            return reply;
        }
    }

    /**
     * A new unpaid order of the account, payable for payTimeMillis. Its pay method is set from the pay
     * tool (ServerState.payMethod) or is CARD with cardNumber set.
     */
    public synchronized Order create(String kind, String mobile, String cinemaLinkId, long amount, long payTimeMillis) {
        Order order = new Order(String.valueOf(nextId.incrementAndGet()), kind, mobile, cinemaLinkId, amount,
                payTimeMillis);
        orders.put(order.orderId, order);
        return order;
    }

    /** The order, or null. */
    public synchronized Order find(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    /** The order of that account; an unknown id or another account's order fails. */
    public synchronized Order ofAccount(String orderId, JsonObject account) throws ApiException {
        Order order = find(orderId);
        if (order == null || account == null || !order.mobile.equals(account.get("mobile").getAsString())) {
            throw ApiException.fail("no order " + orderId);
        }
        return order;
    }

    /** The account's orders, newest first. */
    public synchronized List<Order> ofAccount(String mobile) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.mobile.equals(mobile)) {
                list.add(order);
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** The orders of a showing (their details' scheduleId). */
    public synchronized List<Order> ofSchedule(String scheduleId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.details.has("scheduleId") && order.details.get("scheduleId").getAsString().equals(scheduleId)) {
                list.add(order);
            }
        }
        return list;
    }

    /** What paying an order of that kind does besides marking it paid (make the card, add the balance...). */
    public synchronized void onPaid(String kind, Consumer<Order> effect) {
        paidEffects.put(kind, effect);
    }

    /**
     * Marks an unpaid order paid by that method, gives tickets and goods their pickup codes and runs the
     * kind's effect. A paid, cancelled or expired order fails with its status.
     */
    public synchronized void markPaid(String orderId, String payMethod) throws ApiException {
        Order order = find(orderId);
        if (order == null) {
            throw ApiException.fail("no order " + orderId);
        }
        requireUnpaid(order);
        synchronized (order) {
            order.status = PAID;
            order.payMethod = payMethod;
        }
        if (TICKET.equals(order.kind) || GOODS.equals(order.kind)) {
            order.pickUpCode = digits(8);
            order.pickUpPass = digits(6);
        }
        Consumer<Order> effect = paidEffects.get(order.kind);
        if (effect != null) {
            effect.accept(order);
        }
    }

    /** Cancels an unpaid order. */
    public synchronized void cancel(String orderId) throws ApiException {
        Order order = find(orderId);
        if (order == null) {
            throw ApiException.fail("no order " + orderId);
        }
        requireUnpaid(order);
        synchronized (order) {
            order.status = CANCELLED;
        }
    }

    /** Refunds a paid order. */
    public synchronized void refund(String orderId) throws ApiException {
        Order order = find(orderId);
        if (order == null) {
            throw ApiException.fail("no order " + orderId);
        }
        synchronized (order) {
            if (!PAID.equals(order.status)) {
                throw ApiException.fail("order " + orderId + " is " + order.status.toLowerCase());
            }
            order.status = REFUNDED;
        }
    }

    /**
     * Adds the seeded orders (the data file's "orders"): each of its account, payable for its payMinutes
     * from now, with its pay method, card and details, and paid when its status is PAID.
     */
    public void seed(JsonArray seeded) {
        for (JsonElement element : seeded) {
            JsonObject seed = element.getAsJsonObject();
            Order order = create(seed.get("kind").getAsString(), seed.get("mobile").getAsString(),
                    seed.get("cinemaLinkId").getAsString(), seed.get("amount").getAsLong(),
                    seed.get("payMinutes").getAsLong() * 60000);
            order.payMethod = seed.get("payMethod").getAsString();
            order.cardNumber = seed.has("cardNumber") ? seed.get("cardNumber").getAsString() : null;
            order.cardCinemaLinkId = seed.has("cardCinemaLinkId") ? seed.get("cardCinemaLinkId").getAsString() : null;
            seed.getAsJsonObject("details").entrySet().forEach(e -> order.details.add(e.getKey(), e.getValue().deepCopy()));
            if (PAID.equals(seed.get("status").getAsString())) {
                try {
                    markPaid(order.orderId, order.payMethod);
                } catch (ApiException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Fails unless the order is still unpaid (not paid, cancelled or expired). */
    public static void requireUnpaid(Order order) throws ApiException {
        String status = order.status();
        if (!UNPAID.equals(status)) {
            throw ApiException.fail("order " + order.orderId + " is " + status.toLowerCase());
        }
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }
}
