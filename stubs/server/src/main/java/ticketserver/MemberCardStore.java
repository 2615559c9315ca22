/*
 * Part of the stand-in for the ticket backend the app talks to: the cinemas' member cards, loaded from
 * the seed's "memberCards", with balance (held in fen), password, bound account (ownerMobile, "" for
 * none) and records of recharges and consumptions.
 */
package ticketserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemberCardStore {
    public static final String RECHARGE = "RECHARGE";
    public static final String CONSUMPTION = "CONSUMPTION";

    /** cardNumber -> card; its "balance" is in fen. */
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final JsonObject seed;
    /** card number -> what it was issued for, for numbers of cards still to be opened */
    private final Map<String, String> issued = new HashMap<>();
    private long nextNumber = 8900001;

    MemberCardStore(JsonObject seed) {
        this.seed = seed;
        for (JsonElement element : seed.getAsJsonArray("memberCards")) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            card.addProperty("balance", String.valueOf(fen(card.get("balance").getAsString())));
            add(card);
        }
    }

    /** Adds a card (its balance in fen). */
    public synchronized void add(JsonObject card) {
        cards.put(card.get("cardNumber").getAsString(), card);
        records.put(card.get("cardNumber").getAsString(), new ArrayList<>());
    }

    /** The card as held (with password and ownerMobile), or null. */
    public synchronized JsonObject card(String cardNumber) {
        return cardNumber == null ? null : cards.get(cardNumber);
    }

    /** Whether the card is bound to the account of that mobile. */
    private static boolean ownedBy(JsonObject card, String mobile) {
        String owner = card.get("ownerMobile").getAsString();
        return !owner.isEmpty() && owner.equals(mobile);
    }

    /** The cards bound to the account of that mobile. */
    public synchronized List<JsonObject> cardsOf(String mobile) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : cards.values()) {
            if (ownedBy(card, mobile)) {
                list.add(card);
            }
        }
        return list;
    }

    /** The cards (MemberCardMo) bound to the account of that mobile, of one cinema unless cinemaLinkId is null. */
    public synchronized JsonArray mosOf(String mobile, String cinemaLinkId) {
        JsonArray list = new JsonArray();
        for (JsonObject card : cardsOf(mobile)) {
            if (cinemaLinkId == null || cinemaLinkId.equals(card.get("cinemaLinkId").getAsString())) {
                list.add(mo(card));
            }
        }
        return list;
    }

    /**
     * The account's card; an unknown card, another account's card or, when a password is given, a wrong
     * one fails.
     */
    public synchronized JsonObject ofAccount(String cardNumber, String password, JsonObject account)
            throws ApiException {
        JsonObject card = card(cardNumber);
        if (card == null || account == null || !ownedBy(card, account.get("mobile").getAsString())) {
            throw ApiException.fail("no card " + cardNumber + " is bound to this account");
        }
        if (password != null && !password.equals(card.get("password").getAsString())) {
            throw ApiException.fail("the card's password is wrong");
        }
        return card;
    }

    /** A number for a card still to be opened, issued for what (e.g. a cinema's grade) is given. */
    public synchronized String newCardNumber(String issuedFor) {
        String number;
        do {
            number = String.valueOf(nextNumber++);
        } while (cards.containsKey(number));
        issued.put(number, issuedFor);
        return number;
    }

    /** What the number was issued for by newCardNumber, or null. */
    public synchronized String issuedFor(String cardNumber) {
        return cardNumber == null ? null : issued.get(cardNumber);
    }

    /** Sets one field of a card. */
    public synchronized void set(JsonObject card, String field, String value) {
        card.addProperty(field, value);
    }

    /** The seeded cinema of that link id, or null. */
    public JsonObject cinema(String cinemaLinkId) {
        for (Map.Entry<String, JsonElement> city : seed.getAsJsonObject("cinemas").entrySet()) {
            for (JsonElement cinema : city.getValue().getAsJsonArray()) {
                if (cinema.getAsJsonObject().get("cinemaLinkId").getAsString().equals(cinemaLinkId)) {
                    return cinema.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The card as the app gets it (MemberCardMo): no password or owner, with its cinema's name and logo. */
    public synchronized JsonObject mo(JsonObject card) {
        JsonObject mo = card.deepCopy();
        mo.remove("password");
        mo.remove("ownerMobile");
        JsonObject cinema = cinema(card.get("cinemaLinkId").getAsString());
        if (cinema != null) {
            mo.add("cinemaName", cinema.get("cinemaName"));
            mo.add("cinemaLogo", cinema.get("logo"));
        }
        return mo;
    }

    public static long balance(JsonObject card) {
        return Long.parseLong(card.get("balance").getAsString());
    }

    /** Takes the amount from the card's balance and records it; too small a balance fails. */
    public synchronized void consume(JsonObject card, long amount, String orderId) throws ApiException {
        long balance = balance(card);
        if (balance < amount) {
            throw ApiException.fail("The card's balance (" + yuan(balance) + ") is less than " + yuan(amount));
        }
        card.addProperty("balance", String.valueOf(balance - amount));
        record(card, CONSUMPTION, amount, orderId);
    }

    /** Adds the amount to the card's balance and records it. */
    public synchronized void recharge(JsonObject card, long amount, String orderId) {
        card.addProperty("balance", String.valueOf(balance(card) + amount));
        record(card, RECHARGE, amount, orderId);
    }

    private void record(JsonObject card, String type, long amount, String orderId) {
        JsonObject record = new JsonObject();
        record.addProperty("recordType", type);
        record.addProperty("amount", String.valueOf(amount));
        record.addProperty("balance", card.get("balance").getAsString());
        record.addProperty("orderId", orderId);
        record.addProperty("time", System.currentTimeMillis());
        records.get(card.get("cardNumber").getAsString()).add(0, record);
    }

    /** The card's records of that type (RECHARGE or CONSUMPTION), newest first. */
    public synchronized List<JsonObject> records(String cardNumber, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(cardNumber, new ArrayList<>())) {
            if (record.get("recordType").getAsString().equals(type)) {
                list.add(record);
            }
        }
        return list;
    }

    /** "200.00" yuan -> 20000 fen. */
    public static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    /** 20000 fen -> "200.00". */
    public static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
