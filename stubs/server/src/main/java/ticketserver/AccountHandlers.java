/*
 * Part of the stand-in for the ticket backend the app talks to: the account APIs (login by phone or by
 * member card, logout, the account of a session).
 * Account passwords are held as the MD5 the app sends (seeded plain passwords are hashed at start).
 */
package ticketserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class AccountHandlers {
    private static final String DEFAULT_COUNTRY_CODE = "0086";

    private final ServerState state;
    /** member card number -> the account a login with that card (one with no owner) made */
    private final Map<String, JsonObject> cardAccounts = new ConcurrentHashMap<>();

    AccountHandlers(ServerState state) {
        this.state = state;
        for (JsonElement seeded : state.seed().getAsJsonArray("accounts")) {
            JsonObject account = state.account(seeded.getAsJsonObject().get("mobile").getAsString());
            account.addProperty("password", md5(account.get("password").getAsString()));
        }
    }

    void addTo(Map<String, Handler> handlers) {
        handlers.put("ykse.user.login", this::login);
        handlers.put("ykse.user.cardLogin", this::cardLogin);
        handlers.put("ykse.user.logout", this::logout);
        handlers.put("ykse.user.getAccountInfo", this::getAccountInfo);
    }

    /** AccountMo of the phone's account with a new sessionId, when the password (MD5) is its own. */
    JsonElement login(JsonObject params, JsonObject account) throws ApiException {
        String mobile = Handler.param(params, "mobile");
        JsonObject found = state.account(mobile);
        if (found == null) {
            throw ApiException.fail("No account for the phone number " + mobile);
        }
        if (!found.has("password") || !found.get("password").getAsString().equals(Handler.param(params, "password"))) {
            throw ApiException.fail("Wrong phone number or password");
        }
        return session(found, mobile);
    }

    /**
     * AccountMo with a new sessionId, for a member card of the cinema and its password: the account of
     * the card's owner, or for a card nobody owns, the card's own account (made at its first login).
     */
    JsonElement cardLogin(JsonObject params, JsonObject account) throws ApiException {
        String cardNumber = Handler.param(params, "cardNumber");
        JsonObject card = state.card(cardNumber);
        if (card == null || !card.get("cinemaLinkId").getAsString().equals(Handler.param(params, "cinemaLinkId"))) {
            throw ApiException.fail("No member card " + cardNumber + " at this cinema");
        }
        if (!card.get("password").getAsString().equals(Handler.param(params, "cardPassword"))) {
            throw ApiException.fail("Wrong card password");
        }
        String owner = card.has("ownerMobile") ? card.get("ownerMobile").getAsString() : "";
        if (!owner.isEmpty() && state.account(owner) != null) {
            return session(state.account(owner), owner);
        }
        JsonObject cardAccount = cardAccounts.get(cardNumber);
        String key = "card:" + cardNumber;
        if (cardAccount == null) {
            cardAccount = new JsonObject();
            cardAccount.addProperty("accountId", "C" + cardNumber);
            cardAccount.addProperty("mobile", "");
            cardAccount.addProperty("nickName", card.has("cardUserName") ? card.get("cardUserName").getAsString() : cardNumber);
            cardAccounts.put(cardNumber, cardAccount);
            state.addAccount(key, cardAccount);
        }
        String mobile = cardAccount.get("mobile").getAsString();
        return session(cardAccount, mobile.isEmpty() ? key : mobile);
    }

    /** Ends the session the app names; nothing comes back. */
    JsonElement logout(JsonObject params, JsonObject account) {
        state.closeSession(Handler.param(params, "sessionId"));
        return JsonNull.INSTANCE;
    }

    /** AccountMo of the caller's session; code 3 when the session is missing or unknown. */
    JsonElement getAccountInfo(JsonObject params, JsonObject account) throws ApiException {
        if (account == null) {
            throw new ApiException(3, 0, "please log in");
        }
        return accountMo(account);
    }

    private JsonObject session(JsonObject account, String key) {
        JsonObject mo = accountMo(account);
        mo.addProperty("sessionId", state.openSession(key));
        return mo;
    }

    /** The account as the app's AccountMo reads it. */
    static JsonObject accountMo(JsonObject account) {
        String mobile = account.get("mobile").getAsString();
        JsonObject mo = new JsonObject();
        mo.addProperty("accountId", account.has("accountId") ? account.get("accountId").getAsString() : "U" + mobile);
        mo.addProperty("nickname", account.has("nickName") ? account.get("nickName").getAsString() : mobile);
        mo.addProperty("mobile", mobile);
        if (account.has("headimgurl")) {
            mo.addProperty("headimgurl", account.get("headimgurl").getAsString());
        }
        mo.addProperty("mobileBinded", !mobile.isEmpty());
        mo.addProperty("mobileCountryCode", account.has("mobileCountryCode")
                ? account.get("mobileCountryCode").getAsString() : DEFAULT_COUNTRY_CODE);
        return mo;
    }

    /** MD5 as 32 lower-case hex digits, as the app sends passwords. */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
