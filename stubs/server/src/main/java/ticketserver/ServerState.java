/*
 * Part of the stand-in for the ticket backend the app talks to: what the server holds in memory.
 * The seed is read from one data file; accounts (seeded ones first) and sessions live here.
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
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServerState {
    private final JsonObject seed;
    /** mobile -> account */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** session token -> mobile */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final OrderStore orders = new OrderStore();
    private final MemberCardStore cards;

    public ServerState(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            addAccount(account.getAsJsonObject().deepCopy());
        }
        cards = new MemberCardStore(seed);
    }

    public OrderStore orders() {
        return orders;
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

    /** The date that many days from today, as yyyy-MM-dd (the seed holds day offsets, not dates). */
    public static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }
}
