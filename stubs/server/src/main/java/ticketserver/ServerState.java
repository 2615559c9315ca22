/*
 * Part of the stand-in for the ticket backend the app talks to: what the server holds in memory.
 * The seed is read from one data file; accounts (seeded ones first), sessions and verify codes live here.
 */
package ticketserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServerState {
    private final JsonObject seed;
    /** mobile (or the key of an account with no phone) -> account */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** session token -> mobile (or the key of an account with no phone) */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final OrderStore orders = new OrderStore();
    private final SeatStore seats = new SeatStore();
    private final MemberCardStore cards;
    /** mobile -> the last verify code sent to it */
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public ServerState(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            addAccount(account.getAsJsonObject().deepCopy());
        }
        cards = new MemberCardStore(seed);
        orders.seed(seed.getAsJsonArray("orders"));
    }

    public OrderStore orders() {
        return orders;
    }

    public SeatStore seats() {
        return seats;
    }

    public MemberCardStore cards() {
        return cards;
    }

    /** The platform type (ALIPAY, WEIXIN, XFB) of a seeded third-party pay tool; an unknown one fails. */
    public String payMethod(String payToolId) throws ApiException {
        for (JsonElement tool : seed.getAsJsonArray("payTools")) {
            if (tool.getAsJsonObject().get("payToolId").getAsString().equals(payToolId)) {
                return tool.getAsJsonObject().get("payToolPlatformType").getAsString();
            }
        }
        throw ApiException.fail("no pay tool " + payToolId);
    }

    /** The seeded film of that id; an unknown one fails. */
    public JsonObject film(String filmId) throws ApiException {
        for (JsonElement film : seed.getAsJsonArray("films")) {
            if (film.getAsJsonObject().get("filmId").getAsString().equals(filmId)) {
                return film.getAsJsonObject();
            }
        }
        throw ApiException.fail("no film " + filmId);
    }

    /** The seed as read from the data file; handlers copy what they change. */
    public JsonObject seed() {
        return seed;
    }

    /** The image URLs of the city's seeded banners, in their order. */
    public List<String> bannerImages(String cityCode) {
        List<String> images = new ArrayList<>();
        JsonElement banners = seed.getAsJsonObject("banners").get(cityCode);
        if (banners != null) {
            for (JsonElement banner : banners.getAsJsonArray()) {
                images.add(banner.getAsJsonObject().get("imgUrl").getAsString());
            }
        }
        return images;
    }

    public void addAccount(JsonObject account) {
        accounts.put(account.get("mobile").getAsString(), account);
    }

    /** The account of that mobile, or null. */
    public JsonObject account(String mobile) {
        return mobile == null ? null : accounts.get(mobile);
    }

    /** Opens a session for the account of that mobile and returns its token (the X-Session header). */
    public String openSession(String mobile) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, mobile);
        return token;
    }

    /** The account the session token belongs to, or null for a missing or unknown token. */
    public JsonObject accountOf(String token) {
        return token == null ? null : account(sessions.get(token));
    }

    /** Adds an account that has no phone yet under a key of its own (a member card's account). */
    public void addAccount(String key, JsonObject account) {
        accounts.put(key, account);
    }

    /**
     * Binds the mobile to the account: the account moves to that mobile, and its sessions follow it.
     */
    public synchronized void moveAccount(JsonObject account, String mobile) {
        String old = null;
        for (Map.Entry<String, JsonObject> entry : accounts.entrySet()) {
            if (entry.getValue() == account) {
                old = entry.getKey();
            }
        }
        account.addProperty("mobile", mobile);
        accounts.put(mobile, account);
        if (old != null && !old.equals(mobile)) {
            accounts.remove(old);
            final String from = old;
            sessions.replaceAll((token, key) -> key.equals(from) ? mobile : key);
        }
    }

    /** Ends the session of that token. */
    public void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** A new verify code for the mobile; it replaces the one sent before. */
    public String newVerifyCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(mobile, code);
        return code;
    }

    /** The last verify code sent to the mobile and not used yet, or null. */
    public String verifyCode(String mobile) {
        return mobile == null ? null : verifyCodes.get(mobile);
    }

    /** Uses up the mobile's verify code: true when it was the code given. */
    public boolean useVerifyCode(String mobile, String code) {
        return code != null && mobile != null && verifyCodes.remove(mobile, code);
    }

    /** The date that many days from today, as yyyy-MM-dd (the seed holds day offsets, not dates). */
    public static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }
}
