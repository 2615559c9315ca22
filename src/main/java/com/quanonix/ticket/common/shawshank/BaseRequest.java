package com.quanonix.ticket.common.shawshank;

/**
 * The base of every request. Each subclass declares its own public API_NAME, VERSION and NEED_LOGIN
 * and its parameters as public fields; the request library sends the non-null ones.
 */
public class BaseRequest {

    /** The key a reply of this request is cached under for the given account. */
    public String getCacheKey(String user) {
        return getClass().getName() + "#" + user;
    }
}
