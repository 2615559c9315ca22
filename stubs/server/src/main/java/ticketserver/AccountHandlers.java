/*
 * Part of the stand-in for the ticket backend the app talks to: the account APIs (login by phone or by
 * member card, logout, the account of a session, verify codes, registration, phone binding, password
 * reset) and the app's latest version. A verify code is printed on the console: this server stands in
 * for the SMS gateway too.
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
        handlers.put("ykse.user.sendVerifyCode", this::sendVerifyCode);
        handlers.put("ykse.user.register", this::register);
        handlers.put("ykse.user.bindMobile", this::bindMobile);
        handlers.put("ykse.user.resetPassword", this::resetPassword);
        handlers.put("ykse.app.getLatestVersion", this::getLatestVersion);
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
        JsonObject card = state.cards().card(cardNumber);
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

    /** Makes a new verify code for the phone and "sends" it: it is printed on the console. */
    JsonElement sendVerifyCode(JsonObject params, JsonObject account) throws ApiException {
        String mobile = Handler.param(params, "mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw ApiException.fail("Enter the phone number");
        }
        String code = state.newVerifyCode(mobile);
        System.out.println("SMS to " + mobile + " (" + Handler.param(params, "type") + "): verify code " + code);
        return new JsonObject();
    }

    /** A new account for the phone, with the password (MD5) given, when the verify code is right. */
    JsonElement register(JsonObject params, JsonObject account) throws ApiException {
        String mobile = Handler.param(params, "mobile");
        String password = Handler.param(params, "password");
        if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty()) {
            throw ApiException.fail("Enter the phone number and the password");
        }
        if (state.account(mobile) != null) {
            throw ApiException.fail("The phone number " + mobile + " is already registered");
        }
        useVerifyCode(mobile, params);
        JsonObject created = new JsonObject();
        created.addProperty("accountId", "U" + mobile);
        created.addProperty("mobile", mobile);
        created.addProperty("password", password);
        created.addProperty("nickName", mobile);
        created.addProperty("mobileCountryCode", countryCode(params));
        state.addAccount(created);
        return new JsonObject();
    }

    /** Binds the phone to the caller's account when the verify code is right; its sessions go on. */
    JsonElement bindMobile(JsonObject params, JsonObject account) throws ApiException {
        String mobile = Handler.param(params, "mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw ApiException.fail("Enter the phone number");
        }
        JsonObject holder = state.account(mobile);
        if (holder != null && holder != account) {
            throw ApiException.fail("The phone number " + mobile + " belongs to another account");
        }
        useVerifyCode(mobile, params);
        account.addProperty("mobileCountryCode", countryCode(params));
        state.moveAccount(account, mobile);
        return new JsonObject();
    }

    /** Sets the new password (MD5) of the phone's account when the verify code is right. */
    JsonElement resetPassword(JsonObject params, JsonObject account) throws ApiException {
        String mobile = Handler.param(params, "mobile");
        String password = Handler.param(params, "newPassword");
        JsonObject found = state.account(mobile);
        if (found == null) {
            throw ApiException.fail("No account for the phone number " + mobile);
        }
        if (password == null || password.isEmpty()) {
            throw ApiException.fail("Enter the new password");
        }
        useVerifyCode(mobile, params);
        found.addProperty("password", password);
        return new JsonObject();
    }

    /** VersionMo {versionName}: the newest version of the app. */
    JsonElement getLatestVersion(JsonObject params, JsonObject account) {
        return state.seed().getAsJsonObject("appVersion").deepCopy();
    }

    private void useVerifyCode(String mobile, JsonObject params) throws ApiException {
        if (!state.useVerifyCode(mobile, Handler.param(params, "code"))) {
            throw ApiException.fail("Wrong verify code");
        }
    }

    private static String countryCode(JsonObject params) {
        String code = Handler.param(params, "mobileCountryCode");
        return code == null || code.isEmpty() ? DEFAULT_COUNTRY_CODE : code;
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
