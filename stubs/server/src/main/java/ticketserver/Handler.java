/*
 * Part of the stand-in for the ticket backend the app talks to: the handler of one API_NAME.
 */
package ticketserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface Handler {
    /**
     * @param params  the request body (API_NAME, VERSION, NEED_LOGIN and the request's fields)
     * @param account the account of the caller's session, or null when nobody is logged in
     * @return the payload, sent as "data"
     */
    JsonElement handle(JsonObject params, JsonObject account) throws ApiException;

    /** A request field as a string, or null when it is missing or null. */
    static String param(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
