package com.quanonix.ticket.common.shawshank;

/**
 * The callback every service takes. All calls come on the main thread: onPreExecute, then maybe
 * onHitCache, then onSuccess or onFail; none after the caller's id was cancelled.
 */
public interface ShawshankCallback2<T> {
    void onPreExecute();

    void onSuccess(T result);

    /**
     * code 3: the request needs a login and none was made; -200: an order was made but not paid,
     * msg is "orderId|reason".
     */
    void onFail(int code, int bizCode, String msg);

    /** A cached result; valid is false when its time has run out. */
    void onHitCache(boolean valid, T cached);
}
